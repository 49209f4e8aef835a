/*
 * Draws the Ask Zia screen of a workspace and keeps its screen-local state. ZDAskZiaScreen
 * collects the view model's queries, conversation and saved views and runs the alert and effect
 * collectors. It then picks the pane: the conversation once any entry exists, and otherwise
 * progress, the caution icon or the suggestions. ConversationList reports chart saves back up as a
 * new overlay, which SaveOverlay moves between the save form and its pickers through one update
 * function. Feedback reactions live in a ZDAskZiaFeedbackUiState held by the screen, and the
 * bad-answer form is drawn over everything while it is active.
 */
package com.zoho.dashboards.zdfeature.askzia

import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.AlertIndicationType
import unnamed.ApiFailure
import unnamed.ApiSuccess
import unnamed.AskZiaSaveForm
import unnamed.FeedbackResponse
import unnamed.ItemRef
import unnamed.LocalIsDarkTheme
import unnamed.NlpReportResponse
import unnamed.QuerySuggestionItem
import unnamed.ReportDraft
import unnamed.ReportViewType2
import unnamed.SuccessIndication
import unnamed.TitledChartItem
import unnamed.ViewSavedEvent
import unnamed.ZDAskZiaChartViewMeta

/**
 * The Ask Zia screen of one workspace: top bar, the workspace's suggested and recent queries
 * (progress while they load, the caution icon when they fail), the conversation once a query is
 * sent, the query field, alert indications and workspace error alerts from
 * [ZDAskZiaViewModel.events]; items the view model asks to open go to [onOpenClicked]. An answer's
 * charts are drawn by the legacy chart renderer the host provides, and each can be saved as a
 * report or added to a dashboard through the save form and its folder and dashboard pickers; a
 * saved one opens through [onModelSelected], and an answer that names several views lists them
 * for [onMenuItemSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDAskZiaScreen(
    viewModel: ZDAskZiaViewModel,
    onBackClick: () -> Unit,
    onModelSelected: (Long) -> Unit,
    onOpenClicked: (ReportDraft) -> Unit,
    onMenuItemSelected: (ReportDraft) -> Unit,
    onExportClicked: (ReportDraft) -> Unit,
    onWhoCanAccessClicked: (ReportDraft) -> Unit,
) {
    val context = LocalContext.current
    // Both alert indication states are handed to collectAlerts; the screen shows the text only
    // while it is non-empty, so the empty start shows no indication.
    val alertIndicationTypeState = remember { mutableStateOf<AlertIndicationType>(SuccessIndication) }
    val alertIndicationTextState = remember { mutableStateOf("") }
    // Null while no save flow is open; onSave sets it, SaveOverlay changes it through update, and
    // a ViewSavedEvent or the dialog's dismiss sets it back to null.
    val activeVisualOverlayState = remember { mutableStateOf<ZDAskZiaActiveVisualOverlay?>(null) }
    val workspaceErrorAlertState = remember { mutableStateOf<ZDAskZiaWorkspaceErrorAlert?>(null) }
    // Each collectAsState recomposes the screen when its flow emits and starts from the flow's
    // current value; a null queries value is drawn as progress.
    val queries by viewModel.queries.collectAsState()
    val conversation by viewModel.conversation.collectAsState()
    val savedViews by viewModel.savedViews.collectAsState()
    // Plain remember, so submitted reactions and an open bad-answer form last only while the
    // screen stays composed and are not restored after the activity is recreated.
    val feedbackState = remember { mutableStateOf(ZDAskZiaFeedbackUiState()) }
    // Kept apart from the overlay so the dashboard picker and the save dialog read the same
    // choice; onSave clears it so a pick made for an earlier chart never carries over.
    val selectedDashboard = remember { mutableStateOf<ItemRef?>(null) }

    // Keyed on viewModel: the collector restarts only when a different view model is passed, and
    // it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        collectAlerts(
            viewModel,
            context,
            alertIndicationTypeState,
            alertIndicationTextState,
            activeVisualOverlayState,
            workspaceErrorAlertState
        )
    }
    LaunchedEffect(viewModel) {
        collectExternalEffects(viewModel, onOpenClicked)
    }
    // Whatever ViewModelStopper returns is the DisposableEffectResult that Compose disposes when
    // viewModel changes or the screen leaves composition.
    DisposableEffect(viewModel) {
        ViewModelStopper(viewModel)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.zd_askzia_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(painterResource(R.drawable.zd_back), null)
                    }
                },
                modifier = Modifier.testTag(ZDAskZiaScreenTestTags.WorkspaceTopBar),
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Read during composition, so any write to the state recomposes this column and shows
            // or hides the line.
            val indicationText = alertIndicationTextState.value
            if (indicationText.isNotEmpty()) {
                Text(indicationText, modifier = Modifier.padding(16.dp))
            }
            // weight(1f) gives the pane all the height left after the indication line and the
            // input bar, which keeps the bar at the bottom.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).testTag(ZDAskZiaScreenTestTags.ConversationPane),
                contentAlignment = Alignment.Center,
            ) {
                // Once a query is sent the conversation replaces the suggestions.
                when {
                    // In onFeedback, requestFeedback yields the next state and a result; only a
                    // SubmitGood result reaches the view model at once, and any other result only
                    // updates the local state. onSave clears the dashboard pick and opens the Save
                    // screen with the chart's title as name, an empty description, and the
                    // dashboard row shown only for add-to-dashboard.
                    conversation.isNotEmpty() -> ConversationList(
                        conversation,
                        savedViews,
                        onOpenItem = viewModel::openItem,
                        onExportItem = onExportClicked,
                        onWhoCanAccess = onWhoCanAccessClicked,
                        onMenuItemSelected = onMenuItemSelected,
                        onOpenSaved = onModelSelected,
                        feedback = feedbackState.value,
                        onFeedback = { entryId, reaction ->
                            val request = feedbackState.value.requestFeedback(entryId, reaction)
                            feedbackState.value = request.state
                            if (request is ZDAskZiaFeedbackRequestResult.SubmitGood) viewModel.sendFeedback(request.action)
                        },
                        onSave = { key, title, type, addToDashboard ->
                            selectedDashboard.value = null
                            activeVisualOverlayState.value = ZDAskZiaActiveVisualOverlay(
                                entry = TitledChartItem(ZDAskZiaChartViewMeta(title, ReportViewType2.parseViewType(type)), key, null),
                                screen = ZDAskZiaActiveVisualOverlay.Screen.Save,
                                formState = ZDAskZiaSaveReportFormState(name = title, description = "", showDashboardSelection = addToDashboard),
                                pendingAddToDashboard = addToDashboard,
                            )
                        },
                    )
                    // Checked in this order: null queries show progress, an ApiFailure shows the
                    // caution icon, and any other value goes through viewModel.recentQueries to
                    // the suggestion list.
                    queries == null -> InvokeScreenProgress()
                    queries is ApiFailure -> InvokeCautionIcon()
                    else -> SuggestedQueries(viewModel.recentQueries(queries), onSelect = viewModel::submitSuggestion)
                }
            }
            // Outside the pane, so the query field shows in every state, loading and failure
            // included.
            QueryInputBar(onSend = viewModel::submitText)
        }
    }

    // The save form and its pickers, over the screen (an answer added to a dashboard closes them
    // through collectAlerts, a saved one here).
    LaunchedEffect(viewModel) {
        // Events other than ViewSavedEvent are ignored here; clearing the state removes
        // SaveOverlay on the next composition.
        viewModel.events.collect { if (it is ViewSavedEvent) activeVisualOverlayState.value = null }
    }
    val overlay = activeVisualOverlayState.value
    // update reads the state again instead of using overlay, so successive changes build on the
    // latest overlay; a change that returns null closes it.
    if (overlay != null) {
        SaveOverlay(viewModel, overlay, selectedDashboard, update = { change ->
            activeVisualOverlayState.value = activeVisualOverlayState.value?.let(change)
        })
    }

    // The bad-answer feedback form of one answer: sending it needs a reason, and records the
    // answer's feedback as given.
    val activeFeedback = feedbackState.value.activeFeedback
    if (activeFeedback != null) {
        val form = activeFeedback.formState
        // The picked reason's label, or null before one is chosen; onClose passes it to
        // validateAndBuildAction.
        val reasonLabel = form.selectedReason?.let { label(it) }
        // Replaces only the form of the active feedback and keeps its entryId, so edits and
        // Invalid results stay tied to the same answer.
        val setForm = { next: ZDAskZiaBadFeedbackFormState ->
            feedbackState.value = feedbackState.value.copy(activeFeedback = activeFeedback.copy(formState = next))
        }
        // onBack drops the form without recording anything; onClose acts only on a Valid result
        // and otherwise leaves the form open with the state that validation returned.
        ZDAskZiaFeedbackSurface(
            state = form,
            onBack = { feedbackState.value = feedbackState.value.copy(activeFeedback = null) },
            onClose = {
                when (val result = form.validateAndBuildAction(reasonLabel)) {
                    is ZDAskZiaBadFeedbackSubmitResult.Valid -> {
                        // The reaction is stored under the entry's id before sending;
                        // ConversationList reads it through submittedResponseFor, so that answer's
                        // buttons show it.
                        feedbackState.value = feedbackState.value.copy(
                            submittedResponses = feedbackState.value.submittedResponses + (activeFeedback.entryId to result.action.action),
                            activeFeedback = null,
                        )
                        viewModel.sendFeedback(result.action)
                    }
                    is ZDAskZiaBadFeedbackSubmitResult.Invalid -> setForm(result.state)
                }
            },
            onReasonSelected = { setForm(form.selectReason(it)) },
            onCommentsChanged = { setForm(form.updateComments(it)) },
        )
    }

    val errorAlert = workspaceErrorAlertState.value
    if (errorAlert != null) {
        // Dismissing and confirming both clear the state, and these are the only ways this dialog
        // closes.
        AlertDialog(
            onDismissRequest = { workspaceErrorAlertState.value = null },
            confirmButton = {
                TextButton(onClick = { workspaceErrorAlertState.value = null }) {
                    Text(stringResource(R.string.zd_ask_zia_confirm))
                }
            },
            title = { Text(errorAlert.title) },
            text = { Text(errorAlert.message) },
        )
    }
}

/** The suggested and recent queries of the workspace; a tap sends the query. */
@Composable
private fun SuggestedQueries(items: List<QuerySuggestionItem>, onSelect: (QuerySuggestionItem) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        // clickable comes before padding, so the 12dp above and below each query also react to
        // taps.
        items(items) { item ->
            Text(
                item.query,
                modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 12.dp),
            )
        }
    }
}

