/*
 * Adapts one of three ZDAskZiaActivity composable callbacks to a two-argument Kotlin function, so
 * it can be passed wherever Compose expects a (Composer, Int) lambda. The variant fixed at
 * construction picks the callback on each invoke. The activity and RecordData captured at
 * construction are passed along with the composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.askzia.ZDAskZiaActivity;

import kotlin.jvm.functions.Function2;

public final class AskZiaActivityLambda implements Function2 {
    // Selects which activity callback this lambda forwards to.
    public final int variant;
    public final ZDAskZiaActivity activity;
    public final RecordData helper;

    public AskZiaActivityLambda(ZDAskZiaActivity zDAskZiaActivity, RecordData recordData, int i) {
        this.variant = i;
        this.activity = zDAskZiaActivity;
        this.helper = recordData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZDAskZiaActivity zDAskZiaActivity = this.activity;
        RecordData helper = this.helper;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ZDAskZiaActivity.showAskZiaThemedContent(zDAskZiaActivity, helper, composer, intValue);
            case 1:
                return ZDAskZiaActivity.showAskZiaScreen(zDAskZiaActivity, helper, composer, intValue);
            // Any variant other than 0 or 1 falls through to the content callback.
            default:
                return ZDAskZiaActivity.showAskZiaContent(zDAskZiaActivity, helper, composer, intValue);
        }
    }
}
