/*
 * Packs three composable row-content lambdas into one Function3 class and picks the target by
 * mode. invoke casts its three arguments to a row scope, a Composer and an int. It then forwards
 * them, together with the captured state and callback, to the chosen function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DelegatingFunction3 implements Function3 {
    public final int mode;
    public final ComposeSlot state;
    public final Function0 callback;

    public DelegatingFunction3(ComposeSlot state, Function0 callback, int i) {
        this.mode = i;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        RowContentScope rowScope = (RowContentScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        // Mode 0 draws headerSubmitButton and mode 1 draws headerSurfaceContent. Every other mode
        // value, including a negative one, goes to the workspace icon function.
        switch (i) {
            case 0:
                return ZDAskZiaFeedbackSurfaceKt.headerSubmitButton(this.state, this.callback, rowScope, composer, iIntValue);
            case 1:
                return ZDAskZiaFeedbackSurfaceKt.headerSurfaceContent(this.state, this.callback, rowScope, composer, iIntValue);
            default:
                return ZDWorkspaceComponentsKt.composeAskZiaIcon(this.state, this.callback, rowScope, composer, iIntValue);
        }
    }
}
