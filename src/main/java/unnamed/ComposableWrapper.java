/*
 * Holds up to four captured objects, two int values and a selector, and replays one of twenty-nine
 * composable calls when invoke(p1, p2) runs. Each constructor puts its arguments into the first to
 * fourth slots in its own order. The matching case in invoke then casts them back and passes them
 * in the callee's parameter order. p1 is always used as the Composer. Cases whose callee returns a
 * value pass that value back. Cases 1, 5, 13, 20 and 21 call a callee with no result and return
 * Unit.INSTANCE. Every field is final, so one instance always replays the same call with the same
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.common.ZDBottomSheetState;
import com.zoho.dashboards.components.ZDBottomSheetKt;
import com.zoho.dashboards.shareview.views.AccessURLOptionType;
import com.zoho.dashboards.shareview.views.AccessWithURLScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.viewmodel.ZDDashboardViewModel;
import com.zoho.dashboards.zdfeature.filter.ui.editor.DateRangeFilterEditorKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeDialogsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationSharedViewsScreenKt;
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollBarKt;
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollWindow;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDColorItemKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettingsKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewCellKt;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDSelectionTooltipCardKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDChartViewKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps;

// Restart callback shared by several composables; switchId selects which composable
// is called again with the captured arguments.
public final class ComposableWrapper implements Function2 {
    /**
     * Values 0 to 28 pick the matching case in invoke. Any other value, including a negative one,
     * falls through to VisualizationSettings. The constructors at 82 and 87 fix it at 13 and 15,
     * and the others take it from their last argument g.
     */
    public final int switchId;

    /**
     * In cases 1, 5, 20 and 21 this is passed as given, and changed is the value that gets
     * rewritten. In case 13 this value is rewritten instead: its low bit is set and it goes
     * through UiUtils.spreadBits.
     */
    public final int changedFlags;
    /**
     * Most cases forward this unchanged before the Composer. Cases 1, 5, 20 and 21 forward changed
     * | 1 through UiUtils.spreadBits. Case 13 passes it as ChipGroup's third ordinary argument,
     * not as a flag.
     */
    public final int changed;

    /**
     * The slots are untyped, so a value of the wrong type fails with ClassCastException only when
     * invoke casts it, not when the wrapper is built. Where a case takes a Modifier2, most
     * constructors place it here.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The two Function1 arguments are swapped: c goes to fourth and d to third. Case 16 passes
     * fourth and then third, so DashboardScreen receives c then d in their original order. Case 27
     * reads them the same way.
     */
    public ComposableWrapper(Object a, Object b, Function1 c, Function1 d, int e, int f, int g) {
        switchId = g; first = a; second = b; third = d; fourth = c; changed = e; changedFlags = f;
    }

    /**
     * Stores every argument in the order given, for cases that read first to fourth in order.
     */
    public ComposableWrapper(Object a, Object b, Object c, Object d, int e, int f, int g) {
        switchId = g; first = a; second = b; third = c; fourth = d; changed = e; changedFlags = f;
    }

    /**
     * The Modifier2 argument d moves into first, and a, b, c shift to second, third, fourth. Case
     * 7 reads second, third, fourth, first, which restores a, b, c, d.
     */
    public ComposableWrapper(Object a, Object b, Object c, Modifier2 d, int e, int f, int g) {
        switchId = g; first = d; second = a; third = b; fourth = c; changed = e; changedFlags = f;
    }

    /**
     * The Modifier2 c moves into first. Case 10 reads second, third, first, fourth, so BottomSheet
     * receives a, b, c, d as passed here.
     */
    public ComposableWrapper(Object a, Object b, Modifier2 c, Function2 d, int e, int f, int g) {
        switchId = g; first = c; second = a; third = b; fourth = d; changed = e; changedFlags = f;
    }

    /**
     * The Modifier2 b moves into first and a moves into second. Case 12 reads second, first,
     * third, fourth, which gives ChartView a, b, c, d in order.
     */
    public ComposableWrapper(Object a, Modifier2 b, Object c, Function d, int e, int f, int g) {
        switchId = g; first = b; second = a; third = c; fourth = d; changed = e; changedFlags = f;
    }

    /**
     * b goes to fourth, c to third and the Modifier2 d to first. Case 9 reads second, fourth,
     * third, first, so PromptCard receives a, b, c, d.
     */
    public ComposableWrapper(Object a, Function1 b, Function c, Modifier2 d, int e, int f, int g) {
        switchId = g; first = d; second = a; third = c; fourth = b; changed = e; changedFlags = f;
    }

    /**
     * Fixed to case 13. Here e is stored in changed but is really ChipGroup's third argument,
     * while f is the value that case 13 turns into flags.
     */
    public ComposableWrapper(Modifier2 a, ArrayList b, int e, Function0 c, ChipStyle d, int f) {
        switchId = 13; first = a; second = b; third = c; fourth = d; changed = e; changedFlags =
                f;
    }

    /**
     * Fixed to case 15. The order is first=a, second=c, third=d, fourth=b. Case 15 reads first,
     * fourth, second, third, giving ColorPickerRow a, b, c, d.
     */
    public ComposableWrapper(ZDColor a, Function1 b, Function0 c, String d, int e, int f) {
        switchId = 15; first = a; fourth = b; second = c; third = d; changed = e; changedFlags =
                f;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchId) {
            case 0:
                return AccessWithURLScreenKt.PublicAccessOption((Modifier2) first, (AccessUrlState) second,
                        (AccessURLOptionType.PublicType) third, (Function1) fourth, changed, changedFlags,
                        (Composer) p1, (Integer) p2);
            // The low bit of changed is forced on before spreading. For example, changed 6 becomes
            // 7, and 7 stays 7.
            case 1:
                ZdPickers.PickerRenderer((PositionCalculator) first, (Function0) second, (ScreenRouteParams) third,
                        (androidx.compose.runtime.internal.ComposableLambda) fourth, (Composer) p1, UiUtils.spreadBits(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 2:
                return DateRangeFilterEditorKt.DateRangeEditor((Modifier2) first, (DateRangeState) second,
                        (DateRangeBounds) third, (Function1) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 3:
                return ZDAskZiaActionEntriesKt.ActionEntryRow((String) second, (Modifier2) first, (Function2) third,
                        (Function2) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 4:
                return ZDAskZiaActionEntriesKt.ActionEntryList((ActionEntry) second, (Function1) fourth,
                        (Function1) third, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 5:
                ZdLayouts.Section((SectionHeader) second, (SectionStyle) third, (Modifier2) first,
                        (androidx.compose.runtime.internal.ComposableLambda) fourth, (Composer) p1, UiUtils.spreadBits(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 6:
                return ZDAskZiaFolderPickerDialogKt.FolderPickerDialog((FolderPickerState) second, (Function1) fourth,
                        (Function0) third, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 7:
                return ZDAskZiaMarkdownRendererKt.MarkdownBlock((MarkdownNode) second, (MarkdownStyle) third,
                        (RenderStyle) fourth, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 8:
                return ZDAskZiaScreenKt.MessagePair((ZiaMessage) second, (ZiaMessage) third, (Function1) fourth,
                        (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 9:
                return ZDAskZiaScreenKt.PromptCard((ZiaPrompt) second, (Function1) fourth, (Function0) third,
                        (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 10:
                return ZDBottomSheetKt.BottomSheet((ZDBottomSheetState) second, (SheetConfig) third, (Modifier2) first,
                        (Function2) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 11:
                return ZDChartScrollBarKt.ChartScrollBar((ZDChartScrollWindow) second, (Function2) third,
                        (Function2) fourth, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 12:
                return ZDChartViewKt.ChartView((ChartViewData) second, (Modifier2) first, (ZChart) third,
                        (Function1) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            // Unlike cases 1, 5, 20 and 21, changed is an ordinary argument here and only
            // changedFlags | 1 is spread, with no trailing int after the Composer.
            case 13:
                ZdComponents.ChipGroup((Modifier2) first, (ArrayList) second, changed, (Function0) third,
                        (ChipStyle) fourth, (Composer) p1, UiUtils.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                return ZDColorItemKt.ColorItem((ZDColor) first, (String) second, (ZDColor) third,
                        (Function1) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 15:
                return ZDColorPickerKt.ColorPickerRow((ZDColor) first, (Function1) fourth, (Function0) second,
                        (String) third, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 16:
                return ZDDashboardScreenKt.DashboardScreen((ZDDashboardViewModel) first, (Function0) second,
                        (Function1) fourth, (Function1) third, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 17:
                return ZDHomeComponentsKt.HomeSection((Modifier2) first, (HomeSectionState) second, (List) third,
                        (Function1) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 18:
                return ZDHomeComponentsKt.HomeList((Modifier2) first, (HomeListState) second, (List) third,
                        (Function1) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 19:
                return ZDHomeDialogsKt.HomeDialog((HomeDialogState) second, (Function0) third, (Function0) fourth,
                        (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 20:
                ZdComponents.ChipLabel((Modifier2) first, (ChipContent) second, (RenderStyle) third,
                        (ChipColors) fourth, (Composer) p1, UiUtils.spreadBits(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 21:
                ZdRows.DetailRow((Modifier2) first, (RowContent) second, (RowStyle) third,
                        (RowCallbacks) fourth, (Composer) p1, UiUtils.spreadBits(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 22:
                return ZDNotificationPreferencesScreenKt.PreferenceList((List) second, (NotificationPreference) third,
                        (Function1) fourth, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 23:
                return ZDNotificationSharedViewsScreenKt.SharedViewsList((List) second, (Function0) third,
                        (Function1) fourth, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 24:
                return ZDReportContentKt.ReportContent((Modifier2) first, (ReportState) second, (Function0) third,
                        (Function1) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 25:
                return ZDSelectionTooltipCardKt.SelectionTooltipCard((TooltipData) second, (String) third,
                        (Function0) fourth, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 26:
                return ZDSelectionTooltipCardKt.TooltipActions((Function0) second, (Function0) third,
                        (Function0) fourth, (Modifier2) first, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 27:
                return ZDShareEditSharedDetailsScreenKt.EditSharedDetails((Modifier2) first, (SharedDetails) second,
                        (Function1) fourth, (Function1) third, changed, changedFlags, (Composer) p1, (Integer) p2);
            case 28:
                return ZDTableViewCellKt.TableViewCell((Modifier2) first, (TableCell) second, (BorderProps) third,
                        (CellCallbacks) fourth, changed, changedFlags, (Composer) p1, (Integer) p2);
            // Reached for every switchId outside 0 to 28, not only one value, so a wrong id
            // quietly renders VisualizationSettings.
            default:
                return ZDVisualizationSettingsKt.VisualizationSettings((ZDVisualSettingsViewModel) first,
                        (VisualSettingsState) second, (Function3) third, (Function0) fourth, changed, changedFlags,
                        (Composer) p1, (Integer) p2);
        }
    }
}
