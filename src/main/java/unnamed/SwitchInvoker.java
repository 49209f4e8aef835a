/*
 * Compose restart lambda that re-invokes one of thirty restart helpers, chosen by a fixed case
 * index. The helpers cover filter editors, share views, the time slicer dialog, the about screen
 * and AskZia dialogs and previews. Each helper receives the stored argument, the composer and the
 * int passed to invoke, in that order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandlerKt;
import com.zoho.dashboards.shareview.views.WhoCanAccessKt;
import com.zoho.dashboards.shareview.views.sharescreen.ShareViewOptionsKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenPreviewsKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.SelectionFilterEditorKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.SliderFilterEditorKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.TimelineFilterEditorKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.VariableSelectionFilterEditorKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDAboutScreenKt;

import kotlin.jvm.functions.Function2;

public final class SwitchInvoker implements Function2 {
    public final int caseIndex;
    public final int argument;

    /**
     * The constructor takes (argument, caseIndex), the reverse of the field order. Swapping the
     * two at a call site selects a different helper without any error.
     */
    public SwitchInvoker(int argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // obj must be a Composer. obj2 must be a boxed Integer; a null obj2 throws on unboxing.
        Composer composer = (Composer)obj;
        int val = (Integer)obj2;
        int argument = this.argument;
        switch (i)
        {
            // Cases 0 and 1 restart the selection filter editor and its content.
            case 0:
                return SelectionFilterEditorKt.restartSelectionFilterEditor(argument, composer, val);
            case 1:
                return SelectionFilterEditorKt.restartSelectionFilterContent(argument, composer, val);
            // Case 2 restarts the share view options, and cases 3 and 4 the slider filter editor
            // and its content.
            case 2:
                return ShareViewOptionsKt.restartShareViewOptions(argument, composer, val);
            case 3:
                return SliderFilterEditorKt.restartSliderFilterEditor(argument, composer, val);
            case 4:
                return SliderFilterEditorKt.restartSliderFilterContent(argument, composer, val);
            // Cases 5 to 9 cover the time slicer dialog, the timeline filter editor's parts and
            // the variable selection editor.
            case 5:
                return TimeSlicerDialogHandlerKt.restartTimeSlicerDialog(argument, composer, val);
            case 6:
                return TimelineFilterEditorKt.restartTimelineFilterEditor(argument, composer, val);
            case 7:
                return TimelineFilterEditorKt.restartTimelineFilterContent(argument, composer, val);
            case 8:
                return TimelineFilterEditorKt.restartTimelineFilterHeader(argument, composer, val);
            case 9:
                return VariableSelectionFilterEditorKt.restartVariableSelectionFilterEditor(argument, composer, val);
            // Cases 10 to 12 restart the who-can-access view and the about screen with its
            // content.
            case 10:
                return WhoCanAccessKt.restartWhoCanAccess(argument, composer, val);
            case 11:
                return ZDAboutScreenKt.restartAboutScreen(argument, composer, val);
            case 12:
                return ZDAboutScreenKt.restartAboutScreenContent(argument, composer, val);
            // Cases 13 to 16 restart the AskZia dashboard picker, the feedback surface with its
            // content, and the save-report dialog.
            case 13:
                return ZDAskZiaDashboardPickerDialogKt.restartDashboardPickerDialog(argument, composer, val);
            case 14:
                return ZDAskZiaFeedbackSurfaceKt.restartFeedbackSurface(argument, composer, val);
            case 15:
                return ZDAskZiaFeedbackSurfaceKt.restartFeedbackSurfaceContent(argument, composer, val);
            case 16:
                return ZDAskZiaSaveReportDialogKt.restartSaveReportDialog(argument, composer, val);
            // Cases 17 to 28 restart the AskZia preview pieces.
            case 17:
                return ZDAskZiaScreenPreviewsKt.restartPreviewScreen(argument, composer, val);
            case 18:
                return ZDAskZiaScreenPreviewsKt.restartPreviewHeader(argument, composer, val);
            case 19:
                return ZDAskZiaScreenPreviewsKt.restartPreviewContent(argument, composer, val);
            case 20:
                return ZDAskZiaScreenPreviewsKt.restartPreviewFooter(argument, composer, val);
            case 21:
                return ZDAskZiaScreenPreviewsKt.restartPreviewList(argument, composer, val);
            case 22:
                return ZDAskZiaScreenPreviewsKt.restartPreviewItem(argument, composer, val);
            case 23:
                return ZDAskZiaScreenPreviewsKt.restartPreviewChart(argument, composer, val);
            case 24:
                return ZDAskZiaScreenPreviewsKt.restartPreviewTable(argument, composer, val);
            case 25:
                return ZDAskZiaScreenPreviewsKt.restartPreviewLoading(argument, composer, val);
            case 26:
                return ZDAskZiaScreenPreviewsKt.restartPreviewError(argument, composer, val);
            case 27:
                return ZDAskZiaScreenPreviewsKt.restartPreviewEmpty(argument, composer, val);
            case 28:
                return ZDAskZiaScreenPreviewsKt.restartPreviewInput(argument, composer, val);
            // Any index not matched above, including 29, negative and larger values, restarts the
            // preview toolbar.
            default:
                return ZDAskZiaScreenPreviewsKt.restartPreviewToolbar(argument, composer, val);
        }
    }
}
