/*
 * Packs many one-argument callbacks into one Function1 class and chooses among them by the `which`
 * value fixed at construction. Each invoke casts the argument to the type its case expects, then
 * forwards it to a static helper of a report, settings or share screen, or builds a small result
 * inline. One class thereby serves as list keys, no-op handlers, offset functions and a semantics
 * block. An argument of the wrong type for the chosen case fails with ClassCastException. Every
 * value other than 0 to 28 reaches the last branch, which produces a column key from a map.
 */
package unnamed;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.common.ZDSingleTypeItemsBottomState;
import com.zoho.dashboards.zdapp.settings.data.ZDSettingsDataStore;
import com.zoho.dashboards.zdfeature.home.handler.ZDSharedViewEventHandler;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDSelectionTooltipCardKt;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportViewShellKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDTableContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareContactsProviderScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.zoho.zdcore.share.datamodals.AccessOptions;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ComposeFunctionRouter implements Function1 {
    /**
     * Values 0 to 28 pick a specific case; any other value falls to the default column-key case.
     */
    public final int which;

    public ComposeFunctionRouter(int i) {
        this.which = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 6 forward to report-screen helpers, 7 and 8 to the view shell's enter and
        // exit offsets, 11 to 15 to settings, and 16 to 25 to share screens.
        switch (this.which) {
            case 0:
                return ZDReportScreenKt.noOpStringCallback((String) obj);
            case 1:
                return ZDReportScreenKt.noOpTextCallback((String) obj);
            case 2:
                return ZDReportScreenKt.noOpIndexCallback((Integer) obj);
            case 3:
                return ZDReportScreenKt.noOpChartCallback((ZChart) obj);
            case 4:
                return ZDReportScreenKt.noOpActionCallback((Function0) obj);
            case 5:
                return ZDReportScreenKt.noOpPositionCallback((Integer) obj);
            case 6:
                return ZDReportScreenKt.noOpMapCallback((MapLike) obj);
            case 7:
                return ZDReportViewShellKt.negateEnterOffset((Integer) obj);
            case 8:
                return ZDReportViewShellKt.negateExitOffset((Integer) obj);
            // Passes the semantics receiver to br6.d and yields Unit, since a semantics block
            // returns nothing.
            case 9: {
                SemanticsPropertyReceiver constrainScope = (SemanticsPropertyReceiver) obj;
                br6.d(constrainScope);
                return Unit.INSTANCE;
            }
            case 10:
                return ZDSelectionTooltipCardKt.tooltipEntryKey((ZDTooltipEntry) obj);
            case 11:
                return ZDSettingsDataStore.ignorePivotWebViewSync((Boolean) obj);
            case 12:
                return ZDSettingsDataStore.ignoreBooleanSetting((Boolean) obj);
            case 13:
                return ZDSettingsDataStore.ignoreToggleSetting((Boolean) obj);
            case 14:
                return ZDSettingsListPaneKt.isThemeModeSelected((ZDSettingsThemeMode) obj);
            case 15:
                return ZDSettingsListPaneKt.ignoreMenuItem((ZDSettingsItem) obj);
            case 16:
                return ZDShareApplyPermissionsScreenKt.permissionSetKey((AccessOptions) obj);
            case 17:
                return ZDShareApplyPermissionsScreenKt.ignoreConfigAction((ConfigAction) obj);
            // Builds a two-element array, name first and id second, and hands it to sp1.D; the
            // element order is part of the result.
            case 18: {
                String[] ss = new String[2];
                ZDShareSearchItem data = (ZDShareSearchItem) obj;
                ss[0] = data.name;
                ss[1] = data.id;
                return sp1.D(ss);
            }
            case 19:
                return ZDShareContactsProviderScreenKt.searchItemKey((ZDShareSearchItem) obj);
            case 20:
                return ZDShareEditSharedDetailsScreenKt.ignorePreviewAction((ConfigAction) obj);
            case 21:
                return ZDShareEditSharedDetailsScreenKt.sharedInfoKey((SharedInfo) obj);
            case 22:
                return ZDShareEditSharedDetailsScreenKt.ignoreSharedInfo((SharedInfo) obj);
            // Only the sharedTo value of the SharedInfo is passed on, to sp1.C.
            case 23: {
                SharedInfo data3 = (SharedInfo) obj;
                return sp1.C(data3.sharedTo);
            }
            case 24:
                return ZDShareUrlPermalinkEmbedScreenKt.permalinkKey((String) obj);
            case 25:
                return ZDShareUrlPermalinkEmbedScreenKt.embedCodeKey((String) obj);
            case 26:
                // Forwards a report-deleted event to the companion of the shared-view event
                // handler.
                return ZDSharedViewEventHandler.Companion.onReportDeleted((ReportDeletedEvent) obj);
            case 27:
                // Unlike the other cases, the argument goes through without a cast.
                return ZDSingleTypeItemsBottomState.itemKey(obj);
            case 28:
                return ZDTableContentKt.rowKey((MapLike) obj);
            // Reached for 29 and for any out-of-range value; the argument must be a MapLike.
            default:
                return ZDTableContentKt.columnKey((MapLike) obj);
        }
    }
}
