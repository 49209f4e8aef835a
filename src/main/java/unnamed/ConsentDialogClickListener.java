/*
 * Dialog button listener that forwards a click, with its dialog and button index, to
 * OnPremiseRequestUtil together with the captured consent callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.zoho.dashboards.common.OnPremiseRequestUtil;

public final class ConsentDialogClickListener
implements DialogInterface.OnClickListener {
    public final int variant;
    public final OnPremiseRequestUtil.RequestCallBackForConsent consentCallback;

    /**
     * The callback comes first and the variant second in the constructor arguments.
     */
    public ConsentDialogClickListener(OnPremiseRequestUtil.RequestCallBackForConsent requestCallBackForConsent, int n) {
        this.variant = n;
        this.consentCallback = requestCallBackForConsent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Variant 0 routes to acceptConsent; any other value routes to declineConsent, so one
        // class serves both buttons.
        switch (this.variant) {
            case 0: {
                OnPremiseRequestUtil.acceptConsent(this.consentCallback, dialogInterface, n);
                return;
            }
            default: {
                OnPremiseRequestUtil.declineConsent(this.consentCallback, dialogInterface, n);
                return;
            }
        }
    }
}
