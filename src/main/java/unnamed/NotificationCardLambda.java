/*
 * Holds a label, a timestamp and style flags. When invoked with a Composer and a changed value, it
 * forwards them to filterCapsuleRestart for caseId 0, or to notificationCardRestart for any other
 * caseId.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import kotlin.jvm.functions.Function2;

public final class NotificationCardLambda implements Function2 {
    public final long timestamp;
    public final String label;
    public final int styleFlags;
    public final int caseId;

    /**
     * Both restart calls take the label before the timestamp, which is the reverse of the
     * constructor's parameter order.
     */
    public NotificationCardLambda(long timestamp, String label, int styleFlags, int caseId) {
        this.caseId = caseId;
        this.label = label;
        this.timestamp = timestamp;
        this.styleFlags = styleFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (caseId != 0) {
            return ZDNotificationsCardsKt.notificationCardRestart(label, timestamp, styleFlags, (Composer) composer, (Integer) changed);
        }
        return FilterCapsuleKt.filterCapsuleRestart(label, timestamp, styleFlags, (Composer) composer, (Integer) changed);
    }
}
