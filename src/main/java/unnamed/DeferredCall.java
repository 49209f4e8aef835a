/*
 * Packs the arguments of one of seven calls into a no-argument function so the call can run later.
 * The variant number set by the constructor picks, in invoke, which target gets the stored values.
 * Four object slots and one boolean hold the arguments, and each constructor fills them in its own
 * order, so what a slot means depends on the variant. invoke casts the slots back to the types
 * that variant's constructor took and returns whatever the target returns.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.components.AnimatedFragmentKt;
import com.zoho.dashboards.dashboardView.new_.ZDashMapView;
import com.zoho.dashboards.dashboardView.new_.ZDashWebProvider;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.shareview.views.ShareScreenKt;
import com.zoho.dashboards.shareview.views.ShareScreenOutActions;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheetKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class DeferredCall implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * Generic constructor for variants that have no typed constructor (2, 3 and 4 in invoke). The
     * caller supplies the variant and must pass slot values whose types match the casts in that
     * case, or invoke throws ClassCastException.
     */
    public DeferredCall(boolean z, Function function, Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.flag = z;
        this.first = function;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * Variant 5. The second function goes to fourth and the state goes to third, which matches the
     * argument order used in case 5.
     */
    public DeferredCall(FolderIds folderIds, Function1 function1, boolean z, Function1 function12, MutableState mutableState3) {
        this.variant = 5;
        this.first = folderIds;
        this.second = function1;
        this.flag = z;
        this.fourth = function12;
        this.third = mutableState3;
    }

    /**
     * Variant 0. The dispatcher is stored last, in fourth, to match the argument order of case 0.
     */
    public DeferredCall(VisibilityState visibilityState, boolean z, CoroutineScope coroutineScope, MutableState mutableState3, BackPressDispatcher backPressDispatcher) {
        this.variant = 0;
        this.first = visibilityState;
        this.flag = z;
        this.second = coroutineScope;
        this.third = mutableState3;
        this.fourth = backPressDispatcher;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // The casts here undo each constructor's slot assignment. Changing a constructor's slot
        // order without changing its case breaks the call at runtime.
        switch (this.variant) {
            case 0:
                return AnimatedFragmentKt.c((VisibilityState) this.first, this.flag, (CoroutineScope) this.second, (MutableState) this.third, (BackPressDispatcher) this.fourth);
            case 1:
                return ShareScreenKt.r(this.flag, (CoroutineScope) this.second, (ShareScreenOutActions) this.first, (ActionHandler3) this.fourth, (MutableState) this.third);
            case 2:
                // Variant 2 builds a new ResizableState on every invoke instead of forwarding to a
                // function.
                return new ResizableState(this.flag, (Function0) this.first, (Function0) this.second, (SheetValue) this.third, (Function1) this.fourth);
            case 3:
                return ZDAskZiaActionEntriesKt.b0(this.flag, (Function1) this.first, (ZDAskZiaActionEntry) this.second, (Function1) this.third, (State) this.fourth);
            case 4:
                return ZDDrillDownBySheetKt.m(this.flag, (Function1) this.first, (String) this.second, (Function1) this.third, (PreparedDrillColumn) this.fourth);
            case 5:
                return ZDWorkspaceScreenKt.G((FolderIds) this.first, (Function1) this.second, this.flag, (Function1) this.fourth, (MutableState) this.third);
            // Any variant outside 0–5 reaches this branch. Only the ZDashMapView constructor sets
            // 6.
            default:
                obj = ZDashMapView.g((ZDashMapView) this.first, (ReportProperties) this.second, (DashWebLayoutItemInfo) this.third, (ZDashWebProvider) this.fourth, this.flag);
                return obj;
        }
    }

    /**
     * Variant 1. The actions object is kept in first, although case 1 passes it as the third
     * argument.
     */
    public DeferredCall(boolean z, CoroutineScope coroutineScope, ShareScreenOutActions shareScreenOutActions, ActionHandler3 actionHandler3, MutableState mutableState3) {
        this.variant = 1;
        this.flag = z;
        this.second = coroutineScope;
        this.first = shareScreenOutActions;
        this.fourth = actionHandler3;
        this.third = mutableState3;
    }

    public DeferredCall(ZDashMapView zDashMapView, ReportProperties reportProperties, DashWebLayoutItemInfo dashWebLayoutItemInfo, ZDashWebProvider zDashWebProvider, boolean z) {
        this.variant = 6;
        this.first = zDashMapView;
        this.second = reportProperties;
        this.third = dashWebLayoutItemInfo;
        this.fourth = zDashWebProvider;
        this.flag = z;
    }
}
