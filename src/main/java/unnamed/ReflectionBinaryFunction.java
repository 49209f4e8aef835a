/*
 * Packs seventeen unrelated two-argument functions into one Function2 class: each shared static
 * instance carries an id, and invoke switches on it to run one behaviour. Ids 0 and 1 look up a
 * member signature in a constants container, and ids 2 to 12 are small composable bodies driven by
 * a Composer and a flags int. The others compare descriptors, build a colour-scheme holder,
 * convert a colour value or merge two accessibility actions. Arguments arrive as Object and are
 * cast per case, so wrong argument types throw ClassCastException.
 */
package unnamed;

import java.util.WeakHashMap;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import androidx.compose.ui.platform.WeakCache;
import androidx.compose.runtime.Composer;

public final class ReflectionBinaryFunction implements Function2 {
    public static final ReflectionBinaryFunction FIELD_CONSTANTS;
    public static final ReflectionBinaryFunction MEMBER_CONSTANTS;
    public static final ReflectionBinaryFunction COMPOSABLE_2;
    public static final ReflectionBinaryFunction COMPOSABLE_3;
    public static final ReflectionBinaryFunction COMPOSABLE_4;
    public static final ReflectionBinaryFunction COMPOSABLE_5;
    public static final ReflectionBinaryFunction COMPOSABLE_6;
    public static final ReflectionBinaryFunction COMPOSABLE_7;
    public static final ReflectionBinaryFunction COMPOSABLE_8;
    public static final ReflectionBinaryFunction COMPOSABLE_9;
    public static final ReflectionBinaryFunction COMPOSABLE_10;
    public static final ReflectionBinaryFunction COMPOSABLE_11;
    public static final ReflectionBinaryFunction COMPOSABLE_12;
    public static final ReflectionBinaryFunction DESCRIPTORS_DIFFERENT;
    public static final ReflectionBinaryFunction SCHEME_HOLDER;
    public static final ReflectionBinaryFunction COLOR_TO_INT;
    public static final ReflectionBinaryFunction ACTION_MERGE;
    /**
     * Selects the branch in invoke; any value of 16 or more runs the last branch.
     */
    public final int id;

    static {
        // Ids are given in declaration order, from FIELD_CONSTANTS at 0 through ACTION_MERGE at
        // 16.
        ReflectionBinaryFunction reflectionBinaryFunction = new ReflectionBinaryFunction(0);
        FIELD_CONSTANTS = reflectionBinaryFunction;
        ReflectionBinaryFunction reflectionBinaryFunction2 = new ReflectionBinaryFunction(1);
        MEMBER_CONSTANTS = reflectionBinaryFunction2;
        ReflectionBinaryFunction reflectionBinaryFunction3 = new ReflectionBinaryFunction(2);
        COMPOSABLE_2 = reflectionBinaryFunction3;
        ReflectionBinaryFunction reflectionBinaryFunction4 = new ReflectionBinaryFunction(3);
        COMPOSABLE_3 = reflectionBinaryFunction4;
        ReflectionBinaryFunction reflectionBinaryFunction5 = new ReflectionBinaryFunction(4);
        COMPOSABLE_4 = reflectionBinaryFunction5;
        ReflectionBinaryFunction reflectionBinaryFunction6 = new ReflectionBinaryFunction(5);
        COMPOSABLE_5 = reflectionBinaryFunction6;
        ReflectionBinaryFunction reflectionBinaryFunction7 = new ReflectionBinaryFunction(6);
        COMPOSABLE_6 = reflectionBinaryFunction7;
        ReflectionBinaryFunction reflectionBinaryFunction8 = new ReflectionBinaryFunction(7);
        COMPOSABLE_7 = reflectionBinaryFunction8;
        ReflectionBinaryFunction reflectionBinaryFunction9 = new ReflectionBinaryFunction(8);
        COMPOSABLE_8 = reflectionBinaryFunction9;
        ReflectionBinaryFunction reflectionBinaryFunction10 = new ReflectionBinaryFunction(9);
        COMPOSABLE_9 = reflectionBinaryFunction10;
        ReflectionBinaryFunction reflectionBinaryFunction11 = new ReflectionBinaryFunction(10);
        COMPOSABLE_10 = reflectionBinaryFunction11;
        ReflectionBinaryFunction reflectionBinaryFunction12 = new ReflectionBinaryFunction(11);
        COMPOSABLE_11 = reflectionBinaryFunction12;
        ReflectionBinaryFunction reflectionBinaryFunction13 = new ReflectionBinaryFunction(12);
        COMPOSABLE_12 = reflectionBinaryFunction13;
        ReflectionBinaryFunction reflectionBinaryFunction14 = new ReflectionBinaryFunction(13);
        DESCRIPTORS_DIFFERENT = reflectionBinaryFunction14;
        ReflectionBinaryFunction reflectionBinaryFunction15 = new ReflectionBinaryFunction(14);
        SCHEME_HOLDER = reflectionBinaryFunction15;
        ReflectionBinaryFunction reflectionBinaryFunction16 = new ReflectionBinaryFunction(15);
        COLOR_TO_INT = reflectionBinaryFunction16;
        ReflectionBinaryFunction reflectionBinaryFunction17 = new ReflectionBinaryFunction(16);
        ACTION_MERGE = reflectionBinaryFunction17;
    }

