/*
 * Two-argument callback bound to a home activity that sends a notification event to one of its
 * static handlers. Kind 0 shares the notification through a share view model, and any other kind
 * treats it as a click on a target.
 */
package unnamed;

import com.zoho.dashboards.zdapp.home.ZDHomeActivity;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationClickTarget;

import kotlin.jvm.functions.Function2;
import com.zoho.zdcore.notification.ShareViewModal;

public final class DispatchingFunction22 implements Function2 {

    public final int kind;

    public final ZDHomeActivity activity;

    public DispatchingFunction22(ZDHomeActivity zDHomeActivity, int kind) {
        this.kind = kind;
        this.activity = zDHomeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The type of the first argument depends on kind, while the second is a notification DTO
        // in both cases.
        int kind = this.kind;
        ZDHomeActivity zDHomeActivity = this.activity;
        switch (kind) {
            case 0:
                return ZDHomeActivity.onNotificationShare(zDHomeActivity, (ShareViewModal) obj, (ZDNotificationDTO) obj2);
            default:
                return ZDHomeActivity.onNotificationClick(zDHomeActivity, (ZDNotificationClickTarget) obj, (ZDNotificationDTO) obj2);
        }
    }
}
