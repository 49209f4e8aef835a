/*
 * A two-argument composable callback that renders one of two screens for a stored view model.
 * Variant 0 gives DiagnosticsScreen and anything else gives VisualSettingsBar.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda2 implements Function2 {
    public final int variant;
    public final ReportInsightsViewModel viewModel;
    public final int changedFlags;

    /**
     * Mind the argument order: the flags come before the variant.
     */
    public ComposeDispatchLambda2(ReportInsightsViewModel reportInsightsViewModel, int i, int variant) {
        this.variant = variant;
        this.viewModel = reportInsightsViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (variant) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                // Bit 0 is set on the stored flags before UiUtils.spreadBits. The second invoke
                // argument is never read.
                int flagA = UiUtils.spreadBits(this.changedFlags | 1);
                ComposeListItemsKt.DiagnosticsScreen(viewModel, (Composer) a, flagA);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                int flagA = UiUtils.spreadBits(this.changedFlags | 1);
                VisualSettingsBarKt.VisualSettingsBar(viewModel, (Composer) a, flagA);
                return unit;
            }
        }
    }
}
