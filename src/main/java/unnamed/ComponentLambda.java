/*
 * Wraps a three-argument composable content function as a (Composer, Int) Kotlin function. Variant
 * 0 renders it through the expandable diagnostic table, and any other variant renders it through
 * the settings surface card body. Each call passes the captured function, the composer and the
 * int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    /**
     * Content function handed to whichever composable the variant selects.
     */
    public final Function3 function;

    public ComponentLambda(Function3 function3, int i) {
        this.variant = i;
        this.function = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function3 function3 = this.function;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ZDDiagnosticInsightsContentKt.renderExpandableDiagnosticTable(function3, composer, intValue);
            default:
                return ZDSettingsSectionComponentsKt.surfaceCardBody(function3, composer, intValue);
        }
    }
}
