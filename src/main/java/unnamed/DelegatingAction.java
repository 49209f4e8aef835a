/*
 * Wraps a no-argument action as another no-argument function whose behavior is picked by type at
 * call time. For most types, invoke runs the wrapped action and returns Unit. For twelve types it
 * instead hands the action to a helper function in another file and returns whatever that helper
 * returns, so whether and how the action runs is decided there. The action and type are fixed at
 * construction.
 */
package unnamed;

import com.zoho.dashboards.components.ZDFilterKt;
import com.zoho.dashboards.components.ZDModifierExtensionsKt;
import com.zoho.dashboards.components.ZDPopupErrorKt;
import com.zoho.dashboards.dashboardView.new_.ZDMobileTabbedDashboardSwitcherKt;
import com.zoho.dashboards.reportView.viewComponents.ZDDataSetSelectViewKt;
import com.zoho.dashboards.settingView.views.ZDProductSettingsViewKt;
import com.zoho.dashboards.shareview.views.ZDLinkKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    /**
     * Types 4, 12, 13, 15, 16, 18, 19, 22, 23, 25, 26 and 27 go to helpers; the other cases from 0
     * to 28, and every value outside that range, run the action directly.
     */
    public final int type;
    public final Function0 action;

    public DelegatingAction(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                // The action's own result is discarded, and these branches return Unit regardless
                // of it.
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                // The helper's return value is passed straight through, so on these branches
                // callers of this wrapper can receive something other than Unit.
                return ZDDataSetSelectViewKt.callSelectionAction(function0);
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                return ZDDiagnosticInsightsContentKt.isExpandableTableOpen(function0);
            case 13:
                return ZDFilterKt.invokeFilterAction(function0);
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                return ZDLinkKt.onCopyLinkClick(function0);
            case 16:
                return ZDLinkKt.onShareLinkClick(function0);
            case 17:
                function0.invoke();
                return Unit.INSTANCE;
            case 18:
                return ZDMobileTabbedDashboardSwitcherKt.invokeItemAction(function0);
            case 19:
                return ZDMobileTabbedDashboardSwitcherKt.invokeSwitcherCallback(function0);
            case 20:
                function0.invoke();
                return Unit.INSTANCE;
            case 21:
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                return ZDModifierExtensionsKt.invokeAction(function0);
            case 23:
                return ZDNotificationsCardsKt.invokeIfNotNull(function0);
            case 24:
                function0.invoke();
                return Unit.INSTANCE;
            case 25:
                return ZDPopupErrorKt.invokePopupDismiss(function0);
            case 26:
                return ZDProductSettingsViewKt.invokeBackAction(function0);
            case 27:
                return ZDReportScreenKt.runShellAction(function0);
            case 28:
                function0.invoke();
                return Unit.INSTANCE;
            // Any unlisted type, including a negative one, behaves like the plain
            // run-and-return-Unit cases.
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
