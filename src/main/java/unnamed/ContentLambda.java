/*
 * Adapts a ComposableLambda to a three-argument function that takes a ContentScope, a Composer and
 * an int of change flags. On each call it uses the flags and the composer to decide whether to run
 * the wrapped content with a zero flag or to skip the group. Both values of switchingField lead to
 * the same steps.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int switchingField;

    public ContentLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda2, int i) {
        this.switchingField = i;
        this.content = composableLambda2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue = (Integer) obj3;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambda composableLambda2 = this.content;
        if (this.switchingField == 0) {
            ContentScope scope = (ContentScope) obj;
            Composer composer = (Composer) obj2;
            // getClass() makes a null scope fail with NullPointerException before any composing
            // happens.
            scope.getClass();
            Composer composer2 = composer;
            // Mask 17 tests bits 0 and 4. A value of 16 (bit 4 set, bit 0 clear) passes false and
            // lets the composer skip, while 17 or 0 passes true. Bit 0 is passed on as the second
            // argument.
            if (composer2.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                composableLambda2.invoke(composer2, 0);
            } else {
                // Skipping moves the composer past the rest of the group instead of composing the
                // content.
                composer2.skipToGroupEnd();
            }
            return unit;
        }
        ContentScope scope = (ContentScope) obj;
        Composer composer3 = (Composer) obj2;
        scope.getClass();
        Composer composer4 = composer3;
        if (composer4.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            composableLambda2.invoke(composer4, 0);
        } else {
            composer4.skipToGroupEnd();
        }
        return unit;
    }
}