    public ReflectionBinaryFunction(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        // Ids 2 to 12 all return Unit.INSTANCE; ids 0, 1 and 13 to 16 return other values.
        Unit unit = Unit.INSTANCE;
        // z starts false on each invoke and is set only inside the composable branches.
        boolean z = false;
        switch (i) {
            case 0:
                AnnotationsContainerWithConstants annotationsContainerWithConstants = (AnnotationsContainerWithConstants) obj;
                MemberSignature memberSignature = (MemberSignature) obj2;
                // Both arguments are null-checked, so a null container or signature throws
                // NullPointerException; the result is whatever c.get returns for the signature.
                annotationsContainerWithConstants.getClass();
                memberSignature.getClass();
                return annotationsContainerWithConstants.c.get(memberSignature);
            case 1:
                AnnotationsContainerWithConstants annotationsContainerWithConstants2 = (AnnotationsContainerWithConstants) obj;
                MemberSignature memberSignature2 = (MemberSignature) obj2;
                annotationsContainerWithConstants2.getClass();
                memberSignature2.getClass();
                // Same as id 0 but reads from b instead of c.
                return annotationsContainerWithConstants2.b.get(memberSignature2);
            case 2:
                // The int is read through Number, so any boxed numeric type is accepted.
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                // z is true unless the low two bits of the flags are exactly 2: flags 2 or 6 give
                // false, while 0, 1 and 3 give true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                // S gets the lowest flag bit and z; when it returns false V is called, and when it
                // returns true this body does nothing further.
                if (!composerImpl.S(intValue & 1, z)) {
                    composerImpl.V();
                }
                return unit;
            case 3:
                // Same body as id 2; ids 4, 5 and 8 to 12 repeat it too.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl2.S(intValue2 & 1, z)) {
                    composerImpl2.V();
                }
                return unit;
            case 4:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composerImpl3 = (Composer) composer3;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl3.S(intValue3 & 1, z)) {
                    composerImpl3.V();
                }
                return unit;
            case 5:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composerImpl4 = (Composer) composer4;
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl4.S(intValue4 & 1, z)) {
                    composerImpl4.V();
                }
                return unit;
            case 6:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composerImpl5 = (Composer) composer5;
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                // Ids 6 and 7 differ from id 2 only here: when S returns true they call
                // ComponentDefaults.Content with null and zero arguments plus the fixed 196608
                // value, and V runs otherwise.
                if (composerImpl5.S(intValue5 & 1, z)) {
                    ComponentDefaults.INSTANCE.Content(null, 0.0f, 0.0f, null, 0L, composerImpl5, 196608);
                } else {
                    composerImpl5.V();
                }
                return unit;
            case 7:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                Composer composerImpl6 = (Composer) composer6;
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                // Identical to id 6.
                if (composerImpl6.S(intValue6 & 1, z)) {
                    ComponentDefaults.INSTANCE.Content(null, 0.0f, 0.0f, null, 0L, composerImpl6, 196608);
                } else {
                    composerImpl6.V();
                }
                return unit;
            // Ids 8 to 12 return to the id 2 body with no content call.
            case 8:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                Composer composerImpl7 = (Composer) composer7;
                if ((intValue7 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl7.S(intValue7 & 1, z)) {
                    composerImpl7.V();
                }
                return unit;
            case 9:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                Composer composerImpl8 = (Composer) composer8;
                if ((intValue8 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl8.S(intValue8 & 1, z)) {
                    composerImpl8.V();
                }
                return unit;
            case 10:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                Composer composerImpl9 = (Composer) composer9;
                if ((intValue9 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl9.S(intValue9 & 1, z)) {
                    composerImpl9.V();
                }
                return unit;
            case 11:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                Composer composerImpl10 = (Composer) composer10;
                if ((intValue10 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl10.S(intValue10 & 1, z)) {
                    composerImpl10.V();
                }
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                Composer composerImpl11 = (Composer) composer11;
                if ((intValue11 & 3) != 2) {
                    z = true;
                }
                if (!composerImpl11.S(intValue11 & 1, z)) {
                    composerImpl11.V();
                }
                return unit;
            case 13:
                DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) obj;
                DeclarationDescriptor declarationDescriptor2 = (DeclarationDescriptor) obj2;
                // Ignores both descriptors and always returns false.
                return Boolean.FALSE;
            case 14:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl12 = (Composer) composer12;
                // b0 and r(false) enclose the work in between; the scheme colours are read through
                // rememberViewState for this composer and wrapped in a fresh SchemeHolder on each
                // call.
                composerImpl12.b0(-511854661);
                ComponentDefaults componentDefaults = ComponentDefaults.INSTANCE;
                WeakHashMap weakHashMap = WeakCache.entries;
                SchemeColors schemeColors = TabLayoutHelper.rememberViewState(composerImpl12).schemeColors;
                SchemeHolder schemeHolder = new SchemeHolder(schemeColors);
                composerImpl12.r(false);
                // Unlike the other Composer branches, this one returns the holder rather than
                // Unit.
                return schemeHolder;
            case 15:
                SaveContext saveContext = (SaveContext) obj;
                long j = ((BoxedIntValue) obj2).value;
                // Returns Boolean.FALSE when the value is exactly 16 and a boxed Integer from
                // colorToInt otherwise, so callers must handle both result types.
                return j == 16L ? (Object) Boolean.FALSE : Integer.valueOf(ComposeUtils3.colorToInt(j));
            default:
                AccessibilityActionData accessibilityActionData = (AccessibilityActionData) obj;
                AccessibilityActionData accessibilityActionData2 = (AccessibilityActionData) obj2;
                String str;
                // Each field comes from the first action when the first is non-null and that field
                // is non-null, else from the second. First ("Open", null) and second ("Go", f)
                // give ("Open", f); a null first gives the second's fields.
                if (accessibilityActionData == null || (str = accessibilityActionData.label) == null) {
                    // When the first cannot supply a field, a null second throws
                    // NullPointerException here.
                    str = accessibilityActionData2.label;
                }
                Function action;
                if (accessibilityActionData == null || (action = accessibilityActionData.action) == null) {
                    action = accessibilityActionData2.action;
                }
                // A new AccessibilityActionData is built even when both fields come from the same
                // input.
                return new AccessibilityActionData(str, action);
        }
    }
}
