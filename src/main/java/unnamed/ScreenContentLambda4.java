package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.dashboardView.view.ScreenshotViewsKt;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSignOutDialogsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareSetPasswordExpiryScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wraps one of seven composable screens or dialogs as a (Composer, Int) function; each takes a
 * confirm callback, a dismiss callback and a changed int. mode picks the target: 0 screenshot
 * views, 1 the feedback surface, 2 the on-premise screen, 3 the sign-out dialog, 4 apply
 * permissions, 5 edit shared details, and any other value password expiry. invoke forwards the
 * captured values, then the composer and int, unchanged.
 */
public final class ScreenContentLambda4 implements Function2 {
    public final int mode;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * mode comes last here although it is read first in invoke, so callers must pass the screen
     * selector as the final argument.
     */
    public ScreenContentLambda4(Function0 onConfirm, Function0 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, or unboxing throws NullPointerException.
        int intValue = (Integer) obj2;
        // Any value outside 0 to 5, negatives included, falls through to setPasswordExpiryContent.
        switch (this.mode) {
            case 0:
                return ScreenshotViewsKt.screenshotViewsContent(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            case 1:
                return ZDAskZiaFeedbackSurfaceKt.feedbackSurfaceContent(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            case 2:
                return ZDOnPremiseScreenKt.onPremiseScreenContent(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            case 3:
                return ZDSettingsSignOutDialogsKt.signOutDialog(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            case 4:
                return ZDShareApplyPermissionsScreenKt.applyPermissionsContent(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            case 5:
                return ZDShareEditSharedDetailsScreenKt.editSharedDetailsContent(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            default:
                return ZDShareSetPasswordExpiryScreenKt.setPasswordExpiryContent(this.onConfirm, this.onDismiss, this.changed, composer, intValue);
        }
    }
}
