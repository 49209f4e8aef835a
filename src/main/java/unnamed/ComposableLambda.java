/*
 * Packs many different composable call sites into one Function2 class: a constructor records
 * dispatchCase plus up to five captured objects and one int, and invoke switches on dispatchCase
 * to cast those captures back and call the matching function. In most cases invoke's arguments are
 * a Composer and a boxed int, and the stored int is forwarded next to them. Cases 16 and 17
 * instead take DateSelection arguments and treat the stored int as a column index. Each
 * constructor places its arguments in the exact capture slots its case reads, so adding a case
 * needs a constructor layout and a switch branch that agree.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.comments.views.ComposerOutActions;
import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.TextStyleState;
import com.zoho.dashboards.comments.views.commentitem.AttachmentState;
import com.zoho.dashboards.comments.views.commentitem.CommentAttachmentViewKt;
import com.zoho.dashboards.comments.views.commentitem.CommentListItemState;
import com.zoho.dashboards.dashboardView.new_.ZDSpecialWidgetHandler;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt;
import com.zoho.dashboards.shareview.views.sharescreen.NewShareFormKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterSectionKt;
import com.zoho.dashboards.zdfeature.filter.ui.ZDUserFilterDensity;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeDialogsKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewCellKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsDestination;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import androidx.compose.ui.unit.LayoutDirection;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

/**
 * Instances never change after construction and invoke only reads the fields, so one instance can
 * be invoked repeatedly with the same captures.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Chooses the branch in invoke: values 0 to 19 have their own case, and any other value, such
     * as the 20 set by the dashboard-tabs constructor, runs the default branch.
     */
    public final int dispatchCase;
    /**
     * The five capture slots are untyped; which type sits in which slot is fixed per case by the
     * constructor that built the instance, and a mismatch surfaces as a ClassCastException inside
     * invoke.
     */
    public final Object capture1;
    /**
     * Meaning depends on the case: composable cases forward it unchanged or as changedBits | 1
     * through UiUtils.spreadBits, cases 16 and 17 use it as the column index into the header list,
     * and case 10 also takes its transposed layout only when it is zero.
     */
    public final int changedBits;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;

    /**
     * General layout with the changed int as the second argument; index becomes dispatchCase and
     * the captures fill slots 1 to 5 in argument order.
     */
    public ComposableLambda(Object first, int changed, Object second, Object third, Object fourth, Object fifth, int index) {
        this.dispatchCase = index;
        this.capture1 = first;
        this.changedBits = changed;
        this.capture2 = second;
        this.capture3 = third;
        this.capture4 = fourth;
        this.capture5 = fifth;
    }

    /**
     * Dedicated to case 6: the texts are stored crosswise, firstText in capture3 and secondText in
     * capture1, with the callbacks in capture2 and capture5, which is exactly where case 6 reads
     * them back.
     */
    public ComposableLambda(String firstText, String secondText, Function0 action, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.dispatchCase = 6;
        this.capture3 = firstText;
        this.capture1 = secondText;
        this.capture4 = action;
        this.capture2 = firstCallback;
        this.capture5 = secondCallback;
        this.changedBits = changed;
    }

    /**
     * Same slot order as the first constructor, with changed placed after the captures instead of
     * second.
     */
    public ComposableLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int index) {
        this.dispatchCase = index;
        this.capture1 = first;
        this.capture2 = second;
        this.capture3 = third;
        this.capture4 = fourth;
        this.capture5 = fifth;
        this.changedBits = changed;
    }

    /**
     * The Function1 goes to capture5 and the Function0 to capture4, the reverse of argument order,
     * matching branches such as case 14 that read the callback from capture5 and the action from
     * capture4.
     */
    public ComposableLambda(Object first, Object second, Object third, Function1 callback, Function0 action, int changed, int index) {
        this.dispatchCase = index;
        this.capture1 = first;
        this.capture2 = second;
        this.capture3 = third;
        this.capture5 = callback;
        this.capture4 = action;
        this.changedBits = changed;
    }

    /**
     * Fixed to case 9; like the previous layout it keeps the callback in capture5, the action in
     * capture4 and the text in capture3.
     */
    public ComposableLambda(List list, Organization organization, Function1 callback, Function0 action, String text, int changed) {
        this.dispatchCase = 9;
        this.capture1 = list;
        this.capture2 = organization;
        this.capture5 = callback;
        this.capture4 = action;
        this.capture3 = text;
        this.changedBits = changed;
    }

    /**
     * Sets dispatchCase 20, which has no case of its own and is served by the default branch; mask
     * becomes changedBits and ends up as the last argument of DashboardTabsPanel.
     */
    public ComposableLambda(List list, Function2 firstContent, Function2 secondContent, LayoutDirection layoutDirection, Function2 thirdContent, int changed, int mask) {
        this.dispatchCase = 20;
        this.capture1 = list;
        this.capture2 = firstContent;
        this.capture3 = secondContent;
        this.capture4 = layoutDirection;
        this.capture5 = thirdContent;
        this.changedBits = mask;
    }

    /**
     * Layout for the table cell click branches 16 and 17: changedBits holds the column index, the
     * row, cell and header list take slots 1 to 3, the action slot 4 and the listener slot 5.
     */
    public ComposableLambda(Function0 action, TableRowModel row, int column, CellModel cell, List headers, Object listener, int index) {
        this.dispatchCase = index;
        this.capture4 = action;
        this.capture1 = row;
        this.changedBits = column;
        this.capture2 = cell;
        this.capture3 = headers;
        this.capture5 = listener;
    }

    /**
     * Fixed to case 19; changed becomes changedBits, and the text, style, animation spec, list and
     * annotated string go to slots 3, 1, 2, 4 and 5, where case 19 reads them.
     */
    public ComposableLambda(String text, int changed, TextStyle textStyle, AnimationSpec3 animationSpec, List list, AnnotatedString annotatedString, int flags) {
        this.dispatchCase = 19;
        this.capture3 = text;
        this.changedBits = changed;
        this.capture1 = textStyle;
        this.capture2 = animationSpec;
        this.capture4 = list;
        this.capture5 = annotatedString;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // All fields are copied into locals once; some branches still read this.changedBits or
        // this.capture2 directly, which hold the same values because the fields are final.
        int dispatchCase = this.dispatchCase;
        int changedBits = this.changedBits;
        Unit unit = Unit.INSTANCE;
        Object capture4 = this.capture4;
        Object capture3 = this.capture3;
        Object capture5 = this.capture5;
        Object capture2 = this.capture2;
        Object capture1 = this.capture1;
        switch (dispatchCase) {
            // Case 0 and the other branches that return a call's result (2, 3, 6, 9, 11 to 15, 17,
            // 18) hand both the stored changedBits and the incoming changed int to the target and
            // return whatever it returns.
            case 0: {
                CommentListItemState commentListItemState = (CommentListItemState) capture1;
                AttachmentState attachmentState = (AttachmentState) capture2;
                String text = (String) capture3;
                Function0 firstAction = (Function0) capture4;
                Function0 secondAction = (Function0) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return CommentAttachmentViewKt.commentAttachmentViewContent(commentListItemState, attachmentState, text, firstAction, secondAction, this.changedBits, composer, changed);
            }
            // Case 1 calls the captured runtime ComposableLambda with the four remaining captures;
            // here the 1 is ORed onto the spread result, whereas cases 4, 5, 7 and 8 spread
            // changedBits | 1.
            case 1: {
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) capture1;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                Object value = this.capture2;
                int flags = UiUtils.spreadBits(changedBits) | 1;
                composableLambda.invoke(value, capture3, capture4, capture5, composer, flags);
                return unit;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) capture1;
                TextStyleState textStyleState = (TextStyleState) capture2;
                Function2 firstContent = (Function2) capture3;
                Function2 secondContent = (Function2) capture4;
                ComposerOutActions composerOutActions = (ComposerOutActions) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return ComposerViewKt.composerTextFieldAction(modifier, textStyleState, firstContent, secondContent, composerOutActions, this.changedBits, composer, changed);
            }
            case 3: {
                Modifier2 modifier = (Modifier2) capture1;
                DashboardFilterViewState dashboardFilterViewState = (DashboardFilterViewState) capture2;
                ZDUserFilterDensity density = (ZDUserFilterDensity) capture3;
                Function1 callback = (Function1) capture4;
                Function2 content = (Function2) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return FilterSectionKt.renderFilterSectionData(modifier, dashboardFilterViewState, density, callback, content, this.changedBits, composer, changed);
            }
            // Cases 4, 5, 7 and 8 return Unit after the call and derive their flags from
            // changedBits alone; the incoming int is not forwarded.
            case 4: {
                Modifier2 modifier = (Modifier2) capture1;
                ItemSplitter itemSplitter = (ItemSplitter) capture2;
                SpacingStrategy spacingStrategy = (SpacingStrategy) capture3;
                ClipShape clipShape = (ClipShape) capture4;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) capture5;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ChartComposables.ChartLegendRow(modifier, itemSplitter, spacingStrategy, clipShape, content, composer, UiUtils.spreadBits(changedBits | 1));
                return unit;
            }
            case 5: {
                TextStyleCache textStyleCache = (TextStyleCache) capture1;
                ThemeColors themeColors = (ThemeColors) capture2;
                Shapes shapes = (Shapes) capture3;
                Typography typography = (Typography) capture4;
                Function2 content = (Function2) capture5;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ThemeProvider.provideTheme(textStyleCache, themeColors, shapes, typography, content, composer, UiUtils.spreadBits(changedBits | 1));
                return unit;
            }
            case 6: {
                String firstText = (String) capture3;
                String secondText = (String) capture1;
                Function0 action = (Function0) capture4;
                Function1 firstCallback = (Function1) capture2;
                Function1 secondCallback = (Function1) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return NewShareFormKt.subjectAndMessageRecompose(firstText, secondText, action, firstCallback, secondCallback, this.changedBits, composer, changed);
            }
            // capture3 and capture4 are passed to drawCanvas without a cast.
            case 7: {
                androidx.compose.animation.core.Transition transitionState = (androidx.compose.animation.core.Transition) capture1;
                TransitionConfig transitionConfig = (TransitionConfig) capture2;
                Transformer3 transformer = (Transformer3) capture5;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flags = changedBits | 1;
                CanvasKt.drawCanvas(transitionState, transitionConfig, capture3, capture4, transformer, composer, UiUtils.spreadBits(flags));
                return unit;
            }
            case 8: {
                Modifier2 modifier = (Modifier2) capture1;
                PickerMode pickerMode = (PickerMode) capture2;
                Long selected = (Long) capture3;
                Function1 callback = (Function1) capture4;
                PickerCallback pickerCallback = (PickerCallback) capture5;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ColorUtils.renderColorPicker(modifier, pickerMode, selected, callback, pickerCallback, composer, UiUtils.spreadBits(changedBits | 1));
                return unit;
            }
            // Case 9 casts inline, reading the callback from capture5 and the action from
            // capture4, as the dedicated constructor stored them.
            case 9:
                return ZDHomeDialogsKt.orgSelectionDialogRestart((List) capture1, (Organization) capture2, (Function1) capture5, (Function0) capture4, (String) capture3, this.changedBits, (Composer) first, ((Integer) second).intValue());
            case 10: {
                PivotTableModel pivotTableModel = (PivotTableModel) capture1;
                PivotRenderer pivotRenderer = (PivotRenderer) capture2;
                PivotData itemStyle = (PivotData) capture3;
                PivotCell pivotCell = (PivotCell) capture4;
                ZDPivotCellActions cellActionsHolder = (ZDPivotCellActions) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                Composer composerImpl = (Composer) composer;
                // The group may be skipped when shouldExecute returns false; its first argument is
                // false only when the low two bits of changed equal 2, so changed 2 or 6 lets the
                // composer skip, while 0, 1 or 3 forces execution.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The cell body is obtained through rememberComposableLambda under a fixed key
                    // and captures the model, style, cell, changedBits and actions.
                    androidx.compose.runtime.internal.ComposableLambda cellContent = InternalUtils.rememberComposableLambda(205012775, new PivotCellLambda(pivotTableModel, itemStyle, pivotCell, changedBits, cellActionsHolder, 2), composerImpl);
                    boolean transposed = pivotTableModel.isTransposed;
                    boolean nested = pivotTableModel.isNested;
                    NoOpModifier modifier = NoOpModifier.EMPTY;
                    // The size-calculated padding layout is used only for a transposed table when
                    // changedBits is 0; every other combination takes the simpler branch below.
                    if (transposed && changedBits == 0) {
                        composerImpl.startReplaceGroup(207972062);
                        // Inputs for the SizeCalculator: the renderer's scale factor times 24, and
                        // 4 per column beyond the first, so columnSpan 3 gives spacing 8 and
                        // columnSpan 1 gives 0.
                        float scaleFactor = ReportFilterHelper.getScaleFactor((OAuthTokenRepository) pivotRenderer) * 24.0f;
                        int spacing = (pivotTableModel.columnSpan - 1) * 4;
                        // Non-short-circuit | makes all four changed checks run on every
                        // composition, keeping the composer's slot sequence the same whichever key
                        // differs.
                        boolean anyChanged = composerImpl.changed(scaleFactor) | composerImpl.changed(itemStyle) | composerImpl.changed(spacing) | composerImpl.changed(pivotTableModel);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The calculator is rebuilt when any key changed or nothing has been
                        // remembered yet; otherwise the stored instance is reused.
                        if (anyChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new SizeCalculator(scaleFactor, itemStyle, spacing, pivotTableModel);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The remembered calculator is applied as a Function1 to the depth, plus
                        // one when the style has a nestedItem; depth 2 with a nested item passes
                        // 3, and the float result becomes the padding.
                        ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.padding(modifier, ((Number) ((Function1) rememberedValue).invoke(itemStyle.nestedItem != null ? itemStyle.getDepth() + 1 : itemStyle.getDepth())).floatValue()));
                        // Every path below starts and ends the same number of replace groups; when
                        // the address is null an empty group is still opened so the counts stay
                        // balanced.
                        if (nested && pivotCell.hasAddress()) {
                            composerImpl.startReplaceGroup(-131785669);
                            PivotDataCell address = pivotCell.getAddress();
                            if (address == null) {
                                composerImpl.startReplaceGroup(209661437);
                            } else {
                                composerImpl.startReplaceGroup(209661438);
                                // After the cell content comes a fixed 4.0f padding node, which
                                // the non-transposed path does not add.
                                cellContent.invoke(address, composerImpl, 48);
                                ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.padding(modifier, 4.0f));
                            }
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(202527005);
                        }
                        composerImpl.endReplaceGroup();
                        // Closes the group opened for the transposed branch.
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(209990627);
                        // Nested cells with an address render only the cell content, while other
                        // cells get a single 8.0f padding node instead.
                        if (nested && pivotCell.hasAddress()) {
                            composerImpl.startReplaceGroup(210069956);
                            PivotDataCell address = pivotCell.getAddress();
                            if (address == null) {
                                composerImpl.startReplaceGroup(210119834);
                            } else {
                                composerImpl.startReplaceGroup(210119835);
                                cellContent.invoke(address, composerImpl, 48);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(210288568);
                            ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.padding(modifier, 8.0f));
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // Skipping leaves the previously composed content of this group in place.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11:
                return ZDSettingsListPaneKt.updateSettingsListPane((ZDSettingsState) capture1, (ZDSettingsDestination) capture2, (Function1) capture3, (Function1) capture5, (Function0) capture4, this.changedBits, (Composer) first, ((Integer) second).intValue());
            case 12: {
                Modifier2 modifier = (Modifier2) capture1;
                ShareScreenState shareScreenState = (ShareScreenState) capture2;
                Function1 callback = (Function1) capture3;
                Function0 action = (Function0) capture4;
                Function2 content = (Function2) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return ZDShareUrlPermalinkEmbedScreenKt.permalinkEmbedContentLambda(modifier, shareScreenState, callback, action, content, this.changedBits, composer, changed);
            }
            case 13:
                return ZDSpecialWidgetHandler.configureViewContent((DashWebLayoutItemInfo) capture1, this.changedBits, (DashboardCardTheme) capture2, (ZDSpecialWidgetMeta) capture3, (Function5) capture4, (ZDSpecialWidgetHandler) capture5, (Composer) first, ((Integer) second).intValue());
            case 14:
                return ZDTableReportKt.tableCellMoreOptions((TableCellValue) capture1, (List) capture2, (TableMoreOptionData) capture3, (Function1) capture5, (Function0) capture4, this.changedBits, (Composer) first, ((Integer) second).intValue());
            case 15: {
                Modifier2 modifier = (Modifier2) capture1;
                TableColumnHeader tableColumnHeader = (TableColumnHeader) capture2;
                TableHeaderStyle tableHeaderStyle = (TableHeaderStyle) capture3;
                CellModel cellModel = (CellModel) capture4;
                CellStyle2 cellInfo = (CellStyle2) capture5;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return ZDTableViewCellKt.renderZDTableViewCell(modifier, tableColumnHeader, tableHeaderStyle, cellModel, cellInfo, this.changedBits, composer, changed);
            }
            // Case 16 is a click handler rather than a composable: it runs the captured action
            // first, then reports a TableCellValue for the row and column to the listener.
            case 16: {
                Function0 action = (Function0) capture4;
                TableRowModel tableRowModel = (TableRowModel) capture1;
                CellModel cellModel = (CellModel) capture2;
                ArrayList headers = (ArrayList) capture3;
                TableCellListener listener = (TableCellListener) capture5;
                DateSelection position = (DateSelection) second;
                action.invoke();
                long packed = position.start;
                // The header at index changedBits supplies both flags, whether its subtitle equals
                // "URL" and whether its type is Image; changedBits must be below headers.size() or
                // ArrayList.get throws IndexOutOfBoundsException. The last value is built from
                // position.start by DateSelection.adjust with width widthOf(start) + 10.
                listener.onCellClicked(new TableCellValue(tableRowModel.rowId, changedBits, cellModel, ((TableColumnHeader) headers.get(changedBits)).getSubtitle().equals("URL"), ((TableColumnHeader) headers.get(changedBits)).getType() == ImageSourceType.Image, DateSelection.adjust(packed, 0.0f, DateSelection.widthOf(packed) + 10.0f, 1)));
                return unit;
            }
            // Case 17 forwards both invoke arguments as DateSelection values to handleCellClick,
            // together with the stored column index.
            case 17:
                return ZDTableViewKt.handleCellClick((Function0) capture4, (TableRowModel) capture1, this.changedBits, (CellModel) capture2, (List) capture3, (ZDTableViewOutActions) capture5, (DateSelection) first, (DateSelection) second);
            case 18:
                return ZDTipsScreenKt.runRoute((List) capture1, (ZDTipsChartId) capture2, (Function1) capture3, (Function0) capture4, (Function0) capture5, this.changedBits, (Composer) first, ((Integer) second).intValue());
            // Case 19 passes the constant UiUtils.spreadBits(1) as flags and the stored
            // changedBits as the second argument of tabRow.
            case 19: {
                String text = (String) capture3;
                TextStyle textStyle = (TextStyle) capture1;
                AnimationSpec3 animationSpec = (AnimationSpec3) capture2;
                List list = (List) capture4;
                AnnotatedString annotatedString = (AnnotatedString) capture5;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                SelectionComponents.tabRow(text, this.changedBits, textStyle, animationSpec, list, annotatedString, composer, UiUtils.spreadBits(1));
                return unit;
            }
            // Handles dispatchCase 20 and any other unmatched value, assuming the dashboard-tabs
            // capture layout; changedBits goes last to DashboardTabsPanel.
            default: {
                List list = (List) capture1;
                Function2 firstContent = (Function2) capture2;
                Function2 secondContent = (Function2) capture3;
                LayoutDirection layoutDirection = (LayoutDirection) capture4;
                Function2 thirdContent = (Function2) capture5;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                DashboardTabsPanelKt.DashboardTabsPanel(list, firstContent, secondContent, layoutDirection, thirdContent, composer, UiUtils.spreadBits(1), this.changedBits);
                return unit;
            }
        }
    }
}
