/*
 * Stores the arguments for one of two renderer calls and makes that call when invoked as a
 * no-argument function. The constructor used sets kind. The callback-first constructor sets 0, and
 * invoke passes its values to inlineVisualBlockContent; the one starting with FolderPickerState
 * sets 1, and invoke passes its values to visualOverlayHostOpen. The shared Object slots hold
 * differently typed values per kind, so the casts in invoke must match the assignments in the
 * matching constructor.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportFormState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarkdownRenderCall implements Function0 {
    // Selects which renderer entry point invoke() calls.
    public final int kind;
    public final Function1 callback;
    public final ReportDataHandler handler;
    /**
     * Holds isWorkspaceSelected for kind 1 and isStreaming for kind 0.
     */
    public final boolean flag;
    public final Function1 otherCallback;
    /**
     * Untyped slot whose run-time type depends on kind, as the casts in invoke show.
     */
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object fifthCapture;

    public MarkdownRenderCall(
            FolderPickerState folderState,
            Function1 onSavedAsNew,
            ZDAskZiaActiveVisualOverlay overlay,
            ZDAskZiaSaveReportFormState formState,
            boolean isWorkspaceSelected,
            Long workspaceId,
            Function1 onFolderSelected,
            String onPickerClose,
            ReportDataHandler onSaveReport) {
        // Kind 1 sends invoke to the default branch and visualOverlayHostOpen.
        this.kind = 1;
        this.firstCapture = folderState;
        this.callback = onSavedAsNew;
        this.secondCapture = overlay;
        this.thirdCapture = formState;
        this.flag = isWorkspaceSelected;
        this.fourthCapture = workspaceId;
        this.otherCallback = onFolderSelected;
        this.fifthCapture = onPickerClose;
        this.handler = onSaveReport;
    }

    public MarkdownRenderCall(
            Function1 onToolCallTap,
            ReportDataHandler onSuggestionSelected,
            boolean isStreaming,
            Function1 resolveReportForUse,
            Function0 resolveVisualForRefresh,
            AskZiaState expandState,
            Function1 onAddToDashboard,
            Function1 onCopyChart,
            Function2 onTextCopy) {
        // Kind 0 sends invoke to inlineVisualBlockContent.
        this.kind = 0;
        this.callback = onToolCallTap;
        this.handler = onSuggestionSelected;
        this.flag = isStreaming;
        this.otherCallback = resolveReportForUse;
        this.thirdCapture = resolveVisualForRefresh;
        this.fourthCapture = expandState;
        this.firstCapture = onAddToDashboard;
        this.secondCapture = onCopyChart;
        this.fifthCapture = onTextCopy;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 resolveVisualForRefresh = (Function0) thirdCapture;
                AskZiaState expandState = (AskZiaState) fourthCapture;
                Function1 onAddToDashboard = (Function1) firstCapture;
                Function1 onCopyChart = (Function1) secondCapture;
                Function2 onTextCopy = (Function2) fifthCapture;
                // Arguments are passed back in the second constructor's parameter order, restored
                // from the slots it filled.
                return ZDAskZiaMarkdownRendererKt.inlineVisualBlockContent(
                        callback,
                        handler,
                        flag,
                        otherCallback,
                        resolveVisualForRefresh,
                        expandState,
                        onAddToDashboard,
                        onCopyChart,
                        onTextCopy);
            }
            // Any kind other than 0 lands here, and only the first constructor sets such a value
            // (1).
            default: {
                FolderPickerState folderState = (FolderPickerState) firstCapture;
                ZDAskZiaActiveVisualOverlay overlay = (ZDAskZiaActiveVisualOverlay) secondCapture;
                ZDAskZiaSaveReportFormState formState = (ZDAskZiaSaveReportFormState) thirdCapture;
                Long workspaceId = (Long) fourthCapture;
                String onPickerClose = (String) fifthCapture;
                // Arguments follow the first constructor's parameter order.
                return ZDAskZiaMarkdownRendererKt.visualOverlayHostOpen(folderState, callback, overlay, formState, flag, workspaceId, otherCallback, onPickerClose, handler);
            }
        }
    }
}
