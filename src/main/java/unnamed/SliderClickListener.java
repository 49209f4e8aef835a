/*
 * One listener class serves three dialog buttons, and each instance is bound to a single action by
 * its code.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.dashboardView.view.SliderDialogHandler;

/**
 * Forwards clicks to the slider dialog handler according to the action code:
 * 0 resets, 1 cancels, any other code applies.
 */
public final class SliderClickListener implements View.OnClickListener {

    public final SliderDialogHandler dialogHandler;
    /**
     * Set at construction: 0 picks reset and 1 picks cancel, and every other value, negatives
     * included, falls through to apply.
     */
    public final int actionCode;

    public SliderClickListener(SliderDialogHandler handler, int action) {
        this.actionCode = action;
        this.dialogHandler = handler;
    }

    @Override
    public void onClick(View v) {
        // Each branch passes the stored handler and the clicked view to a static handler method.
        switch (actionCode) {
            case 0:
                SliderDialogHandler.onResetButtonClick(dialogHandler, v);
                break;
            case 1:
                SliderDialogHandler.onCancelButtonClick(dialogHandler, v);
                break;
            default:
                SliderDialogHandler.onApplyButtonClick(dialogHandler, v);
                break;
        }
    }
}
