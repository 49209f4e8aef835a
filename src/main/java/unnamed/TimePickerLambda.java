/*
 * One Function2 serves as two composable lambdas for the time picker. Both branches get the same
 * captured Integer, colour provider and MutableState, along with the Composer and the changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.FullDateTimePickerKt;
import com.zoho.dashboards.components.TimeSlicerColorProvider;

import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    public final Integer p$0;
    public final TimeSlicerColorProvider p$1;
    public final MutableState p$2;
    public final int switchIndex;

    public TimePickerLambda(Integer num, TimeSlicerColorProvider timeSlicerColorProvider, MutableState mutableState, int i) {
        this.switchIndex = i;
        this.p$0 = num;
        this.p$1 = timeSlicerColorProvider;
        this.p$2 = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts happen before the switch, so wrong argument types fail the same way in either
        // branch.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Branch 0 renders DefaultTimeSlicerPicker, and every other index renders showTimeSlicer.
        switch (this.switchIndex) {
            case 0:
                return FullDateTimePickerKt.TimeSlicerPickerBlock$lambda$58$DefaultTimeSlicerPicker(this.p$0, this.p$1, this.p$2, composer, intValue);
            default:
                return FullDateTimePickerKt.showTimeSlicerPickerItem$lambda$80$showTimeSlicer(this.p$0, this.p$1, this.p$2, composer, intValue);
        }
    }
}
