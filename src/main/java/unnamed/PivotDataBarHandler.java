/*
 * Routes a settings-screen callback for the pivot data bar to one of five ZDPivotDataBarSettingsKt
 * handlers, chosen by an index fixed at construction. Each call passes the held view model, the
 * data-bar settings and the argument, and returns the handler's result unchanged.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDPivotDataBarSettingsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOption;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class PivotDataBarHandler implements Function1 {
    /**
     * Selects the handler: 0 is bar alignment, 1 data alignment, 2 negative colour and 3 bar data
     * order.
     */
    public final int index;
    public final ZDVisualSettingsViewModel viewModel;
    public final unnamed.DataBar settings;

    /**
     * The index is the last argument. viewModel and settings are final and held for the object's
     * whole life, so every call passes the same two objects.
     */
    public PivotDataBarHandler(ZDVisualSettingsViewModel zDVisualSettingsViewModel, unnamed.DataBar dataBarConfig, int i) {
        this.index = i;
        this.viewModel = zDVisualSettingsViewModel;
        this.settings = dataBarConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object unit;
        // Indices 0, 1 and 3 cast the argument to ZDSegmentedOption, and index 2 casts it to
        // ZDColor. Any other index, negative or above 3, goes to the positive-colour handler. A
        // wrong argument type throws ClassCastException.
        switch (this.index) {
            case 0:
                unit = ZDPivotDataBarSettingsKt.onBarAlignmentSelected(this.viewModel, this.settings, (ZDSegmentedOption) obj);
                break;
            case 1:
                unit = ZDPivotDataBarSettingsKt.onDataAlignmentSelected(this.viewModel, this.settings, (ZDSegmentedOption) obj);
                break;
            case 2:
                unit = ZDPivotDataBarSettingsKt.onNegativeColorChanged(this.viewModel, this.settings, (ZDColor) obj);
                break;
            case 3:
                unit = ZDPivotDataBarSettingsKt.onBarDataOrderSelected(this.viewModel, this.settings, (ZDSegmentedOption) obj);
                break;
            default:
                unit = ZDPivotDataBarSettingsKt.onPositiveColorChanged(this.viewModel, this.settings, (ZDColor) obj);
                break;
        }
        // This class keeps no state that changes, so repeated calls with the same argument reach
        // the handler again each time.
        return unit;
    }
}
