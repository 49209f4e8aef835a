/*
 * Holds up to six captured values plus a kind number and, when invoked with three arguments,
 * dispatches on that kind. The constructors fill the slots, and invoke casts each slot back to the
 * type its case expects, so the kind and the slot contents must agree. Kinds 0 and 5 render inline
 * with the Compose skip-or-execute pattern. Kind 1 forwards to a report data handler, and the
 * others forward to screen functions with the three call-time arguments appended.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties;
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxHostKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartDetailUiModel;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartUiModel;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashViewModel;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ComposeContentLambda7 implements Function3 {
    /**
     * Selects the branch in invoke; any value outside 0 to 5 falls to the default branch, which
     * builds a workspace move destination.
     */
    public final int kind;
    /**
     * The six slots are untyped and their meaning changes per kind; the case in invoke that reads
     * them defines each slot's type.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object sixth;
    public final Object fifth;

    /**
     * Fixes kind 2; the loader goes to the second slot and the callback to the third, the order in
     * which case 2 reads them back.
     */
    public ComposeContentLambda7(ZDNotificationsViewModel zDNotificationsViewModel, Function0 function0, MessageLoader messageLoader, Function1 function1, Function2 function2, Function2 function22) {
        this.kind = 2;
        this.first = zDNotificationsViewModel;
        this.third = function0;
        this.second = messageLoader;
        this.fourth = function1;
        this.fifth = function2;
        this.sixth = function22;
    }

    /**
     * The caller picks the kind, and the arguments fill slots one to six in order, so they must
     * match the casts in that kind's case.
     */
    public ComposeContentLambda7(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    /**
     * Fixes kind 4; the second and third slots are swapped as in the kind 2 constructor, and the
     * last two states go to the sixth and fifth slots, the crossed order case 4 reads.
     */
    public ComposeContentLambda7(ZDTrashViewModel zDTrashViewModel, Function0 function0, Function1 function1, MutableState mutableState3, MutableState mutableState32, MutableState mutableState33) {
        this.kind = 4;
        this.first = zDTrashViewModel;
        this.third = function0;
        this.second = function1;
        this.fourth = mutableState3;
        this.sixth = mutableState32;
        this.fifth = mutableState33;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            case 0: {
                androidx.navigation.NavHostController viewStateHolder = (androidx.navigation.NavHostController) this.first;
                ReportInsightsViewModel reportInsightsViewModel = (ReportInsightsViewModel) this.second;
                Function0 function0 = (Function0) this.third;
                ZDHostState zDHostModel = (ZDHostState) this.fourth;
                MutableState mutableState2 = (MutableState) this.fifth;
                MutableState mutableState3 = (MutableState) this.sixth;
                Resolver resolver = (Resolver) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                resolver.getClass();
                // z is true unless bit 0 is clear and bit 16 is set; for example flags 16 give 16
                // & 17 == 16, so z stays false and the composer may skip.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    ModifierElement modifierElement = ModifierExtensions.defaultBorder;
                    // Four fixed callbacks are created once and remembered, so recompositions
                    // reuse the same instances; the Empty marker means nothing is stored in that
                    // slot yet.
                    Object f = composerImpl.rememberedValue();
                    Object multiTypeAdapter = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (f == multiTypeAdapter) {
                        f = new DbQueryFunction(12);
                        composerImpl.updateRememberedValue(f);
                    }
                    Function1 function1 = (Function1) f;
                    Object f2 = composerImpl.rememberedValue();
                    if (f2 == multiTypeAdapter) {
                        f2 = new DbQueryFunction(13);
                        composerImpl.updateRememberedValue(f2);
                    }
                    Function1 function12 = (Function1) f2;
                    Object f3 = composerImpl.rememberedValue();
                    if (f3 == multiTypeAdapter) {
                        f3 = new DbQueryFunction(14);
                        composerImpl.updateRememberedValue(f3);
                    }
                    Function1 function13 = (Function1) f3;
                    Object f4 = composerImpl.rememberedValue();
                    if (f4 == multiTypeAdapter) {
                        f4 = new DbQueryFunction(15);
                        composerImpl.updateRememberedValue(f4);
                    }
                    Function1 function14 = (Function1) f4;
                    // The dispatch callback is rebuilt only when one of these inputs changes or
                    // nothing is remembered yet; the callback and state go through changed, the
                    // other objects through changedInstance.
                    boolean changed = composerImpl.changedInstance(reportInsightsViewModel) | composerImpl.changed(function0) | composerImpl.changedInstance(zDHostModel) | composerImpl.changedInstance(viewStateHolder) | composerImpl.changed(mutableState2);
                    Object f5 = composerImpl.rememberedValue();
                    if (changed || f5 == multiTypeAdapter) {
                        f5 = new DispatchLambda(reportInsightsViewModel, function0, zDHostModel, viewStateHolder, mutableState3, mutableState2, 7);
                        composerImpl.updateRememberedValue(f5);
                    }
                    // Renders the diagnose content with the string diagnose_loading, the default
                    // border modifier, the four fixed callbacks and the dispatch callback; the
                    // trailing integers are packed flags.
                    NetworkUtils.diagnoseContent(viewStateHolder, "diagnose_loading", modifierElement, function1, function12, function13, function14, (Function1) f5, composerImpl, 115016064, 24);
                } else {
                    // Skipping reuses what this group emitted last time instead of running the
                    // body again.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
                // Passes the six captured values, then the report properties, error type and
                // string given at call time, and returns the handler's result as is.
                return DashboardInteractor.handleReportDataResult((Map) this.first, (DashboardInteractor) this.second, (ZDDashboardViewThemeProperties) this.third, (Function2) this.fourth, (ReportProperties) this.fifth, (Function2) this.sixth, (ReportProperties) obj, (ErrorType) obj2, (String) obj3);
            case 2:
                // Forwards to the notifications screen, with the call-time callback, composer and
                // flags after the captured values.
                return ZDNotificationsInboxHostKt.invokeNotificationsScreen((ZDNotificationsViewModel) this.first, (Function0) this.third, (MessageLoader) this.second, (Function1) this.fourth, (Function2) this.fifth, (Function2) this.sixth, (Function0) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ZDTipsScreenKt.runScreenContent((TipsScreenState) this.first, (ZDTipsChartUiModel) this.second, (TipsChartState) this.third, (List) this.fourth, (Function1) this.fifth, (ZDTipsChartDetailUiModel) this.sixth, (SizeMetrics) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                // The fourth and fifth slots are read as State although this kind's constructor
                // takes MutableState, which is a subtype.
                return ZDTrashScreenKt.renderScreenBody((ZDTrashViewModel) this.first, (Function0) this.third, (Function1) this.second, (State) this.fourth, (MutableState) this.sixth, (State) this.fifth, (Resolver) obj, (Composer) obj2, (Integer) obj3);
            case 5: {
                TextAlignment textAlignment5 = (TextAlignment) this.first;
                PivotCell pivotCell = (PivotCell) this.second;
                CellStyle2 cellInfo = (CellStyle2) this.third;
                KPIRow kPIRow = (KPIRow) this.fourth;
                TextFunctionRow textFunctionRow = (TextFunctionRow) this.fifth;
                PivotStructDetail pivotStructDetail = (PivotStructDetail) this.sixth;
                TextAlignment textAlignment52 = (TextAlignment) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // When bits 2 and 4 carry no status from the caller, the alignment's ordinal is
                // compared, with -1 for null, setting bit 4 if it changed or bit 2 if not.
                if ((intValue2 & 6) == 0) {
                    int ordinal = textAlignment52 == null ? -1 : textAlignment52.ordinal();
                    intValue2 |= ((Composer) composer2).changed(ordinal) ? 4 : 2;
                }
                // Example: incoming flags 16 with an unchanged alignment become 18, and 18 & 19 ==
                // 18, so z stays false and the composer may skip; a changed alignment gives 20 and
                // forces the body.
                if ((intValue2 & 19) != 18) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z, 1 & intValue2)) {
                    // A null call-time alignment falls back to the captured one from the first
                    // slot.
                    DashboardReportKt.ReportValueItem(pivotCell, cellInfo, kPIRow, textFunctionRow, textAlignment52 == null ? textAlignment5 : textAlignment52, pivotStructDetail, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Passes the captured move callback, folder ids, report, move sheet and two
                // callbacks, then the call-time resolver, composer and flags.
                return ZDWorkspaceScreenKt.moveDestinationContent((Function8) this.first, (FolderIds) this.second, (ReportBase) this.third, (ZDFolderOpsSheet.Move) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Resolver) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
