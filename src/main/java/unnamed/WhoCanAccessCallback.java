/*
 * Forwards a single-argument callback from the share screen to one of two handlers. Each handler
 * receives the captured flag, share data, callback and state along with the argument.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.WhoCanAccessKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class WhoCanAccessCallback implements Function1 {
    public final int caseIndex;
    public final MutableState state;
    public final ShareData owner;
    public final Function1 callback;
    public final boolean flag;

    /**
     * Passing owner before callback selects case 0, the share-data selection handler.
     */
    public WhoCanAccessCallback(boolean flag, ShareData owner, Function1 callback, MutableState state) {
        super();
        this.caseIndex = 0;
        this.flag = flag;
        this.owner = owner;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Passing callback before owner selects case 1, the toggle handler; the stored fields are the
     * same as in the other constructor.
     */
    public WhoCanAccessCallback(boolean flag, Function1 callback, ShareData owner, MutableState state) {
        super();
        this.caseIndex = 1;
        this.flag = flag;
        this.callback = callback;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object0) {
        int caseIndex = this.caseIndex;
        MutableState state = this.state;
        ShareData owner = this.owner;
        Function1 callback = this.callback;
        boolean flag = this.flag;
        switch (caseIndex) {
            case 0:
                // The argument must be a ShareData here and a Boolean in the other branch, or the
                // cast throws ClassCastException.
                return WhoCanAccessKt.onShareDataSelected(flag, owner, callback, state, (ShareData) object0);
            default:
                return WhoCanAccessKt.onToggleChanged(flag, callback, owner, state, (Boolean) object0);
        }
    }
}
