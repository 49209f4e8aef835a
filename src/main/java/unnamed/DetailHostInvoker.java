/*
 * A two-argument function that captures a model, an enabled flag, a callback and two resource ids,
 * then forwards them all with a Composer and an int to one of two detail-host functions. The kind
 * field picks the target: 0 calls the notification-preferences renderDetailHost, and any other
 * value calls the privacy-security rerunDetailHost, so the captured values must suit both.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesDetailHostKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityDetailHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailHostInvoker implements Function2 {
    public final int kind;
    public final ViewModelFactory2 model;
    public final boolean enabled;
    public final Function0 callback;
    public final int titleRes;
    public final int labelRes;

    public DetailHostInvoker(ViewModelFactory2 model, boolean enabled, Function0 callback, int titleRes, int labelRes, int kind) {
        this.kind = kind;
        this.model = model;
        this.enabled = enabled;
        this.callback = callback;
        this.titleRes = titleRes;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // The second argument arrives boxed and is unboxed before it is passed on with the
                // composer.
                int i = (Integer) p2;
                return ZDNotificationPreferencesDetailHostKt.renderDetailHost(this.model, this.enabled, this.callback, this.titleRes, this.labelRes, composer, i);
            }
            default: {
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                return ZDPrivacySecurityDetailHostKt.rerunDetailHost(this.model, this.enabled, this.callback, this.titleRes, this.labelRes, composer, i);
            }
        }
    }
}
