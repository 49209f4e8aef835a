/*
 * Builds one formatter, timeFormatter, during static initialisation by running a fixed sequence of
 * calls on a single builder. ':' is passed twice and Padding.ZERO is given to two of the steps,
 * and the steps run in the written order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.Padding;

public abstract class TimeFormats {
    public static final zs1 timeFormatter;

    static {
        ws1.b.getClass();
        ys1 timeFormatBuilder = new ys1(new tv(0));
        sp1.r(timeFormatBuilder, ki4.a());
        io4.o(timeFormatBuilder, new Function1[]{DrawDefaults.hourFunction}, DrawDefaults.hourFallback);
        zt3.N(timeFormatBuilder);
        io4.r(timeFormatBuilder, ':');
        timeFormatBuilder.r(Padding.ZERO);
        io4.r(timeFormatBuilder, ':');
        timeFormatBuilder.f(Padding.ZERO);
        io4.F(timeFormatBuilder, "", DrawDefaults.minuteSuffix);
        io4.o(timeFormatBuilder, new Function1[]{DrawDefaults.secondFunction}, DrawDefaults.secondFallback);
        // A failure in any of these steps surfaces as ExceptionInInitializerError the first time
        // TimeFormats is used.
        timeFormatter = new zs1(k16.n(timeFormatBuilder));
        DrawDefaults fullPatternBuilder = DrawDefaults.fullPatternBuilder;
        ys1 timeFormatBuilder2 = new ys1(new tv(0));
        fullPatternBuilder.invoke(timeFormatBuilder2);
        k16.n(timeFormatBuilder2);
    }
}
