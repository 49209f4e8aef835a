/*
 * One Function2 class stands in for six notification card text composables. kind, fixed at
 * construction, picks which ZDNotificationsCardsKt function receives the stored parts,
 * notification and content, together with the composer and the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.notification.ui.NotificationTextParts;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import kotlin.jvm.functions.Function2;

public final class NotificationCardLambda2 implements Function2 {
    public final int kind;
    public final NotificationTextParts parts;
    public final ZDNotificationDTO state;
    public final Function2 content;

    /**
     * kind is not range-checked here. Any value is accepted, and the switch in invoke decides what
     * it means.
     */
    public NotificationCardLambda2(NotificationTextParts parts, ZDNotificationDTO state, Function2 content, int kind) {
        this.kind = kind;
        this.parts = parts;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 must be a non-null Integer, otherwise unboxing it throws.
        int changedFlags = ((Integer) p2).intValue();

        // Kinds 0 to 4 select the title, body, subtitle, footer and header text. Any other value,
        // such as 5 or -1, renders the summary text.
        switch (this.kind) {
            case 0:
                return ZDNotificationsCardsKt.cardTitleText(this.parts, this.state, this.content, composer, changedFlags);
            case 1:
                return ZDNotificationsCardsKt.cardBodyText(this.parts, this.state, this.content, composer, changedFlags);
            case 2:
                return ZDNotificationsCardsKt.cardSubtitleText(this.parts, this.state, this.content, composer, changedFlags);
            case 3:
                return ZDNotificationsCardsKt.cardFooterText(this.parts, this.state, this.content, composer, changedFlags);
            case 4:
                return ZDNotificationsCardsKt.cardHeaderText(this.parts, this.state, this.content, composer, changedFlags);
            default:
                return ZDNotificationsCardsKt.cardSummaryText(this.parts, this.state, this.content, composer, changedFlags);
        }
    }
}
