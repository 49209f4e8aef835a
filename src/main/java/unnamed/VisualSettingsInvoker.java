/*
 * Turns a three-argument function call into one of two visualization settings composables, with
 * the target chosen by which constructor ran. Both constructors take the same four values in a
 * different parameter order. The first constructor sets kind 0, so invoke calls
 * renderVisualOptionSettings. The second sets kind 1, so invoke calls renderSettingsContent. Each
 * call gets the captured values plus the scope, composer and unboxed changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettingsKt;
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class VisualSettingsInvoker implements Function3 {
    public final Context context;
    public final ReportCellTypography typography;
    public final ZDVisualSettingsViewModel viewModel;
    public final Function1 onChange;
    public final int kind;

    public VisualSettingsInvoker(Context context, ReportCellTypography typography, ZDVisualSettingsViewModel viewModel, Function1 onChange) {
        this.kind = 0;
        this.context = context;
        this.typography = typography;
        this.viewModel = viewModel;
        this.onChange = onChange;
    }

    public VisualSettingsInvoker(ZDVisualSettingsViewModel viewModel, Context context, ReportCellTypography typography, Function1 onChange) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.context = context;
        this.typography = typography;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope is cast to xp for kind 0 and to Resolver otherwise. The caller must pass the
        // scope type that matches the constructor used, or the cast throws.
        switch(this.kind) {
            case 0: {
                return ZDVisualizationSettingsKt.renderVisualOptionSettings(this.context, this.typography, this.viewModel, this.onChange, ((xp)scope), ((Composer)composer), ((int)(((Integer)changed))));
            }
            default: {
                return ZDVisualizationSettingsKt.renderSettingsContent(this.viewModel, this.context, this.typography, this.onChange, ((Resolver)scope), ((Composer)composer), ((int)(((Integer)changed))));
            }
        }
    }
}
