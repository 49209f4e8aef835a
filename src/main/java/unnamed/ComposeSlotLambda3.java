/*
 * One Function2 class serves as many Compose slot lambdas. caseIndex, fixed at construction, picks
 * which composable invoke calls. firstArg and secondArg carry that call's two arguments as plain
 * Objects, and each case casts them back to its own types. invoke is called with a Composer and a
 * boxed Integer. Most cases forward that Integer with the stored changedBits and changedMask and
 * return the callee's result. Cases 0, 5 and 18 ignore the Integer's value, pass a spread value
 * with its low bit set and return Unit. Any index outside 0–19 falls to the bullet chart default.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewActions;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;
import com.zoho.dashboards.reportView.viewComponents.ZDDataSetSelectViewKt;
import com.zoho.dashboards.zdapp.privacy.ZDPrivacyConsentController;
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentHostKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartDetailUiModel;
import com.zoho.dashboards.zdcore.tips.ZDTipsPageUiModel;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardScreenKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationShellsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionListState;
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionViewKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDWidgetContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareThisViewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda3 implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 19 each have their own case and every other value runs
     * the default branch.
     */
    public final int caseIndex;
    /**
     * Cast in invoke to the type its case expects, often Modifier2; an object that does not match
     * caseIndex throws ClassCastException only when invoked.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Passed as is to most callees; cases 0 and 18 set its low bit and pass it through
     * UiUtils.spreadBits, and case 5 passes it raw.
     */
    public final int changedBits;
    /**
     * Passed raw to most callees; in case 5 this is the value that gets its low bit set and
     * spread, the reverse of cases 0 and 18.
     */
    public final int changedMask;

    /**
     * Stores the arguments in the order given; the caller must pair caseIndex with arguments of
     * the types that case casts to.
     */
    public ComposeSlotLambda3(Object firstArg, Object secondArg, int changedBits, int changedMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * Takes the Object first and the Modifier2 second but fills the same fields, so firstArg still
     * receives the Modifier2 and fits the cases that cast firstArg to Modifier2.
     */
    public ComposeSlotLambda3(Object secondArg, Modifier2 firstArg, int changedBits, int changedMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changedMask = this.changedMask;
        int changedBits = this.changedBits;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        switch (caseIndex) {
            // Renders content inside a box with the modifier. The Integer is only null-checked,
            // and the changed value passed on is changedBits with bit 0 set, then spread; for
            // example, 4 becomes 5 before spreadBits.
            case 0:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    Function2 content = (Function2) secondArg;
                    Composer composer = (Composer) value;
                    ((Integer) changedValue).getClass();
                    ComposableLambdas.renderContentBox(modifier, content, composer, UiUtils.spreadBits(changedBits | 1), changedMask);
                    return unit;
                }
            // firstArg is the click action and secondArg the message text; the callee's return
            // value is passed back unchanged.
            case 1:
                {
                    Function0 onClick = (Function0) firstArg;
                    String message = (String) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDDashboardScreenKt.messageActionContent(onClick, message, this.changedBits, this.changedMask, composer, intValue);
                }
            // Draws a data bar from its props; the modifier comes first, as in most cases here.
            case 2:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    DataBarProps dataBarProps = (DataBarProps) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDDataBarViewKt.dataBarContent(modifier, dataBarProps, this.changedBits, this.changedMask, composer, intValue);
                }
            // Renders one tooltip entry for the data set selection view.
            case 3:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    ZDTooltipEntry entry = (ZDTooltipEntry) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDDataSetSelectViewKt.dataSetEntryContent(modifier, entry, this.changedBits, this.changedMask, composer, intValue);
                }
            // Unlike most cases, firstArg is a String title here rather than a modifier, and
            // secondArg is its style.
            case 4:
                {
                    String title = (String) firstArg;
                    InsightsTitleStyle style = (InsightsTitleStyle) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDDiagnosticInsightsContentKt.insightsTitleContent(title, style, this.changedBits, this.changedMask, composer, intValue);
                }
            // Unlike cases 0 and 18, changedBits is passed raw and changedMask gets bit 0 set
            // before spreading; for example, changedMask 0 becomes 1. Unit is returned whatever
            // EditMenuItem does.
            case 5:
                {
                    EditMenuItem item = (EditMenuItem) firstArg;
                    EditMenuColors colors = (EditMenuColors) secondArg;
                    Composer composer = (Composer) value;
                    ((Integer) changedValue).getClass();
                    EditMenuKt.EditMenuItem(item, colors, changedBits, composer, UiUtils.spreadBits(changedMask | 1));
                    return unit;
                }
            // secondArg is cast to a Compose Shape even though the local is named menuState.
            case 6:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    androidx.compose.ui.graphics.Shape menuState = (androidx.compose.ui.graphics.Shape) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDNotificationShellsKt.notificationMenuShell(modifier, menuState, this.changedBits, this.changedMask, composer, intValue);
                }
            // secondArg is cast before firstArg, but the callee still gets the user info first and
            // the modifier second.
            case 7:
                {
                    NotificationUserInfo userInfo = (NotificationUserInfo) secondArg;
                    Modifier2 modifier = (Modifier2) firstArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDNotificationsCardsKt.notificationUserCard(userInfo, modifier, this.changedBits, this.changedMask, composer, intValue);
                }
            // secondArg is a one-argument callback passed through to the pivot cell options
            // content.
            case 8:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    Function1 onChange = (Function1) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDPivotCellMoreOptionsKt.pivotCellMoreOptionsContent(modifier, onChange, this.changedBits, this.changedMask, composer, intValue);
                }
            // Hosts the given content under the privacy consent controller; both arguments pass
            // through as given.
            case 9:
                {
                    ZDPrivacyConsentController controller = (ZDPrivacyConsentController) firstArg;
                    Function2 content = (Function2) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDPrivacyConsentHostKt.privacyConsentHostContent(controller, content, this.changedBits, this.changedMask, composer, intValue);
                }
            // Renders a selection list from its state object.
            case 10:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    ZDSelectionListState state = (ZDSelectionListState) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDSelectionViewKt.selectionListContent(modifier, state, this.changedBits, this.changedMask, composer, intValue);
                }
            // The callee takes the state first and the modifier second, the reverse of the stored
            // field order.
            case 11:
                {
                    ZDSettingsState state = (ZDSettingsState) secondArg;
                    Modifier2 modifier = (Modifier2) firstArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDSettingsListPaneKt.settingsListPaneContent(state, modifier, this.changedBits, this.changedMask, composer, intValue);
                }
            // Shows content for one recipient error beside the modifier.
            case 12:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    RecipientError error = (RecipientError) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDShareThisViewScreenKt.recipientErrorContent(modifier, error, this.changedBits, this.changedMask, composer, intValue);
                }
            // Wraps the given content in a table cell drawn from the cell style source.
            case 13:
                {
                    PivotRenderer cellStyleSource = (PivotRenderer) firstArg; // the cell-style role TableTheme implements
                    Function2 content = (Function2) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDTableViewKt.tableCellContent(cellStyleSource, content, this.changedBits, this.changedMask, composer, intValue);
                }
            // The callee takes the page model first and the modifier second.
            case 14:
                {
                    ZDTipsPageUiModel model = (ZDTipsPageUiModel) secondArg;
                    Modifier2 modifier = (Modifier2) firstArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDTipsScreenKt.tipsPageContent(model, modifier, this.changedBits, this.changedMask, composer, intValue);
                }
            // Same order as case 14, but for the chart detail model and content.
            case 15:
                {
                    ZDTipsChartDetailUiModel model = (ZDTipsChartDetailUiModel) secondArg;
                    Modifier2 modifier = (Modifier2) firstArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDTipsScreenKt.tipsChartDetailContent(model, modifier, this.changedBits, this.changedMask, composer, intValue);
                }
            // Uses the tooltip state, actions and view from the reportView.tooltip package
            // imported above.
            case 16:
                {
                    ZDTooltipState state = (ZDTooltipState) firstArg;
                    ZDTooltipViewActions actions = (ZDTooltipViewActions) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDTooltipViewKt.tooltipContent(state, actions, this.changedBits, this.changedMask, composer, intValue);
                }
            // Same shape as case 16, but the types and view come from the reports.tooltip package,
            // which are distinct classes. Objects from the other package would throw
            // ClassCastException here.
            case 17:
                {
                    com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState state = (com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState) firstArg;
                    com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewActions actions = (com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewActions) secondArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt.tooltipContent(state, actions, this.changedBits,
                            this.changedMask, composer, intValue);
                }
            // Renders a tab label for a folder entry; the flags are handled as in case 0, with
            // changedBits gaining bit 0 before spreadBits, and Unit is returned.
            case 18:
                {
                    Modifier2 modifier = (Modifier2) firstArg;
                    FolderEntry2 folderEntry = (FolderEntry2) secondArg;
                    Composer composer = (Composer) value;
                    ((Integer) changedValue).getClass();
                    SelectionComponents.tabLabel(modifier, folderEntry, composer, UiUtils.spreadBits(changedBits | 1), changedMask);
                    return unit;
                }
            // The callee takes the text card first and the modifier second.
            case 19:
                {
                    TextCard textCard = (TextCard) secondArg;
                    Modifier2 modifier = (Modifier2) firstArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDWidgetContentKt.textCardContent(textCard, modifier, this.changedBits, this.changedMask, composer, intValue);
                }
            // Reached for 20 and any other value outside 0–19, including negatives. A wrong index
            // therefore tries to render bullet chart content and fails on the casts unless the
            // arguments happen to match.
            default:
                {
                    PreparedBulletData bulletData = (PreparedBulletData) secondArg;
                    Modifier2 modifier = (Modifier2) firstArg;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changedValue;
                    return ZDWidgetContentKt.bulletChartContent(bulletData, modifier, this.changedBits, this.changedMask, composer, intValue);
                }
        }
    }
}
