/*
 * Compose lambda for the share screens that restarts one composable section chosen by variant. It
 * passes the captured state, click handler and change mask, plus the Composer and int given on
 * each call. Every branch passes the same five arguments in the same order and returns the
 * callee's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareSetPasswordExpiryScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareThisViewScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareScreenComposeDispatcher
implements Function2 {
    public final int variant;
    public final ShareScreenState $state;
    public final Function1 onClick;
    public final int $$changed;

    /**
     * The variant is the last constructor argument but is stored first; its value decides which
     * section invoke restarts.
     */
    public ShareScreenComposeDispatcher(ShareScreenState shareScreenState, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.$state = shareScreenState;
        this.onClick = function1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        Composer composer = (Composer)object;
        int changed = (Integer)object2;
        // Variants 0 to 3 use the password and expiry screen functions: password section, expiry
        // section, the full screen and expiry options. Variant 4 uses the share-this-view screen,
        // and 5 and 6 the permalink and embed sections. Variant 7 and any other value fall to the
        // URL section.
        switch (variant) {
            case 0: {
                return ZDShareSetPasswordExpiryScreenKt.passwordSectionRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            case 1: {
                return ZDShareSetPasswordExpiryScreenKt.expirySectionRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            case 2: {
                return ZDShareSetPasswordExpiryScreenKt.passwordExpiryScreenRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            case 3: {
                return ZDShareSetPasswordExpiryScreenKt.expiryOptionsRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            case 4: {
                return ZDShareThisViewScreenKt.shareThisViewRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            case 5: {
                return ZDShareUrlPermalinkEmbedScreenKt.permalinkSectionRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            case 6: {
                return ZDShareUrlPermalinkEmbedScreenKt.embedSectionRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
            default: {
                return ZDShareUrlPermalinkEmbedScreenKt.urlSectionRestart(this.$state, this.onClick, this.$$changed, composer, changed);
            }
        }
    }
}
