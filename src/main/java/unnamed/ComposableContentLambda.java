/*
 * One Function2 stands in for many composable lambdas that take a Composer and a changed Int. The
 * caseId fixed at construction selects the body, receiver is the captured object, and intParam is
 * the extra Int each body needs. Cases 0 to 2 find the interval of a lazy layout that holds a
 * global index, turn it into a local index and run that interval's item content, skipping when
 * Compose reports nothing changed. Cases 7, 8 and 16 return what the called function returns; all
 * other cases return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.common.ZDSingleTypeItemsBottomState;
import com.zoho.dashboards.components.zdGlobalMore.InfoItem;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerKt;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState;
import com.zoho.dashboards.reportView.viewComponents.ZDDataSetSelectViewKt;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseState;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemCardKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemInfoPopoverKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportPivotBridgeKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDWidgetContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int caseId;
    /**
     * A lazy-layout host in cases 0 to 2; otherwise the single argument handed to the called
     * composable.
     */
    public final Object receiver;
    /**
     * The item index in cases 0 to 2, and changed bits in cases 3 to 6, 9 to 15 and 17 onward; in
     * cases 7, 8 and 16 it is passed through unchanged.
     */
    public final int intParam;

    /**
     * The first int becomes intParam and the second becomes the case id, the reverse of the field
     * order.
     */
    public ComposableContentLambda(int i, int i2, Object obj) {
        this.caseId = i2;
        this.receiver = obj;
        this.intParam = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        boolean dirty = false;
        Unit unit = Unit.INSTANCE;
        int intParam = this.intParam;
        Object receiver = this.receiver;
        switch (caseId) {
            case 0:
                SlotHost slotHost = (SlotHost) receiver;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // Low bits equal to 2 (binary 10) mean no change was seen, so dirty stays false:
                // changed 2 gives false, while changed 3 gives true.
                if ((changed & 3) != 2) {
                    dirty = true;
                }
                if (composer.shouldExecute(dirty, changed & 1)) {
                    // Converts the global index to a local one: an interval starting at 10 with
                    // intParam 13 gives local index 3, which the item content receives.
                    OffsetEntry offsetEntry = slotHost.provider.intervals.intervalAt(intParam);
                    int localIndex = intParam - offsetEntry.startIndex;
                    ((BoxSlot) offsetEntry.content).itemContent.invoke(NoOpHandler2.INSTANCE, Integer.valueOf(localIndex), composer, 6);
                } else {
                    // Skipping jumps past the group, so the item's earlier output is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                RowHost rowHost = (RowHost) receiver;
                Composer rowComposer = (Composer) p1;
                int rowChanged = ((Integer) p2).intValue();
                if ((rowChanged & 3) != 2) {
                    dirty = true;
                }
                if (rowComposer.shouldExecute(dirty, rowChanged & 1)) {
                    // Same lookup as case 0, but the content runs with the host's own scope and
                    // changed value 0.
                    OffsetEntry rowEntry = rowHost.provider.intervals.intervalAt(intParam);
                    int rowIndex = intParam - rowEntry.startIndex;
                    ((RowSlot) rowEntry.content).itemContent.invoke(rowHost.scope, Integer.valueOf(rowIndex), rowComposer, 0);
                } else {
                    rowComposer.skipToGroupEnd();
                }
                return unit;
            case 2:
                ChipHost chipHost = (ChipHost) receiver;
                Composer chipComposer = (Composer) p1;
                int chipChanged = ((Integer) p2).intValue();
                if ((chipChanged & 3) != 2) {
                    dirty = true;
                }
                if (chipComposer.shouldExecute(dirty, chipChanged & 1)) {
                    // Reads the intervals through a getter and runs the content with a no-op
                    // listener as scope.
                    OffsetEntry chipEntry = chipHost.provider.getIntervals().intervalAt(intParam);
                    int chipIndex = intParam - chipEntry.startIndex;
                    ((ChipSlot) chipEntry.content).itemContent.invoke(NoOpListener.INSTANCE, Integer.valueOf(chipIndex), chipComposer, 0);
                } else {
                    chipComposer.skipToGroupEnd();
                }
                return unit;
            case 3:
                androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator popUpState = (androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator) receiver;
                Composer effectComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is forced on before spreading, e.g. 4 becomes 5. PopUntilScaffoldValueEffect is the
                // compiled body of material3-adaptive's ThreePaneScaffoldPredictiveBackHandler, which the restart runs.
                androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldPredictiveBackHandlerKt.ThreePaneScaffoldPredictiveBackHandler(popUpState, "PopUntilScaffoldValueChange", effectComposer, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 4:
                // Cases 4 to 20 are the restart lambdas of one-parameter composables: the receiver
                // is the parameter and intParam the changed bits, forced on in bit 0 as in case 3.
                ZDAxisPickerKt.ZDAxisSwapListView((ZDAxisSwapPickerState) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 5:
                ZDDataSetSelectViewKt.ZDDataSetSelectView((ZDSingleTypeItemsBottomState) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 6:
                ZDDefaultWorkspaceScreenKt.WorkspaceMenuRow((ZDMenuItem) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 7:
                // Unlike its neighbours, this case passes intParam unchanged along with p2's
                // changed bits and returns the callee's result instead of Unit; cases 8 and 16
                // follow the same pattern.
                return ZDDiagnosticInsightsContentKt.renderVisual((ChartInsightData) receiver, intParam, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ZDDiagnosticInsightsContentKt.renderListTitle((AnnotatedTextSource) receiver, intParam, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                ZDGlobalMoreViewKt.ZDInfoContainer((ZDGlobalMoreViewState) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 10:
                ZDGlobalMoreViewKt.ZDInfoItem((InfoItem) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 11:
                ZDHomeItemCardKt.ReportTypeIcon((ReportItemMeta) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 12:
                ZDHomeItemCardKt.ItemTypeIcon((ItemRef) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 13:
                ZDItemInfoPopoverKt.InfoDetailRow((InfoRow) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 14:
                ZDItemInfoPopoverKt.InfoPopoverContent((InfoPopoverData) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 15:
                NavigationTabItem navigationTabItem = (NavigationTabItem) receiver;
                Composer tabComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // p2 was unboxed above and then discarded, so only intParam's bits reach the tab
                // content.
                NavigationTabViews.tabItemContent(navigationTabItem, tabComposer, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 16:
                return ZDNotificationsScreenKt.renderEmptyView((NotificationListState) receiver, intParam, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                ZDOnPremiseScreenKt.ZDOnPremiseScreenPreview((ZDOnPremiseState) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 18:
                ZDReportPivotBridgeKt.RememberPivotBridgeRegistration((PivotTableModel) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            case 19:
                ZDShareApplyPermissionsScreenKt.ApplyPermissionsUserCard((SharedInfo) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
            default:
                // Case 20 and any unlisted case id fall through to the trend arrow.
                ZDWidgetContentKt.ZDTextCardTrendArrow((TextCard) receiver, (Composer) p1, UiUtils.spreadBits(intParam | 1));
                return unit;
        }
    }
}
