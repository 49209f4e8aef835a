package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import kotlin.jvm.functions.Function1;

/**
 * Function1 shared by two picker callbacks. $msgId 0 calls showTimeSlicerPickerBlock and any other
 * value calls the Alt variant. Both receive the nine states in constructor order plus the
 * argument.
 */
public final class DateTimePickerInvoker implements Function1 {
    public final int $msgId;
    public final MutableState3 $mutState3;
    public final MutableState3 $mutState4;
    public final MutableState3 $mutState5;
    public final MutableState3 $mutState6;
    public final MutableState3 $mutState7;
    public final MutableState3 $mutState8;
    public final MutableState3 $mutState9;
    public final MutableState3 $mutStateA;
    public final MutableState3 $mutStateB;

    public /* synthetic */ DateTimePickerInvoker(MutableState3 mutState3, MutableState3 mutState4, MutableState3 mutState5, MutableState3 mutState6, MutableState3 mutState7, MutableState3 mutState8, MutableState3 mutState9, MutableState3 mutStateA, MutableState3 mutStateB, int i) {
        this.$msgId = i;
        this.$mutState3 = mutState3;
        this.$mutState4 = mutState4;
        this.$mutState5 = mutState5;
        this.$mutState6 = mutState6;
        this.$mutState7 = mutState7;
        this.$mutState8 = mutState8;
        this.$mutState9 = mutState9;
        this.$mutStateA = mutStateA;
        this.$mutStateB = mutStateB;
    }

    @Override
    public final Object invoke(Object muid) {
        int uid;
        switch (this.$msgId) {
            case 0: {
                // The argument must be an Integer. Null or any other type throws before the picker
                // function is reached.
                uid = ((Integer) muid).intValue();
                return FullDateTimePickerKt.showTimeSlicerPickerBlock(this.$mutState3, this.$mutState4, this.$mutState5, this.$mutState6, this.$mutState7, this.$mutState8, this.$mutState9, this.$mutStateA, this.$mutStateB, uid);
            }
            default: {
                uid = ((Integer) muid).intValue();
                return FullDateTimePickerKt.showTimeSlicerPickerBlockAlt(this.$mutState3, this.$mutState4, this.$mutState5, this.$mutState6, this.$mutState7, this.$mutState8, this.$mutState9, this.$mutStateA, this.$mutStateB, uid);
            }
        }
    }
}
