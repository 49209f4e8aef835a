/*
 * Adapts a one-argument callback to two screen handlers that share one view model and one state
 * object. Kind 0 treats the argument as a submitted query String and calls onQuerySubmitted; any
 * other kind treats it as an AskZiaAction and calls onAction.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel;

import kotlin.jvm.functions.Function1;

public final class AskZiaStringHandler implements Function1 {
    public final int kind;
    public final ZDAskZiaViewModel viewModel;
    public final AskZiaState state;

    public AskZiaStringHandler(ZDAskZiaViewModel zDAskZiaViewModel, AskZiaState state, int i) {
        this.kind = i;
        this.viewModel = zDAskZiaViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        AskZiaState state = this.state;
        ZDAskZiaViewModel zDAskZiaViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The argument type must match the kind; a non-String passed with kind 0 fails the
                // cast with a ClassCastException.
                return ZDAskZiaScreenKt.onQuerySubmitted(zDAskZiaViewModel, state, (String) obj);
            default:
                return ZDAskZiaScreenKt.onAction(zDAskZiaViewModel, state, (AskZiaAction) obj);
        }
    }
}
