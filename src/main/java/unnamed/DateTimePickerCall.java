/*
 * A no-argument callback that captures a date-time picker's calendar, index and many state
 * holders, and on invocation passes all of them to either the apply or the refresh picker
 * function, chosen by kind.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DateTimePickerCall implements Function0 {
    public final int kind;
    /**
     * The state fields hold the caller's own MutableState objects rather than their values, so any
     * write through them is seen by every other holder of the same states.
     */
    public final MutableState state;
    /**
     * The Calendar is shared, not copied, so changes made to it on either side are visible to the
     * other.
     */
    public final Calendar calendar;
    public final int index;
    public final MutableState colorState;
    public final MutableState doneClickState;
    public final MutableState tagNameState;
    public final MutableState fontSizeState;
    public final MutableState titleState;
    public final MutableState pickerDisableColorState;
    public final MutableState okButtonNameState;
    public final MutableState pickerClickState;
    public final MutableState statusState;

    /**
     * kind is the last parameter even though it is the first field; the other arguments are
     * stored, and later passed on, in the order given.
     */
    public DateTimePickerCall(MutableState state, Calendar calendar, int index, MutableState colorState, MutableState doneClickState, MutableState tagNameState, MutableState fontSizeState, MutableState titleState, MutableState pickerDisableColorState, MutableState okButtonNameState, MutableState pickerClickState, MutableState statusState, int kind) {
        this.kind = kind;
        this.state = state;
        this.calendar = calendar;
        this.index = index;
        this.colorState = colorState;
        this.doneClickState = doneClickState;
        this.tagNameState = tagNameState;
        this.fontSizeState = fontSizeState;
        this.titleState = titleState;
        this.pickerDisableColorState = pickerDisableColorState;
        this.okButtonNameState = okButtonNameState;
        this.pickerClickState = pickerClickState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 applies the selection and every other kind refreshes it, with the same arguments
        // in the same order.
        switch (this.kind) {
            case 0:
                return FullDateTimePickerKt.applyPickerSelection(this.state, this.calendar, this.index, this.colorState, this.doneClickState, this.tagNameState, this.fontSizeState, this.titleState, this.pickerDisableColorState, this.okButtonNameState, this.pickerClickState, this.statusState);
            default:
                return FullDateTimePickerKt.refreshPickerSelection(this.state, this.calendar, this.index, this.colorState, this.doneClickState, this.tagNameState, this.fontSizeState, this.titleState, this.pickerDisableColorState, this.okButtonNameState, this.pickerClickState, this.statusState);
        }
    }
}
