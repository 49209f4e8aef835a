/*
 * NumberPicker formatter that hands the picker's raw value to the hour, minute or second formatter
 * of DateRangeDialogHandler, chosen by kind, and returns its string.
 */
package unnamed;

import android.widget.NumberPicker;

import com.zoho.dashboards.dashboardView.view.DateRangeDialogHandler;

public final class PickerFormatter implements NumberPicker.Formatter {
    // Selects the field formatted: 0 hours, 1 minutes, otherwise seconds.
    public final int kind;

    public PickerFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(int r1) {
        switch (this.kind) {
            case 0:
                return DateRangeDialogHandler.formatHour(r1);
            case 1:
                return DateRangeDialogHandler.formatMinute(r1);
            default:
                return DateRangeDialogHandler.formatSecond(r1);
        }
    }
}
