/*
 * Builds the row for one conversation entry, picked by index from the list, and hands it to
 * ZDAskZiaConversationEntryRow. Before that it works out per-entry values: the horizontal gutter,
 * whether this entry's overlay is submitting, any feedback already sent, and whether the
 * unsupported-action dialog was already shown. It also wraps the callbacks in remembered handler
 * objects. The two MutableStates for the unsupported dialog belong to the caller and are shared
 * with UnsupportedDialogHandler, so what one row records is seen by every row. invoke must run
 * during composition, inside a lazy list item.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AskZiaChromeState
import unnamed.ChitChatBase
import unnamed.DiagnosticAnalysisViewBlock
import unnamed.MarkdownMessage
import unnamed.SaveAction
import unnamed.SaveState

// Renders one entry row of the conversation list.
internal class ConversationItemContent(
    private val items: List<ChitChatBase>,
    private val horizontalGutter: Float,
    private val activeVisualOverlay: ZDAskZiaActiveVisualOverlay?,
    private val chromeState: AskZiaChromeState,
    private val onAction: (ChatUiAction) -> Unit,
    private val feedbackUiState: ZDAskZiaFeedbackUiState,
    private val onFeedbackRequest: (ChitChatBase, ZDAskZiaFeedbackRequestType) -> Unit,
    private val onFollowUpSelected: (String) -> Unit,
    private val onOpenFullScreen: (ZDQueryPreviewTarget) -> Unit,
    private val onOpenZiaInsights: (ZDQueryPreviewTarget, ZDQueryPreviewSourceContext) -> Unit,
    private val onOpenSavedReport: (String) -> Unit,
    private val onOpenItem: (String) -> Unit,
    private val onOpenPreviewReport: (ZDQueryPreviewTarget) -> Unit,
    private val onExportItem: (ZDQueryPreviewTarget) -> Unit,
    private val onWhoCanAccess: (ZDQueryPreviewTarget) -> Unit,
    private val onCopied: () -> Unit,
    private val onOpenQueryPreview: (ZDQueryPreviewTarget) -> Unit,
    private val onThoughtProcessStateChange: (String) -> Unit,
    private val onSaveAction: (SaveAction) -> Unit,
    private val saveState: SaveState,
    private val onActiveVisualOverlayChange: (ZDAskZiaActiveVisualOverlay?) -> Unit,
    private val shownUnsupportedEntryIds: MutableState<Set<String>>,
    private val unsupportedDialogMessage: MutableState<String?>,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, i: Int) {
        // i must be a valid index into items; an out-of-range index makes this list access throw.
        val entry = items[i]
        // Entries that contain a diagnostic analysis block use a fixed 16dp gutter.
        val effectiveHorizontalGutter =
            if (entry is MarkdownMessage && entry.content.blocks.any { it is DiagnosticAnalysisViewBlock }) {
                // Example: with horizontalGutter 24, a markdown entry holding a diagnostic block
                // gets 16, while every other entry keeps 24.
                16f
            } else {
                horizontalGutter
            }
        // True only while an overlay is open for an entry with this same id and its form is
        // submitting; with no overlay the result is false.
        val isEntrySaving = activeVisualOverlay?.let { overlay ->
            overlay.entry.id == entry.id && overlay.formState.isSubmitting
        } ?: false
        // The lookup uses both the entry id and its response chat id.
        val submittedFeedback = feedbackUiState.submittedResponseFor(
            entryId = entry.id,
            responseChatId = entry.responseChatId,
        )
        // Keyed on the callback and the entry, so the same handler instance is reused across
        // recompositions until either of them changes.
        val onSubmitFeedback = remember(onFeedbackRequest, entry) {
            FeedbackRequestHandler(
                onFeedbackRequest = onFeedbackRequest,
                entry = entry,
            )
        }
        // The dialog counts as shown if the id is in the caller's set or alertAlreadyShown says
        // so. Reading the state here makes the row recompose when the set changes.
        val isUnsupportedDialogAlreadyShown = entry.id in shownUnsupportedEntryIds.value ||
            alertAlreadyShown(entry)
        // remember has no keys here, so the handler is built once for this item and keeps the
        // first two MutableState objects it was given. If those state objects are later replaced,
        // the handler does not see the new ones.
        val onUnsupportedCopilotAction = remember {
            UnsupportedDialogHandler(
                shownUnsupportedEntryIds = shownUnsupportedEntryIds,
                unsupportedDialogMessage = unsupportedDialogMessage,
            )
        }
        // All three inputs are keys, so a new saveState gives a new launcher that reads the
        // current selected destination.
        val onSaveReportAction = remember(onSaveAction, saveState, onActiveVisualOverlayChange) {
            SaveOverlayLauncher(
                onSaveAction = onSaveAction,
                saveState = saveState,
                onActiveVisualOverlayChange = onActiveVisualOverlayChange,
            )
        }
        // The keys are the same as above in a different order; the list is compared position by
        // position against earlier calls at this same spot.
        val onSaveWidgetAction = remember(saveState, onActiveVisualOverlayChange, onSaveAction) {
            SaveWidgetOverlayLauncher(
                saveState = saveState,
                onActiveVisualOverlayChange = onActiveVisualOverlayChange,
                onSaveAction = onSaveAction,
            )
        }

        // The modifier order matters: the row first fills the parent's width, then is inset by the
        // gutter on both sides, and only then is its content capped at the maximum width.
        ZDAskZiaConversationEntryRow(
            entry,
            chromeState = chromeState,
            onAction = onAction,
            submittedFeedback,
            onSubmitFeedback = onSubmitFeedback,
            onFollowUpSelected = onFollowUpSelected,
            onOpenFullScreen = onOpenFullScreen,
            onOpenZiaInsights = onOpenZiaInsights,
            onOpenSavedReport = onOpenSavedReport,
            onOpenItem = onOpenItem,
            onOpenPreviewReport = onOpenPreviewReport,
            onExportItem = onExportItem,
            onWhoCanAccess = onWhoCanAccess,
            onCopied = onCopied,
            onOpenQueryPreview = onOpenQueryPreview,
            onThoughtProcessStateChange = onThoughtProcessStateChange,
            onUnsupportedCopilotAction = onUnsupportedCopilotAction,
            isUnsupportedDialogAlreadyShown = isUnsupportedDialogAlreadyShown,
            isEntrySaving = isEntrySaving,
            onSaveReportAction = onSaveReportAction,
            onSaveWidgetAction = onSaveWidgetAction,
            modifier = with(itemScope) { Modifier.fillParentMaxWidth() }
                .padding(horizontal = effectiveHorizontalGutter.dp)
                .widthIn(max = ZDAskZiaInitialDefaults.maxContentWidth),
        )
    }
}
