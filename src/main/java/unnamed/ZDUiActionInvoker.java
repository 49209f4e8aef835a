/*
 * Wraps one of many no-argument UI callbacks around a single Compose MutableState, so one class
 * can serve as the handler for several screens. The int chosen at construction picks the action
 * when invoke runs. Some actions hand the state to a screen-level helper and return whatever that
 * helper returns; others write the state directly and return Unit. Each call reads the state
 * afresh, so repeated invocations act on its current value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDashboardSortMenuKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticRichTextKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDColorItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZDUiActionInvoker implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 have their own cases; anything else, negative
     * included, falls through to the sort-menu helper.
     */
    public final int selector;
    /**
     * The state every action reads or writes. Its held type must suit the chosen action: a Boolean
     * for the flag and toggle cases, a Number for the counter cases.
     */
    public final MutableState state;

    public ZDUiActionInvoker(MutableState mutableState, int i) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MutableState mutableState3 = this.state;
        switch (this.selector) {
            case 0:
                return ZDAskZiaScreenKt.updateSuggestionsState(mutableState3);
            case 1:
                return ZDAskZiaScreenKt.updateHistoryState(mutableState3);
            case 2:
                return ZDAskZiaScreenKt.updateMenuState(mutableState3);
            case 3:
                return ZDAskZiaScreenKt.updateFeedbackState(mutableState3);
            case 4:
                return ZDAskZiaScreenKt.updateClearChatState(mutableState3);
            case 5:
                return ZDAskZiaScreenKt.updateInfoState(mutableState3);
            case 6:
                return ZDAskZiaScreenKt.updateInputState(mutableState3);
            case 7:
                return ZDAskZiaScreenKt.updateScrollState(mutableState3);
            case 8:
                return ZDAskZiaScreenKt.updateSheetState(mutableState3);
            case 9:
                return ZDAskZiaScreenKt.updateDialogState(mutableState3);
            // Cases 10, 11 and 13 all clear a Boolean flag and case 14 sets it; none of them looks
            // at the previous value.
            case 10:
                mutableState3.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState3.setValue(Boolean.FALSE);
                return unit;
            case 12:
                return ZDAskZiaTestHelpersKt.updateTestState(mutableState3);
            case 13:
                mutableState3.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState3.setValue(Boolean.TRUE);
                return unit;
            case 15:
                return ZDColorItemKt.updatePickerState(mutableState3);
            case 16:
                return ZDColorItemKt.updatePaletteState(mutableState3);
            case 17:
                // Steps a counter down by one, so 3 becomes 2. The result is always stored as an
                // Integer, even if a Long was held before. A non-Number value throws
                // ClassCastException, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
                mutableState3.setValue(Integer.valueOf(((Number) mutableState3.getValue()).intValue() - 1));
                return unit;
            case 18:
                // Steps the counter up by one, so 3 becomes 4. Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                mutableState3.setValue(Integer.valueOf(((Number) mutableState3.getValue()).intValue() + 1));
                return unit;
            // Cases 19 and 20 flip the held Boolean, so true becomes false. A null value throws
            // NullPointerException on unboxing.
            case 19:
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return unit;
            case 20:
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return unit;
            case 21:
                return ZDDiagnosticInsightsContentKt.updateExpandedState(mutableState3);
            case 22:
                return ZDDiagnosticInsightsContentKt.updateDetailsState(mutableState3);
            case 23:
                return ZDDiagnosticInsightsContentKt.updateSelectionState(mutableState3);
            case 24:
                return ZDDiagnosticRichTextKt.updateExpandState(mutableState3);
            case 25:
                return ZDDiagnosticRichTextKt.updateLinkState(mutableState3);
            case 26:
                return ZDFolderEditorSheetKt.updateNameState(mutableState3);
            case 27:
                return ZDFolderEditorSheetKt.updateSheetState(mutableState3);
            case 28:
                return ZDFolderEditorSheetKt.updateConfirmState(mutableState3);
            default:
                return ZDGalleryDashboardSortMenuKt.updateSortMenuState(mutableState3);
        }
    }
}
