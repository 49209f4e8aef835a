/*
 * Builds a notifications producer for a given scope, with the constructor's kind choosing which
 * one. A kind of 0 yields the home producer from ZDHomeActivity; any other value, negative
 * included, yields the inbox state from ZDNotificationsActivity.
 */
package unnamed;

import com.zoho.dashboards.zdapp.home.ZDHomeActivity;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsActivity;
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsProducerProvider;

public final class ZDActivityProducerProvider implements ZDNotificationsProducerProvider {

    public final int kind;

    @Override
    public final ZDNotificationsProducer create(NotificationScope scope) {
        switch (this.kind) {
            case 0:
                return ZDHomeActivity.createHomeProducer(scope);
            default:
                return ZDNotificationsActivity.createInboxState(scope);
        }
    }

    public ZDActivityProducerProvider(int i) {
        this.kind = i;
    }
}
