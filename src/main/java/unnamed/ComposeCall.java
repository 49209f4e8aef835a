/*
 * A two-argument callback that calls one of three composable functions, passing along a fixed
 * title and two callbacks together with the Composer and int it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.shareview.views.ZDLinkKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemInfoPopoverKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCall implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ComposeCall(String str, Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.title = str;
        this.onClick = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a boxed Integer, or the casts throw
        // ClassCastException; the Integer is unboxed before the call.
        switch (this.kind) {
            case 0:
                return ZDAskZiaScreenKt.copyMenuAction(this.title, this.onClick, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ZDItemInfoPopoverKt.popoverTopBarSlot(this.title, this.onClick, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
            // Kinds 0 and 1 select their own function; every other kind, negatives included, falls
            // through to the link header actions.
            default:
                return ZDLinkKt.ZDLinkHeaderActions(this.title, this.onClick, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
