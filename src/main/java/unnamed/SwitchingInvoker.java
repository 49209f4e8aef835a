/*
 * Two-argument Composer callback shared by seven content functions, with kind choosing which one
 * runs. Two untyped slots, two flags and two ints carry the captured arguments. Every constructor
 * fills the same fields, and invoke casts first and second to the types the chosen case expects,
 * so the stored objects must match the kind. Cases 2 and 4 ignore the incoming int and pass
 * spreadBits(changed | 1) along with defaults. The other cases forward changed, defaults, the
 * Composer and the incoming int unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ZDRefreshContainerKt;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.shareview.views.ShareViewFragmentKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingInvoker implements Function2 {

    public final int kind;

    /**
     * The type depends on kind. Kinds 0, 2 and 4 cast it to Modifier2, 1 to ShareViewPresenter, 3
     * to AnnotatedTextSource, 5 to Function0, and the default to the account state.
     */
    public final Object first;

    public final Object second;

    public final int changed;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int defaults;

    /**
     * This constructor stores the modifier as first and obj as second, which fits the cases that
     * cast first to Modifier2 (kinds 0, 2 and 4).
     */
    public SwitchingInvoker(Modifier2 modifier, boolean z, boolean z2, Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.first = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.second = obj;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A stored object of the wrong type only fails here, with a ClassCastException at
                // invoke time, not when the object is constructed.
                return PublishConfigurationsKt.publishConfigurationsContent((Modifier2) this.first, this.firstFlag, this.secondFlag, (Function1) this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShareViewFragmentKt.shareViewContent((ShareViewPresenter) this.first, (androidx.fragment.app.FragmentActivity) this.second, this.firstFlag, this.secondFlag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the cases that forward everything, here the Composer comes before the two
                // ints.
                DashboardReportKt.render((Modifier2) this.first, this.firstFlag, this.secondFlag, (TextConfig) this.second, composer, UiUtils.spreadBits(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                return ZDDiagnosticInsightsContentKt.diagnosticInsightsContent((AnnotatedTextSource) this.first, (AnnotatedTextSource) this.second, this.firstFlag, this.secondFlag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ColorUtils.render((Modifier2) this.first, this.firstFlag, this.secondFlag, (ColorPalette) this.second, composer2, UiUtils.spreadBits(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                return ZDRefreshContainerKt.refreshContainerContent(this.firstFlag, this.secondFlag, (Function0) this.first, (Function2) this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // Covers kind 6 and any value outside 0 to 5.
            default:
                return ZDSwitchAccountScreenKt.switchAccountContent((ZDSwitchAccountState) this.first, (Function1) this.second, this.firstFlag, this.secondFlag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * General constructor that stores its arguments in the order first, second, flags, then ints,
     * with the kind given last.
     */
    public SwitchingInvoker(Object obj, Object obj2, boolean z, boolean z2, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes the kind at 5, so case 5's casts of first to Function0 and second to Function2 always
     * match what is stored here.
     */
    public SwitchingInvoker(boolean z, boolean z2, Function0 reportVisitor, Function2 contentRenderer, int i, int i2) {
        this.kind = 5;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.first = reportVisitor;
        this.second = contentRenderer;
        this.changed = i;
        this.defaults = i2;
    }
}
