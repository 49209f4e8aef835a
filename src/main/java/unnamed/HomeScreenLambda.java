/*
 * A composable callback that forwards a fixed boolean and int, along with the Composer and int it
 * receives, to one of five dialog, launcher or notification functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeDialogsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {
    public final int kind;
    public final boolean value;
    public final int index;

    /**
     * The arguments arrive as boolean, index and then kind, although kind is the first field.
     */
    public HomeScreenLambda(boolean z, int i, int i2) {
        this.kind = i2;
        this.value = z;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Composer and a boxed Integer, or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                return ZDHomeDialogsKt.orgRadioButtonRestart(this.value, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ZDLoginLandingScreenKt.invokeLandingScreenPreview(this.value, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ZDNotificationsCardsKt.statusIconEntry(this.value, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ZDNotificationsCardsKt.orgInviteActionsContent(this.value, this.index, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 4 and every unmatched kind, negatives included, run the org invite actions
            // entry.
            default:
                return ZDNotificationsCardsKt.orgInviteActionsEntry(this.value, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
