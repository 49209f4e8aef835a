/*
 * Deferred call that asks FullDateTimePickerKt for the block value of one picker variant, passing
 * the stored type and the start and end states.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DateTimePickerThunk implements Function0 {
    public final int kind;
    public final Integer type;
    public final MutableState start;
    public final MutableState end;

    /**
     * Arguments arrive as type, start, end and then kind, which differs from the field order.
     */
    public DateTimePickerThunk(Integer n, MutableState mutableState2, MutableState mutableState22, int n2) {
        this.kind = n2;
        this.type = n;
        this.start = mutableState2;
        this.end = mutableState22;
    }

    @Override
    public final Object invoke() {
        // Kind 0 falls out of the switch to the date picker, 1 selects the time picker and 2 the
        // time slicer; any other value gets the range picker.
        switch (this.kind) {
            default: {
                return FullDateTimePickerKt.rangePickerBlockValue(this.type, this.start, this.end);
            }
            case 2: {
                return FullDateTimePickerKt.TimeSlicerPickerBlockValue(this.type, this.start, this.end);
            }
            case 1: {
                return FullDateTimePickerKt.timePickerBlockValue(this.type, this.start, this.end);
            }
            case 0: 
        }
        return FullDateTimePickerKt.datePickerBlockValue(this.type, this.start, this.end);
    }
}
