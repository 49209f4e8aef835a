/*
 * No-argument supplier bound to a visual-settings view model. Kind 0 gives the initial settings, 1
 * the settings options, 2 the selected settings, 3 the visualization settings state, and any other
 * value the visualization settings options.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettingsKt;

import kotlin.jvm.functions.Function0;

public final class VisualSettingsLambda implements Function0 {
    public final int kind;
    public final ZDVisualSettingsViewModel model;

    public VisualSettingsLambda(ZDVisualSettingsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ZDVisualSettingsViewModel model = this.model;
        // Each call delegates again to the view model or helper, so results are not cached here.
        switch (kind) {
            case 0:
                return ZDVisualSettingsViewModel.provideInitialSettings(model);
            case 1:
                return ZDVisualSettingsViewModel.provideSettingsOptions(model);
            case 2:
                return ZDVisualSettingsViewModel.provideSelectedSettings(model);
            case 3:
                return ZDVisualizationSettingsKt.visualizationSettingsState(model);
            default:
                return ZDVisualizationSettingsKt.visualizationSettingsOptions(model);
        }
    }
}
