/*
 * Sends a click on a date range dialog view to one of the dialog handler's static click methods,
 * chosen by the kind given at construction. One class can therefore serve several buttons by being
 * built with different kinds.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.dashboardView.view.DateRangeDialogHandler;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int kind;
    public final DateRangeDialogHandler handler;

    public DateRangeClickListener(DateRangeDialogHandler dateRangeDialogHandler, int kind) {
        this.kind = kind;
        this.handler = dateRangeDialogHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 go to time button, reset, cancel, apply, from section and to section in
        // that order. Any other value, such as 6 or -1, goes to the time label handler.
        switch (this.kind) {
            case 0:
                DateRangeDialogHandler.onTimeButtonClick(this.handler, view);
                break;
            case 1:
                DateRangeDialogHandler.onResetClick(this.handler, view);
                break;
            case 2:
                DateRangeDialogHandler.onCancelClick(this.handler, view);
                break;
            case 3:
                DateRangeDialogHandler.onApplyClick(this.handler, view);
                break;
            case 4:
                DateRangeDialogHandler.onFromSectionClick(this.handler, view);
                break;
            case 5:
                DateRangeDialogHandler.onToSectionClick(this.handler, view);
                break;
            default:
                DateRangeDialogHandler.onTimeLabelClick(this.handler, view);
                break;
        }
    }
}
