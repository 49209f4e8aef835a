/*
 * Packs three five-argument callbacks into one Function5, chosen by classId. The two captured
 * objects are cast for each case and passed ahead of the invocation arguments. Case 0 treats both
 * captures as lists and calls DiagnosticTableContent2. Case 1 passes a view model and route args
 * to composeCreateUnder. Any other id calls forwardContentColorChange on a widget with a
 * Function4.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.view.View;

import com.zoho.dashboards.dashboardView.new_.ZDashSpecialWidget;
import com.zoho.dashboards.zdapp.navigation.ZDWorkspaceRouteArgs;
import com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivity;
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDCreateUnderViewModel;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ComposableDispatcher implements Function5 {
    public final int classId;
    /**
     * The field names come from case 0, but each case casts the first capture to its own type: a
     * List, a view model or a widget.
     */
    public final Object $this_DiagnosticTableContentComposable;
    public final Object $this_askZia;

    public ComposableDispatcher(int i, Object obj, Object obj2) {
        this.classId = i;
        this.$this_DiagnosticTableContentComposable = obj;
        this.$this_askZia = obj2;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Each cast throws ClassCastException if the arguments don't match the types the selected
        // case expects.
        switch (this.classId) {
            case 0:
                List list = (List) this.$this_DiagnosticTableContentComposable;
                return ZDDiagnosticInsightsContentKt.DiagnosticTableContent2(list, (List) this.$this_askZia, (Resolver) obj, (Integer) obj2, (Integer) obj3, (Composer) obj4, (Integer) obj5);
            case 1:
                return ZDWorkspaceActivity.composeCreateUnder((ZDCreateUnderViewModel) this.$this_DiagnosticTableContentComposable, (ZDWorkspaceRouteArgs) this.$this_askZia, (Long) obj, (Function1) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            default:
                Function4 function4 = (Function4) this.$this_askZia;
                return ZDashSpecialWidget.forwardContentColorChange((ZDashSpecialWidget) this.$this_DiagnosticTableContentComposable, function4, (View) obj, (Float) obj2, (Integer) obj3, (Boolean) obj4, (Integer) obj5);
        }
    }
}
