package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import kotlin.jvm.functions.Function2;

/**
 * Stores one notification card's arguments and, when called with a Composer and an int, calls
 * restartNotificationCard for kind 0 or restartNotificationCardContent for any other kind, passing
 * the same stored arguments each time.
 */
public final class NotificationCardInvoker implements Function2 {

    public final int kind;

    public final CardLayoutScope scope;

    public final CardParams params;

    public final Function2 content;

    public final Modifier2 callbacks;

    public final int index;

    public final int flags;

    /**
     * kind is the last constructor argument, not the first. Index and flags come just before it.
     */
    public NotificationCardInvoker(CardLayoutScope cardLayoutScope, CardParams cardParams, Function2 function2, Modifier2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.scope = cardLayoutScope;
        this.params = cardParams;
        this.content = function2;
        this.callbacks = modifier;
        this.index = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 falls through to the card-content variant.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer. A different type throws
                // ClassCastException here.
                int intValue = ((Integer) obj2).intValue();
                return ZDNotificationsCardsKt.restartNotificationCard(this.scope, this.params, this.content, this.callbacks, this.index, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ZDNotificationsCardsKt.restartNotificationCardContent(this.scope, this.params, this.content, this.callbacks, this.index, this.flags, composer2, intValue2);
        }
    }
}
