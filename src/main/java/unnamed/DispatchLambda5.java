/*
 * One Function1 class serves six callbacks: the int fixed at construction picks which top-level
 * function invoke calls, and each call passes the stored AskZiaState plus the argument cast to the
 * type that function takes.
 */
package unnamed;

import com.zoho.dashboards.zdapp.launcher.ZDInitializingScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSignOutDialogsKt;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda5 implements Function1 {
    public final int setgroupid;
    public final AskZiaState setup;

    public DispatchLambda5(AskZiaState askZiaState, int i) {
        this.setgroupid = i;
        this.setup = askZiaState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.setgroupid;
        AskZiaState askZiaState = this.setup;
        // Values 0 to 4 each pick their own handler, and every other value, negative ones
        // included, reaches the sign-out dialog canvas handler; for example 2 casts the argument
        // to ZDNotificationDTO, and an argument of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return ZDAskZiaMarkdownRendererKt.onMarkdownCanvas(askZiaState, (Canvas2) obj);
            case 1:
                return ZDInitializingScreenKt.drawInitializingState(askZiaState, (DrawArea) obj);
            case 2:
                return ZDNotificationsScreenKt.onNotificationSelected(askZiaState, (ZDNotificationDTO) obj);
            case 3:
                return ZDNotificationsScreenKt.onNotificationsCanvas(askZiaState, (Canvas2) obj);
            case 4:
                return ZDNotificationsScreenKt.onNotificationsDatabase(askZiaState, (DatabaseOwner) obj);
            default:
                return ZDSettingsSignOutDialogsKt.onSignOutDialogCanvas(askZiaState, (Canvas2) obj);
        }
    }
}
