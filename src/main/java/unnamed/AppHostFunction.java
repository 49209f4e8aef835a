/*
 * Adapts a host to a one-argument function whose behavior is picked by kind: 0 passes a String to
 * the launcher action handler, 1 passes a Long to the notification screen's selection handler, and
 * any other value passes a Long to the popover's handler.
 */
package unnamed;

import com.zoho.dashboards.zdapp.di.ZDAppHost;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsActivity;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsPopoverKt;

import kotlin.jvm.functions.Function1;

public final class AppHostFunction implements Function1 {
    public final int kind;
    public final ZDAppHost host;

    public AppHostFunction(ZDAppHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return ZDLauncherActivity.onLauncherAction(host, (String) o);
            case 1: {
                // The argument is unboxed from Long here, so a null argument throws a
                // NullPointerException before the handler is reached.
                long longValue = (Long) o;
                return ZDNotificationsActivity.onNotificationSelected(host, longValue);
            }
            default: {
                long longValue = (Long) o;
                return ZDNotificationsPopoverKt.onPopoverNotificationSelected(host, longValue);
            }
        }
    }
}
