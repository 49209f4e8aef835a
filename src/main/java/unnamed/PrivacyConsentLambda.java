/*
 * Compose content lambda for the privacy-consent screen whose id, fixed at construction, picks the
 * target: 0 calls screenBody and any other id calls popupContent, each given the stored state, the
 * action callback and the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentScreenState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrivacyConsentLambda implements Function2 {
    public final int id;
    public final ZDPrivacyConsentScreenState state;
    public final Function1 onAction;

    public PrivacyConsentLambda(ZDPrivacyConsentScreenState zDPrivacyConsentScreenState, Function1 function1, int i) {
        this.id = i;
        this.state = zDPrivacyConsentScreenState;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.id;
        Function1 onAction = this.onAction;
        ZDPrivacyConsentScreenState screenState = this.state;
        Composer composer = (Composer) composerArg;
        // The second argument arrives boxed and must be an Integer, or the cast fails; it is
        // forwarded as the changed bitmask Compose passes to composable functions.
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return ZDPrivacyConsentScreenKt.screenBody(screenState, onAction, composer, intValue);
            default:
                return ZDPrivacyConsentScreenKt.popupContent(screenState, onAction, composer, intValue);
        }
    }
}