/**
 * The save form of [overlay] (saving the answer as a report, or adding it to a dashboard), or the
 * folder or dashboard picker it opened; [update] moves between them (a change of the overlay as it
 * stands), and confirming sends the form through the view model.
 */
@Composable
private fun SaveOverlay(
    viewModel: ZDAskZiaViewModel,
    overlay: ZDAskZiaActiveVisualOverlay,
    selectedDashboard: androidx.compose.runtime.MutableState<ItemRef?>,
    update: ((ZDAskZiaActiveVisualOverlay) -> ZDAskZiaActiveVisualOverlay?) -> Unit,
) {
    // form and overlay are captured from this composition; changes go through update so that they
    // build on the latest state.
    val form = overlay.formState
    // Returns to the Save screen with the form as it stands, so a picker closed without a choice
    // keeps the name, description and folder.
    val back = { update { it.copy(screen = ZDAskZiaActiveVisualOverlay.Screen.Save) } }
    when (overlay.screen) {
        ZDAskZiaActiveVisualOverlay.Screen.FolderPicker -> {
            // Collected only while the folder picker is on screen.
            val folderPicker by viewModel.folderPicker.collectAsState()
            // Each picker event goes to the view model, but only a FolderSelected whose id parses
            // as a Long changes the form. For example "42" becomes 42 and is looked up by
            // folderDepth; a non-numeric id, or one that folderDepth returns null for, leaves the
            // form as it was. The screen stays on the picker until onDismiss.
            ZDAskZiaFolderPickerDialog(
                state = folderPicker,
                onSaveAction = { event ->
                    viewModel.onFolderPickerEvent(event)
                    val picked = (event as? unnamed.FolderPickerEvent.FolderSelected)?.folderId?.toLongOrNull()
                    val folder = picked?.let { viewModel.folderDepth(it) }
                    if (folder != null) {
                        // The id is rewritten from the parsed Long, so "007" is stored as "7"; the
                        // name comes from the pair's first value, and its second value is passed
                        // on as it is.
                        val destination = ZDAskZiaReportSaveFolderDestination(picked.toString(), folder.first.name, folder.second)
                        update { it.copy(formState = it.formState.copy(selectedFolder = destination, folderError = false)) }
                    }
                },
                onDismiss = back,
            )
        }
        ZDAskZiaActiveVisualOverlay.Screen.DashboardPicker -> {
            val dashboards by viewModel.dashboards.collectAsState()
            // Both load callbacks are viewModel::loadDashboards, and the id of the current pick,
            // if any, is passed to the picker.
            ZDAskZiaDashboardPickerDialog(
                dashboards,
                viewModel::loadDashboards,
                viewModel::loadDashboards,
                { dashboard ->
                    selectedDashboard.value = dashboard
                    // A pick sets the shared dashboard and returns to Save, where the dialog reads
                    // its name.
                    back()
                },
                back,
                selectedDashboard.value?.id,
                Modifier,
                currentComposer,
                0,
                0,
            )
        }
        else -> ZDAskZiaSaveReportDialog(
            state = form,
            selectedDashboardName = selectedDashboard.value?.name,
            isAddToDashboard = overlay.pendingAddToDashboard,
            onNameChange = { name -> update { it.copy(formState = it.formState.copy(name = name)) } },
            onDescriptionChange = { text -> update { it.copy(formState = it.formState.copy(description = text)) } },
            onStateChange = { state -> update { it.copy(formState = state) } },
            onFolderClick = { update { it.copy(screen = ZDAskZiaActiveVisualOverlay.Screen.FolderPicker) } },
            onDashboardClick = { update { it.copy(screen = ZDAskZiaActiveVisualOverlay.Screen.DashboardPicker) } },
            onConfirm = {
                val name = form.name.trim()
                val dashboard = selectedDashboard.value
                val saveForm = AskZiaSaveForm(name, form.description, form.selectedFolder?.folderId, dashboard?.id?.toString())
                if (overlay.pendingAddToDashboard && dashboard == null) {
                    // Adding to a dashboard with none picked switches to the dashboard picker
                    // instead of submitting, and leaves the form unchanged.
                    update { it.copy(screen = ZDAskZiaActiveVisualOverlay.Screen.DashboardPicker) }
                } else {
                    // isSubmitting is set before the call. The save form carries the trimmed name,
                    // so "  Sales " is saved as "Sales", along with the folder id and the
                    // dashboard id as text.
                    update { it.copy(formState = it.formState.copy(isSubmitting = true)) }
                    // pendingAddToDashboard, fixed when the overlay opened, picks which view model
                    // call runs; both get the chart's reportName and the trimmed name.
                    if (overlay.pendingAddToDashboard) viewModel.addToDashboard(overlay.entry.reportName, name, saveForm)
                    else viewModel.saveReport(overlay.entry.reportName, name, saveForm)
                }
            },
            onDismiss = { update { null } },
        )
    }
}

