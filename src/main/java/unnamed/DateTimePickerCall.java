package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback bundling the picker's states. Kind 0 applies the selection, and any other
 * kind refreshes it.
 */
public final class DateTimePickerCall implements Function0 {
    public final int kind;
    public final MutableState3 state;
    public final Calendar calendar;
    public final int index;
    public final MutableState3 colorState;
    public final MutableState3 doneClickState;
    public final MutableState3 tagNameState;
    public final MutableState3 fontSizeState;
    public final MutableState3 titleState;
    public final MutableState3 pickerDisableColorState;
    public final MutableState3 okButtonNameState;
    public final MutableState3 pickerClickState;
    public final MutableState3 statusState;

    /**
     * Kind is the last constructor argument, while every other argument maps to the field of the
     * same role.
     */
    public DateTimePickerCall(MutableState3 state, Calendar calendar, int index, MutableState3 colorState, MutableState3 doneClickState, MutableState3 tagNameState, MutableState3 fontSizeState, MutableState3 titleState, MutableState3 pickerDisableColorState, MutableState3 okButtonNameState, MutableState3 pickerClickState, MutableState3 statusState, int kind) {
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
        // Both branches pass identical arguments in the same order, so a new field must be added
        // to both calls.
        switch (this.kind) {
            case 0:
                return FullDateTimePickerKt.applyPickerSelection(this.state, this.calendar, this.index, this.colorState, this.doneClickState, this.tagNameState, this.fontSizeState, this.titleState, this.pickerDisableColorState, this.okButtonNameState, this.pickerClickState, this.statusState);
            default:
                return FullDateTimePickerKt.refreshPickerSelection(this.state, this.calendar, this.index, this.colorState, this.doneClickState, this.tagNameState, this.fontSizeState, this.titleState, this.pickerDisableColorState, this.okButtonNameState, this.pickerClickState, this.statusState);
        }
    }
}
