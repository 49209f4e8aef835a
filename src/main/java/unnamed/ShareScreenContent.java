/*
 * Replays one of two share screens as a function of a Composer and an Integer. Variant 0
 * recomposes the apply-permissions screen, and any other variant recomposes the
 * set-password-expiry screen. Both screens receive the same captured modifier, state, change
 * callback, two action callbacks and two flag words, followed by the Composer and the unboxed
 * Integer.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareSetPasswordExpiryScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ShareScreenContent implements Function2 {

    public final int variant;
    public final Modifier modifier;
    public final ShareScreenState state;
    public final Function1 onChange;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The variant is the last constructor argument, and the two ints before it are stored as
     * changedFlags and defaultFlags.
     */
    public ShareScreenContent(Modifier modifier, ShareScreenState shareScreenState, Function1 function1, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.state = shareScreenState;
        this.onChange = function1;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composeContext = (Composer) obj;
                // intValue throws NullPointerException if the Integer is null. Unlike the captured
                // flags, this value is forwarded exactly as received.
                int iIntValue = ((Integer) obj2).intValue();
                return ZDShareApplyPermissionsScreenKt.recomposeApplyPermissions(this.modifier, this.state, this.onChange, this.onFirstAction, this.onSecondAction, this.changedFlags, this.defaultFlags, composeContext, iIntValue);
            // Any variant other than 0 lands here, so a value such as 1 or -1 selects the
            // password-expiry screen.
            default:
                Composer composeContext2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return ZDShareSetPasswordExpiryScreenKt.recomposeSetPasswordExpiry(this.modifier, this.state, this.onChange, this.onFirstAction, this.onSecondAction, this.changedFlags, this.defaultFlags, composeContext2, iIntValue2);
        }
    }
}
