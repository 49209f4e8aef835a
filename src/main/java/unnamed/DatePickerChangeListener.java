/*
 * Forwards DatePicker date changes to a dialog handler, passing the picker and the year, month and
 * day unchanged. Kind 0 goes to DateRangeDialogHandler.onDatePickerChanged, and any other kind
 * goes to SelectionDialogHandler.onDatePickerDateChanged.
 */
package unnamed;

import android.widget.DatePicker;

import com.zoho.dashboards.dashboardView.view.DateRangeDialogHandler;
import com.zoho.dashboards.dashboardView.view.SelectionDialogHandler;

public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    /**
     * Typed as the fragment base class. It must be the handler type that matches kind, or the cast
     * in onDateChanged throws ClassCastException.
     */
    public final androidx.fragment.app.i target;
    public final int kind;

    public DatePickerChangeListener(androidx.fragment.app.i target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch(this.kind) {
            case 0: {
                DateRangeDialogHandler.onDatePickerChanged(((DateRangeDialogHandler)this.target), datePicker, year, month, dayOfMonth);
                return;
            }
            default: {
                SelectionDialogHandler.onDatePickerDateChanged(((SelectionDialogHandler)this.target), datePicker, year, month, dayOfMonth);
            }
        }
    }
}
