/*
 * Adapts a picker callback to Function1 by storing nine MutableState objects and a selector int.
 * It forwards them, together with the integer argument, to one of two picker functions.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DateTimePickerInvoker implements Function1 {
    /**
     * Chooses the target in invoke: 0 selects showTimeSlicerPickerBlock and any other value
     * selects showTimeSlicerPickerBlockAlt.
     */
    public final int $msgId;
    public final MutableState $mutState3;
    public final MutableState $mutState4;
    public final MutableState $mutState5;
    public final MutableState $mutState6;
    public final MutableState $mutState7;
    public final MutableState $mutState8;
    public final MutableState $mutState9;
    public final MutableState $mutStateA;
    public final MutableState $mutStateB;

    /**
     * The selector comes last in the parameter list. The nine states are kept in the order they
     * are later passed on.
     */
    public /* synthetic */ DateTimePickerInvoker(MutableState mutState3, MutableState mutState4, MutableState mutState5, MutableState mutState6, MutableState mutState7, MutableState mutState8, MutableState mutState9, MutableState mutStateA, MutableState mutStateB, int i) {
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
                uid = ((Integer) muid).intValue();
                return FullDateTimePickerKt.showTimeSlicerPickerBlock(this.$mutState3, this.$mutState4, this.$mutState5, this.$mutState6, this.$mutState7, this.$mutState8, this.$mutState9, this.$mutStateA, this.$mutStateB, uid);
            }
            // Every id other than 0 lands here, so ids 1, 2 and -1 all use the alternative picker.
            default: {
                uid = ((Integer) muid).intValue();
                return FullDateTimePickerKt.showTimeSlicerPickerBlockAlt(this.$mutState3, this.$mutState4, this.$mutState5, this.$mutState6, this.$mutState7, this.$mutState8, this.$mutState9, this.$mutStateA, this.$mutStateB, uid);
            }
        }
    }
}
