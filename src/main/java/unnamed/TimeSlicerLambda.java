/*
 * Zero-argument callback that runs one of three time slicer dialog actions on the captured
 * handler. Variant 0 dismisses the dialog, 1 reverts and dismisses, and any other value dismisses
 * and applies the filter.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandler;

import kotlin.jvm.functions.Function0;

public final class TimeSlicerLambda implements Function0 {
    // Selects which dialog action this lambda forwards to.
    public final int variant;
    public final TimeSlicerDialogHandler handler;

    public TimeSlicerLambda(TimeSlicerDialogHandler timeSlicerDialogHandler, int i) {
        this.variant = i;
        this.handler = timeSlicerDialogHandler;
    }

    @Override
    public final Object invoke() {
        TimeSlicerDialogHandler timeSlicerDialogHandler = this.handler;
        switch (this.variant) {
            case 0:
                return TimeSlicerDialogHandler.dismissDialog(timeSlicerDialogHandler);
            case 1:
                return TimeSlicerDialogHandler.revertAndDismiss(timeSlicerDialogHandler);
            default:
                return TimeSlicerDialogHandler.dismissAndApplyFilter(timeSlicerDialogHandler);
        }
    }
}