/**
 * One chart of an answer ([report], the report data the server computed), drawn into a view by
 * the legacy chart renderer the host provides, without its interactions.
 */
@Composable
private fun InlineReport(report: JsonElement) {
    // With no renderer provided, the chart is left out and nothing is drawn.
    val renderer = LocalAskZiaLegacyChartRenderer.current ?: return
    // Falls back to a theme built from the dark-theme flag when none is provided.
    val theme = LocalAskZiaLegacyVisualReportViewTheme.current ?: createAskZiaLegacyVisualReportViewTheme(LocalIsDarkTheme.current)
    val isNightMode = LocalIsDarkTheme.current
    val payload = report.toString()
    // render runs only in factory, when the view is created; there is no update block, so the same
    // view is kept while this item stays composed.
    AndroidView(
        factory = { context ->
            LinearLayout(context).also { layout ->
                renderer.render(
                    layout,
                    payload,
                    resolveAskZiaLegacyViewType(payload, ReportViewType2.ANALYSIS_VIEW),
                    askZiaLegacyChartAllowInterActions(false),
                    theme,
                    isNightMode,
                )
            }
        },
        modifier = Modifier.fillMaxWidth().height(280.dp).testTag(ZDAskZiaTestTags.INLINE_REPORT),
    )
}

/**
 * The queries sent and Zia's answers, oldest first, scrolled to the newest. An answer that names a
 * single view offers to open or export it and to show who can access it; one that names several
 * lists them. Each chart of an answer can be saved or added to a dashboard ([onSave]), and once
 * saved, opened ([onOpenSaved]); the columns it was built from show in the chart info dialog.
 */
