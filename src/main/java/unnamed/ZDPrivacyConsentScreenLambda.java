/*
 * Stores the arguments of a composable consent screen call so that it can be replayed later
 * through invoke with a Composer and an Integer. The constructor chosen fixes which of two screen
 * functions is called. Both get modifier, state, onResult and both ints, followed by the composer
 * and the integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentScreenState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZDPrivacyConsentScreenLambda implements Function2 {
    public final int $arity;
    public final ZDPrivacyConsentScreenState state;
    public final Function1 onResult;
    public final Modifier2 modifier;
    /**
     * changed and changed2 pass through unchanged as the fourth and fifth arguments of whichever
     * function is called.
     */
    public final int changed;
    public final int changed2;

    public ZDPrivacyConsentScreenLambda(ZDPrivacyConsentScreenState zDPrivacyConsentScreenState, Function1 function1, Modifier2 modifier2, int i, int i2) {
        this.$arity = 0;
        this.state = zDPrivacyConsentScreenState;
        this.onResult = function1;
        this.modifier = modifier2;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Sets the same fields as the first constructor but takes the modifier first; only the stored
     * variant differs.
     */
    public ZDPrivacyConsentScreenLambda(Modifier2 modifier2, ZDPrivacyConsentScreenState zDPrivacyConsentScreenState, Function1 function1, int i, int i2) {
        this.$arity = 1;
        this.modifier = modifier2;
        this.state = zDPrivacyConsentScreenState;
        this.onResult = function1;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $arity 0, from the first constructor, calls showConsentScreen. Any other value calls
        // ZDPrivacyConsentScreen. obj must be a Composer and obj2 an Integer.
        int variant = this.$arity;
        if (variant != 0) {
            Composer c = (Composer) obj;
            int intValue = (Integer) obj2;
            return ZDPrivacyConsentScreenKt.ZDPrivacyConsentScreen(this.modifier, this.state, this.onResult, this.changed, this.changed2, c, intValue);
        }
        Composer c2 = (Composer) obj;
        int intValue2 = (Integer) obj2;
        return ZDPrivacyConsentScreenKt.showConsentScreen(this.modifier, this.state, this.onResult, this.changed, this.changed2, c2, intValue2);
    }
}
