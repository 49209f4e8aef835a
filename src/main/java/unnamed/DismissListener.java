/*
 * A dialog dismiss listener that routes by kind. Kind 0 passes target, as a CallBack, to the
 * DialogUtils SSL-consent handler; any other kind passes it, as a SecurityBaseActivity, to that
 * activity's alert-dismiss handler. target must have the type its kind expects, or the cast
 * throws.
 */
package unnamed;

import android.content.DialogInterface;

import com.zoho.dashboards.common.CallBack;
import com.zoho.dashboards.common.DialogUtils;
import com.zoho.zdsecurity.SecurityBaseActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((DialogUtils.Companion) null).onSslConsentDismissed((CallBack) target, dialogInterface);
                break;
            default:
                SecurityBaseActivity.onAlertDismissed((SecurityBaseActivity) target, dialogInterface);
        }
    }
}