@Composable
private fun ConversationList(
    entries: List<ZDAskZiaConversationEntry>,
    savedViews: Map<String, Long>,
    onOpenItem: (ReportDraft) -> Unit,
    onExportItem: (ReportDraft) -> Unit,
    onWhoCanAccess: (ReportDraft) -> Unit,
    onMenuItemSelected: (ReportDraft) -> Unit,
    onOpenSaved: (Long) -> Unit,
    feedback: ZDAskZiaFeedbackUiState,
    onFeedback: (entryId: String, reaction: FeedbackResponse) -> Unit,
    onSave: (key: String, title: String, type: String, addToDashboard: Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keyed on the entry count: a new entry scrolls to the end, while an answer filling an
    // existing entry keeps the count and does not scroll.
    LaunchedEffect(entries.size) {
        if (entries.isNotEmpty()) listState.animateScrollToItem(entries.lastIndex)
    }
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(ZDAskZiaConversationDefaults.DividerVerticalPadding),
    ) {
        // Entries are keyed by id, which LazyColumn requires to be unique within the list.
        items(entries, key = { it.id }) { entry ->
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // CenterEnd puts the sent query on the right, capped at the bubble width.
                    Text(entry.query.eq, modifier = Modifier.widthIn(max = ZDAskZiaConversationDefaults.BubbleMaxWidth))
                }
                val answer = entry.answer
                // Non-null only for an ApiSuccess holding an NlpReportResponse; a failure or any
                // other success value leaves it null.
                val response = (answer as? ApiSuccess)?.value as? NlpReportResponse
                val output = response?.convResponse?.output
                // A null answer reads as thinking, and a missing response as an unexpected error.
                // Otherwise the first present of markdown, inline message and title wins. With
                // none of them, an answer with no reports gives the could-not-understand text, and
                // one with at least one report gives null, so only its charts show.
                val answerText = when {
                    answer == null -> stringResource(R.string.zd_ask_zia_thinking)
                    response == null -> stringResource(R.string.zd_ask_zia_sorry_unexpected_error)
                    else -> response.markdownResponse ?: output?.inlineMsg ?: output?.title
                        ?: if (response.reports.isEmpty()) stringResource(R.string.zd_ask_zia_could_not_understand_message) else null
                }
                if (answerText != null) {
                    Text(
                        answerText,
                        modifier = Modifier.padding(top = 8.dp).widthIn(max = ZDAskZiaConversationDefaults.BubbleMaxWidth),
                    )
                }
                // The open, export and who-can-access buttons show only when singleViewItem
                // returns a view.
                val view = output?.singleViewItem()
                if (view != null) {
                    Row {
                        TextButton(onClick = { onOpenItem(view) }) {
                            Text(stringResource(R.string.zd_ask_zia_open))
                        }
                        TextButton(onClick = { onExportItem(view) }) {
                            Text(stringResource(R.string.zd_ask_zia_export))
                        }
                        TextButton(onClick = { onWhoCanAccess(view) }) {
                            Text(stringResource(R.string.zd_ask_zia_who_can_access))
                        }
                    }
                }
                // Reactions are offered only on answers that parsed, and show None until one is
                // recorded for the entry.
                if (response != null) {
                    ZDAskZiaFeedbackButtons(
                        selectedReaction = feedback.submittedResponseFor(entry.id, FeedbackResponse.None),
                        onReactionClick = { onFeedback(entry.id, it) },
                    )
                }
                val views = output?.extractedParams?.finalValues?.viewList.orEmpty()
                // The list shows only for two or more views, and only the ReportDraft items among
                // them get a button.
                if (views.size > 1) {
                    for (item in views.filterIsInstance<ReportDraft>()) {
                        TextButton(onClick = { onMenuItemSelected(item) }) { Text(item.label) }
                    }
                }
                val chartColumns = response?.parseReportDesc()
                // One flag per entry, so every chart of an answer opens the same dialog, with
                // columns parsed from the whole response.
                val showChartInfo = remember { mutableStateOf(false) }
                if (showChartInfo.value && chartColumns != null) {
                    ZDAskZiaChartInfoDialog(columns = chartColumns, isWidget = false, onDismiss = { showChartInfo.value = false })
                }
                for (report in response?.reports.orEmpty()) {
                    val fields = report.jsonObject
                    // A chart without its own objKey uses the response's. With neither, it is
                    // skipped entirely: not drawn and given no buttons. Charts sharing the
                    // response key also share their saved entry.
                    val key = fields["objKey"]?.jsonPrimitive?.content ?: response?.objKey ?: continue
                    // A missing title or viewType becomes an empty string, which onSave passes on
                    // unchanged.
                    val title = fields["title"]?.jsonPrimitive?.content.orEmpty()
                    val type = fields["viewType"]?.jsonPrimitive?.content.orEmpty()
                    InlineReport(report)
                    Row {
                        TextButton(
                            onClick = { onSave(key, title, type, false) },
                            modifier = Modifier.testTag(ZDAskZiaTestTags.CHART_SAVE),
                        ) {
                            Text(stringResource(R.string.zd_ask_zia_save))
                        }
                        TextButton(onClick = { onSave(key, title, type, true) }) {
                            Text(stringResource(R.string.zd_ask_zia_add_to_dashboard))
                        }
                        if (chartColumns != null) {
                            TextButton(
                                onClick = { showChartInfo.value = true },
                                modifier = Modifier.testTag(ZDAskZiaTestTags.CHART_INFO),
                            ) {
                                Text(stringResource(R.string.zd_ask_zia_chart_info))
                            }
                        }
                        // The open-saved button shows once savedViews maps this chart's key to a
                        // saved id.
                        val saved = savedViews[key]
                        if (saved != null) {
                            TextButton(
                                onClick = { onOpenSaved(saved) },
                                modifier = Modifier.testTag(ZDAskZiaTestTags.CHART_OPEN_SAVED_REPORT),
                            ) {
                                Text(stringResource(R.string.zd_ask_zia_open_saved_report))
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The query field with its send button; sending clears the field. */
@Composable
private fun QueryInputBar(onSend: (String) -> Unit) {
    // Plain remember, so typed text is not kept across activity recreation.
    val text = remember { mutableStateOf("") }
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp).testTag(ZDAskZiaScreenTestTags.InputBar),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            placeholder = { Text(stringResource(R.string.zd_askzia_input_placeholder)) },
            modifier = Modifier.weight(1f),
        )
        // Enabled only for non-blank text. The text is sent untrimmed, so "  sales " reaches
        // onSend with its spaces before the field clears.
        IconButton(
            onClick = {
                onSend(text.value)
                text.value = ""
            },
            enabled = text.value.isNotBlank(),
            modifier = Modifier.testTag("zd_ask_zia_send"),
        ) {
            Icon(painterResource(R.drawable.zd_ask_zia_send), null)
        }
    }
}
