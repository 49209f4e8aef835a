package unnamed;

import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * A zero-argument callback bound to one MutableState and a flag. Kind 0 calls
 * clearDeleteTargetUnlessActive, and any other kind calls clearDeleteTargetIfIdle, each with the
 * state and flag.
 */
public final class NotificationContentInvoker implements Function0 {

    public final int kind;

    public final boolean flag;

    public final MutableState state;

    /**
     * Argument order is kind, state, flag, which differs from the field order.
     */
    public NotificationContentInvoker(int i, MutableState mutableState3, boolean z) {
        this.kind = i;
        this.flag = z;
        this.state = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = this.flag;
                return ZDNotificationsScreenKt.clearDeleteTargetUnlessActive(this.state, z);
            default:
                boolean z2 = this.flag;
                return ZDNotificationsScreenKt.clearDeleteTargetIfIdle(this.state, z2);
        }
    }
}
