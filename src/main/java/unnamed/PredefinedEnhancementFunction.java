/*
 * Implements Function1 so that one class can stand in for many separate lambdas. Each instance
 * carries a name string and a case index that are fixed at construction. invoke casts its argument
 * to a FunctionEnhancementBuilder and issues the call sequence that the index selects. Every
 * sequence is a fixed series of calls to the builder's a, b or c methods. These calls pass the
 * stored name with one to four of PredefinedEnhancementInfoKt's a, b or c values, or pass
 * JvmPrimitiveType.BOOLEAN. invoke always returns Unit, so all of its work is done through the
 * builder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * Both fields are final, so an instance can be invoked repeatedly and issues the same call
 * sequence on each builder it is given.
 */
public final class PredefinedEnhancementFunction implements Function1 {
    /**
     * Chooses the switch branch in invoke. Indices 0 to 28 have their own branches, and any other
     * value, including a negative one, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Passed as the first argument to every a and b call on the builder; the c calls take no name.
     */
    public final String name;

    /**
     * Parameters come as name first and index second, the reverse of the field declaration order.
     */
    public PredefinedEnhancementFunction(String name, int caseIndex) {
        this.caseIndex = caseIndex;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast below throws ClassCastException when the argument is not a
        // FunctionEnhancementBuilder. A null argument passes the cast but fails at the first
        // builder call.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        String str = this.name;
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder functionEnhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        // Several indices run identical sequences. Indices 1, 2, 5, 6 and 25 make one a call with
        // b. Indices 3, 4 and 7 to 10 make one b call with b. Indices 12, 13, 16 and 18 make two a
        // calls, then a b call with a. Editing one of these branches leaves its twins unchanged,
        // so a change meant for all of them must be repeated in each.
        switch (caseIndex) {
            case 0:
                JavaTypeQualifiers javaTypeQualifiers = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers2 = PredefinedEnhancementInfoKt.b;
                // The same qualifier value is passed twice after the name. Cases 11 and 15 follow
                // this pattern with three and four copies, and case 26 does the same with two
                // copies on b.
                functionEnhancementBuilder.a(str, javaTypeQualifiers2, javaTypeQualifiers2);
                // Every branch returns Unit.INSTANCE directly; no branch falls through into the
                // next.
                return unit;
            case 1:
                JavaTypeQualifiers javaTypeQualifiers3 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 2:
                JavaTypeQualifiers javaTypeQualifiers4 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 3:
                JavaTypeQualifiers javaTypeQualifiers5 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 4:
                JavaTypeQualifiers javaTypeQualifiers6 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 5:
                JavaTypeQualifiers javaTypeQualifiers7 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 6:
                JavaTypeQualifiers javaTypeQualifiers8 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 7:
                JavaTypeQualifiers javaTypeQualifiers9 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 8:
                JavaTypeQualifiers javaTypeQualifiers10 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 9:
                JavaTypeQualifiers javaTypeQualifiers11 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 10:
                JavaTypeQualifiers javaTypeQualifiers12 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 11:
                JavaTypeQualifiers javaTypeQualifiers13 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers14 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers14, javaTypeQualifiers14, javaTypeQualifiers14);
                return unit;
            case 12:
                JavaTypeQualifiers javaTypeQualifiers15 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers16 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers16);
                functionEnhancementBuilder.a(str, javaTypeQualifiers16);
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.a);
                return unit;
            case 13:
                JavaTypeQualifiers javaTypeQualifiers17 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers18 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers18);
                functionEnhancementBuilder.a(str, javaTypeQualifiers18);
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.a);
                return unit;
            case 14:
                JavaTypeQualifiers javaTypeQualifiers19 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers20 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers20);
                functionEnhancementBuilder.a(str, javaTypeQualifiers20);
                functionEnhancementBuilder.a(str, javaTypeQualifiers20);
                // After its three a calls this branch ends with c(JvmPrimitiveType.BOOLEAN). Cases
                // 17, 23 and 24 also finish with that call, after their own a calls.
                functionEnhancementBuilder.c(JvmPrimitiveType.BOOLEAN);
                return unit;
            case 15:
                JavaTypeQualifiers javaTypeQualifiers21 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers22 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers22, javaTypeQualifiers22, javaTypeQualifiers22, javaTypeQualifiers22);
                return unit;
            case 16:
                JavaTypeQualifiers javaTypeQualifiers23 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers24 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers24);
                functionEnhancementBuilder.a(str, javaTypeQualifiers24);
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.a);
                return unit;
            case 17:
                JavaTypeQualifiers javaTypeQualifiers25 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers26 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers26, javaTypeQualifiers26);
                functionEnhancementBuilder.c(JvmPrimitiveType.BOOLEAN);
                return unit;
            case 18:
                JavaTypeQualifiers javaTypeQualifiers27 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.a);
                return unit;
            case 19:
                JavaTypeQualifiers javaTypeQualifiers28 = PredefinedEnhancementInfoKt.a;
                // Cases 19, 20 and 21 are the only branches that use
                // PredefinedEnhancementInfoKt.c, and each passes it as the last argument.
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b, PredefinedEnhancementInfoKt.c);
                return unit;
            case 20:
                JavaTypeQualifiers javaTypeQualifiers30 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.c);
                return unit;
            case 21:
                JavaTypeQualifiers javaTypeQualifiers31 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b, PredefinedEnhancementInfoKt.c);
                return unit;
            case 22:
                JavaTypeQualifiers javaTypeQualifiers32 = PredefinedEnhancementInfoKt.a;
                // The only single-call branch that passes PredefinedEnhancementInfoKt.a rather
                // than b.
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.a);
                return unit;
            case 23:
                JavaTypeQualifiers javaTypeQualifiers33 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                functionEnhancementBuilder.c(JvmPrimitiveType.BOOLEAN);
                return unit;
            case 24:
                JavaTypeQualifiers javaTypeQualifiers35 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers36 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers36);
                functionEnhancementBuilder.a(str, javaTypeQualifiers36);
                functionEnhancementBuilder.c(JvmPrimitiveType.BOOLEAN);
                return unit;
            case 25:
                JavaTypeQualifiers javaTypeQualifiers37 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.a(str, PredefinedEnhancementInfoKt.b);
                return unit;
            case 26:
                JavaTypeQualifiers javaTypeQualifiers38 = PredefinedEnhancementInfoKt.a;
                functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.b, PredefinedEnhancementInfoKt.b);
                return unit;
            case 27:
                JavaTypeQualifiers javaTypeQualifiers39 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers40 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers40);
                functionEnhancementBuilder.a(str, javaTypeQualifiers40);
                return unit;
            case 28:
                JavaTypeQualifiers javaTypeQualifiers41 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers42 = PredefinedEnhancementInfoKt.b;
                functionEnhancementBuilder.a(str, javaTypeQualifiers42);
                // Matches the default branch without its first a call: one a call, then one b
                // call, both with b.
                functionEnhancementBuilder.b(str, javaTypeQualifiers42);
                return unit;
            default:
                JavaTypeQualifiers javaTypeQualifiers43 = PredefinedEnhancementInfoKt.a;
                JavaTypeQualifiers javaTypeQualifiers44 = PredefinedEnhancementInfoKt.b;
                // Runs for any unlisted index, for example 29 or -1. It makes two a calls and then
                // one b call, all with b. It differs from cases 12, 13, 16 and 18 only in the last
                // call's qualifier, which is a in those cases.
                functionEnhancementBuilder.a(str, javaTypeQualifiers44);
                functionEnhancementBuilder.a(str, javaTypeQualifiers44);
                functionEnhancementBuilder.b(str, javaTypeQualifiers44);
                return unit;
        }
    }
}
