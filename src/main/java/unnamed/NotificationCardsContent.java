/*
 * Composable restart lambda for notification cards. It holds every argument of a card entry and,
 * when invoked with a composer and an int, calls commentCardEntry for variant 0 or shareCardEntry
 * for any other variant with the same captured values. The stored changed value is passed
 * alongside the int of this call, so both reach the card entry.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NotificationCardsContent implements Function2 {
    public final int variant;
    public final ZDNotificationDTO notification;
    public final MessageLoader messageLoader;
    public final Function1 callback;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final Function2 content;
    public final int changed;

    /**
     * Arguments arrive in a different order from the fields. The first int is changed and the
     * second is the variant, followed by modifier, notification, loader, the two actions, the
     * callback, content and enabled.
     */
    public NotificationCardsContent(int i, int i2, Modifier2 modifier2, ZDNotificationDTO notificationDto, MessageLoader messageLoader, Function0 function0, Function0 function02, Function1 function1, Function2 function2, boolean z) {
        this.variant = i2;
        this.notification = notificationDto;
        this.messageLoader = messageLoader;
        this.callback = function1;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.enabled = z;
        this.modifier = modifier2;
        this.content = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ZDNotificationsCardsKt.commentCardEntry(this.notification, this.messageLoader, this.callback, this.primaryAction, this.secondaryAction, this.enabled, this.modifier, this.content, this.changed, composer, intValue);
            default:
                return ZDNotificationsCardsKt.shareCardEntry(this.notification, this.messageLoader, this.callback, this.primaryAction, this.secondaryAction, this.enabled, this.modifier, this.content, this.changed, composer, intValue);
        }
    }
}
