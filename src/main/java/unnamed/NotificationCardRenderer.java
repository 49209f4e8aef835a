/*
 * Composable lambda that renders one part of a notification card for a fixed ZDNotificationDTO.
 * Mode 0 calls renderCardContent, 1 renderCardHeader, 2 renderCardActions and any other value
 * renderCardTimestamp.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import kotlin.jvm.functions.Function2;

public final class NotificationCardRenderer implements Function2 {
    public final int mode;
    public final ZDNotificationDTO state;

    public NotificationCardRenderer(int i3, ZDNotificationDTO notificationDto) {
        this.mode = i3;
        this.state = notificationDto;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i3 = this.mode;
        Composer composer = (Composer) obj;
        // The integer second argument is forwarded unchanged to the chosen render function,
        // together with the composer.
        int intValue = ((Integer) obj2).intValue();
        ZDNotificationDTO notificationDto = this.state;
        // The mode is fixed at construction, so each instance always calls the same function.
        switch (i3) {
            case 0:
                return ZDNotificationsCardsKt.renderCardContent(notificationDto, composer, intValue);
            case 1:
                return ZDNotificationsCardsKt.renderCardHeader(notificationDto, composer, intValue);
            case 2:
                return ZDNotificationsCardsKt.renderCardActions(notificationDto, composer, intValue);
            default:
                return ZDNotificationsCardsKt.renderCardTimestamp(notificationDto, composer, intValue);
        }
    }
}
