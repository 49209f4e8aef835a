/*
 * Bundles one of twenty-nine no-argument click or submit actions as a Function0. Three captured
 * values sit in arg0 to arg2, caseIndex picks the action, and invoke runs it with those values.
 * The generic constructor stores its first argument in arg1 and its second in arg0, and every case
 * reads the slots in that shuffled order; the typed three-argument constructor fixes case 4. Most
 * cases forward to a screen function, while cases 1, 2, 3, 6, 16 and 20 do their work inline and
 * return Unit.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.common.ListDataModal;
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption;
import com.zoho.dashboards.zdapp.tips.ZDTipsActivity;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaReportSaveFolderDestination;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportFormState;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemInfoPopoverKt;
import com.zoho.dashboards.zdfeature.home.viewmodel.ZDHomeViewModel;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDWorkspaceViewModel;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheetKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaThunk implements Function0 {
    public final int caseIndex;
    public final Object arg1;
    public final Object arg0;
    public final Object arg2;

    /**
     * Slots are filled as first to arg1, second to arg0 and third to arg2. For case 9, for
     * example, the caller passes the Function2 first, the drill column second and the string
     * third.
     */
    public ComposeLambdaThunk(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = first;
        this.arg0 = second;
        this.arg2 = third;
    }

    /**
     * Slot order matches case 4: form state in arg0, save callback in arg1, dismiss callback in
     * arg2.
     */
    public ComposeLambdaThunk(ZDAskZiaSaveReportFormState formState, Function1 onSave, Function0 onDismiss) {
        this.caseIndex = 4;
        this.arg0 = formState;
        this.arg1 = onSave;
        this.arg2 = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ZDAskZiaMarkdownRendererKt.openSaveReportForm((Function1) this.arg1, (ZDAskZiaActiveVisualOverlay) this.arg2, (ZDAskZiaSaveReportFormState) this.arg0);
            case 1:
                ((Function2) this.arg1).invoke((Context) this.arg0, ((CreateFolderState) this.arg2).name);
                return Unit.INSTANCE;
            case 2:
                ((AskZiaState) this.arg1).handleAction((Context) this.arg0, (ActionMenuModel) this.arg2, true);
                return Unit.INSTANCE;
            case 3:
                ((AskZiaState) this.arg1).handleAction((Context) this.arg0, (ActionListItem) this.arg2, true);
                return Unit.INSTANCE;
            case 4:
                return ZDAskZiaSaveReportDialogKt.submitSaveReportForm((ZDAskZiaSaveReportFormState) this.arg0, (Function1) this.arg1, (Function0) this.arg2);
            case 5:
                return ZDAskZiaScreenKt.runScriptAction((ZiaChatState) this.arg1, (ScriptRef) this.arg0, (Function0) this.arg2);
            case 6:
                ReadableState itemState = (MutableStateHolder) this.arg1;
                AskZiaState askZiaState = (AskZiaState) this.arg0;
                ReadableState flagState = (MutableStateHolder) this.arg2;
                // Reads the selected item from state at click time, and a null value makes the
                // action do nothing. Otherwise the item is selected with the flag state's current
                // value.
                ZiaViewItem value = (ZiaViewItem) itemState.getValue();
                if (value != null) {
                    askZiaState.selectItem(value, (Boolean) flagState.getValue());
                }
                return Unit.INSTANCE;
            case 7:
                return ZDAskZiaTestHelpersKt.selectSaveFolder((SaveFolderPicker) this.arg1, (ZDAskZiaReportSaveFolderDestination) this.arg0, (MutableStateHolder) this.arg2);
            case 8:
                return ZDColorPickerKt.applyPickedColor((Function1) this.arg1, (MutableStateHolder) this.arg0, (Function0) this.arg2);
            case 9:
                return ZDDrillDownBySheetKt.drillDownByColumn((Function2) this.arg1, (PreparedDrillColumn) this.arg0, (String) this.arg2);
            case 10:
                return ZDGlobalMoreViewActions.performOption((ZDGlobalMoreViewActions) this.arg1, (ZDGlobalMoreViewOption) this.arg0, (ListDataModal) this.arg2);
            case 11:
                return ZDHomeComponentsKt.openRecord((Function1) this.arg1, (RecordData) this.arg0, (Function0) this.arg2);
            case 12:
                return ZDHomeScreenKt.openHomeReport((ZDHomeViewModel) this.arg1, (ReportItem) this.arg0, (MutableStateHolder) this.arg2);
            case 13:
                return ZDItemInfoPopoverKt.copyToClipboard((UiCoroutineScope) this.arg1, (ClipboardAccess) this.arg0, (String) this.arg2);
            case 14:
                return ZDNavigableSplitViewPanelKt.togglePanel((UiCoroutineScope) this.arg1, (PanelLifecycle) this.arg0, (MutableStateHolder) this.arg2);
            case 15:
                return ZDPivotCellMoreOptionsKt.applyAggregation((Function2) this.arg1, (AggregationType) this.arg0, (MutableStateHolder) this.arg2);
            case 16:
                Function2 function2 = (Function2) this.arg1;
                Pair pair = (Pair) this.arg0;
                AggregationType aggregation = (AggregationType) this.arg2;
                // Takes the first member of the pair and builds a config from it with the captured
                // aggregation via withAggregation. The result goes to the callback with null as
                // the second argument.
                function2.invoke(AggregationConfig.withAggregation((AggregationConfig) pair.l, aggregation), null);
                return Unit.INSTANCE;
            case 17:
                return ZDReportScreenKt.openReportItem((Function1) this.arg1, (ReportItem) this.arg0, (MutableStateHolder) this.arg2);
            case 18:
                return ZDReportScreenKt.updateReportTitle((String) this.arg1, (MutableStateHolder) this.arg0, (MutableStateHolder) this.arg2);
            case 19:
                return ZDReportScreenKt.applyZoom((UiCoroutineScope) this.arg1, (ZoomData) this.arg0, (String) this.arg2);
            case 20:
                Function1 function1 = (Function1) this.arg1;
                ActionHandler handler = (ActionHandler) this.arg0;
                ReadableState onDoneState = (MutableStateHolder) this.arg2;
                // The order matters: the callback receives false, the handler is reset, and only
                // then does the completion callback run. That callback is read from state at this
                // moment, so the latest stored Function0 is used, and a null one throws.
                function1.invoke(Boolean.FALSE);
                ActionHandler.reset(handler);
                ((Function0) onDoneState.getValue()).invoke();
                return Unit.INSTANCE;
            case 21:
                return ZDSettingsListPaneKt.selectSettingsItem((Function1) this.arg1, (ZDSettingsItem) this.arg0, (MutableStateHolder) this.arg2);
            case 22:
                return ZDShareUrlPermalinkEmbedScreenKt.selectAccessMode((Function1) this.arg1, (ManageShareAccessMode) this.arg0, (MutableStateHolder) this.arg2);
            case 23:
                return ZDTipsActivity.dismissTip((ZDTipsActivity) this.arg1, (MutableStateHolder) this.arg0, (MutableStateHolder) this.arg2);
            case 24:
                return ZDTipsScreenKt.openTipChart((ZDTipsChartId) this.arg1, (Function0) this.arg0, (Function0) this.arg2);
            case 25:
                Function1 function12 = (Function1) this.arg1;
                String str = (String) this.arg0;
                // Arguments are reordered for the callee: the state first, then the callback, then
                // the string.
                return ZDTrashScreenKt.restoreTrashItem((MutableStateHolder) this.arg2, function12, str);
            case 26:
                return ZDWorkspaceScreenKt.openWorkspaceReport((ZDWorkspaceViewModel) this.arg1, (ReportItem) this.arg0, (MutableStateHolder) this.arg2);
            case 27:
                return ZDWorkspaceScreenKt.refreshWorkspace((ZDWorkspaceViewModel) this.arg1, (Function0) this.arg0, (ReadableState) this.arg2);
            default:
                // Any caseIndex outside 0 to 27 runs the delete confirmation.
                return ZDWorkspaceScreenKt.confirmDelete((Function1) this.arg1, (ZDFolderOpsSheet.DeleteConfirm) this.arg0, (Function1) this.arg2);
        }
    }
}
