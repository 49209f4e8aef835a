/*
 * Renders Compose previews of the Ask Zia screen pieces using fixed in-memory sample data and
 * no-op callbacks, so each @Preview shows one visual state without a running app or network.
 * Shared samples are built once at file level and reused by several previews: contacts, skill
 * suggestions, conversation entries, suggestion-overlay items and the save-folder builder. Two
 * small private factories near the middle assemble the suggestion and overlay items. Previews from
 * the chart-shell ones onward wrap their content in AppTheme, while the earlier ones call the
 * composables directly. No preview keeps shared state or depends on call order; each varies only
 * the flags and data it passes.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.AskZiaChromeState
import unnamed.AskZiaThoughtStep
import unnamed.ChartStateMap
import unnamed.ConversationListState
import unnamed.LocalAskZiaColors
import unnamed.PreparedChartLoading
import unnamed.ReportJson
import unnamed.ReportLoading
import unnamed.ReportViewType2 as ReportViewType
import unnamed.SkillSection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import unnamed.AnnotatedTextSource
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.AskZiaQuery
import unnamed.AskZiaQueryChatEntry
import unnamed.ChitChatBase
import unnamed.ChitChatEntry
import unnamed.Contact
import unnamed.QuerySuggestionItem
import unnamed.Recipient
import unnamed.RichTextSegment
import unnamed.SuggestionListItem
import unnamed.ThinkingEntry
/**
 * Fills the Box with LocalAskZiaColors.current.background, which is read without providing a value
 * here, so the modal is shown against whatever that local yields at preview time, at a 900dp
 * width.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun thoughtProcessModalPreview() {
    Box(Modifier.fillMaxSize().background(LocalAskZiaColors.current.background)) {
        ZDAskZiaThoughtProcessModal(
            steps = listOf(
                AskZiaThoughtStep(1, "Understanding your question", "Identified this as a data analysis request."),
                AskZiaThoughtStep(2, "Building query", "Generated optimized SQL for the workspace."),
            ),
            onDismiss = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Paired with suggestionOverlayPreview below so the overlay's two feeds are seen apart: here
 * flatListItems is empty and only the two sample contacts are passed.
 */
@Preview(showBackground = true)
@Composable
private fun suggestionContactsPreview() {
    Box(Modifier.fillMaxSize()) {
        ZDAskZiaSuggestionListOverlay(
            flatListItems = emptyList(),
            contactSuggestions = previewContacts,
            onFlatItemClick = {},
            onContactClick = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The reverse of the contact preview: only the three flat suggestion items are passed and
 * contactSuggestions is empty.
 */
@Preview(showBackground = true)
@Composable
private fun suggestionOverlayPreview() {
    Box(Modifier.fillMaxSize()) {
        ZDAskZiaSuggestionListOverlay(
            flatListItems = previewSuggestionOverlayItems,
            contactSuggestions = emptyList(),
            onFlatItemClick = {},
            onContactClick = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Shows the welcome header above the skills section in its loading form; skillsPreview repeats the
 * same header with loaded skills, so the two can be compared.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun welcomeScreenPreview() {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        ZDAskZiaWelcomeScreen(userName = "Jordan Lee", modifier = Modifier.fillMaxWidth())
        ZDAskZiaSkillsLoadingSection(Modifier.fillMaxWidth().padding(top = 24.dp))
    }
}

@Preview(showBackground = true, widthDp = 900)
@Composable
private fun skillsPreview() {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        ZDAskZiaWelcomeScreen(userName = "Jordan Lee", modifier = Modifier.fillMaxWidth())
        // Arguments are positional: the section list, then the click callback, then the modifier.
        // Any change to the parameter order of ZDAskZiaSkillsContent must be matched here. The
        // single SkillSection wraps all three previewSkillItems.
        ZDAskZiaSkillsContent(
            listOf(SkillSection(previewSkillItems)),
            {},
            Modifier.fillMaxWidth().padding(top = 24.dp),
        )
    }
}

/**
 * Passes only the click lambda, so every other parameter of the row keeps its default.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun agentThoughtsPreview() {
    ZDAskZiaAgentThoughtsRow({})
}

/**
 * Same modal as thoughtProcessModalPreview but with three steps and no modifier or background Box,
 * so it sizes with its own defaults.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun thoughtStepsPreview() {
    ZDAskZiaThoughtProcessModal(
        steps = listOf(
            AskZiaThoughtStep(1, "Analyze query", "Parsing natural language intent."),
            AskZiaThoughtStep(2, "Build SQL", "Generated optimized query."),
            AskZiaThoughtStep(3, "Render chart", "Bar chart rendered with 4 data series."),
        ),
        onDismiss = {},
    )
}

/**
 * First of three save-report dialog states: both fields are empty and reportNameError is left at
 * its default.
 */
@Preview(showBackground = true)
@Composable
private fun saveReportForm() {
    ZDAskZiaSaveReportDialog(
        formState = ZDAskZiaSaveReportFormState(
            reportName = "",
            description = "",
            selectedFolder = previewSaveFolder(),
        ),
        onReportNameChange = {},
        onDescriptionChange = {},
        onFormStateChange = {},
        onDismiss = {},
        onSave = {},
        onCancel = {},
    )
}

/**
 * Same empty form as saveReportForm, but reportNameError is set explicitly to Blank to show the
 * validation state.
 */
@Preview(showBackground = true)
@Composable
private fun saveReportDialogPreview() {
    ZDAskZiaSaveReportDialog(
        formState = ZDAskZiaSaveReportFormState(
            reportName = "",
            description = "",
            selectedFolder = previewSaveFolder(),
            reportNameError = ZDAskZiaSaveReportNameError.Blank,
        ),
        onReportNameChange = {},
        onDescriptionChange = {},
        onFormStateChange = {},
        onDismiss = {},
        onSave = {},
        onCancel = {},
    )
}

/**
 * Filled-in form with a name and description and no explicit error.
 */
@Preview(showBackground = true)
@Composable
private fun saveReportPreviewB() {
    ZDAskZiaSaveReportDialog(
        formState = ZDAskZiaSaveReportFormState(
            reportName = "Revenue Chart",
            description = "Monthly breakdown by region",
            selectedFolder = previewSaveFolder(),
        ),
        onReportNameChange = {},
        onDescriptionChange = {},
        onFormStateChange = {},
        onDismiss = {},
        onSave = {},
        onCancel = {},
    )
}

/**
 * Chart shell flag combinations start here. This one has content ready but render not ready, and
 * is unsaved, collapsed and editable. ReportJson carries an empty JSON object as its text.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun revenueByRegionChartPreview() {
    ZDAskZiaChartShell(
        title = "Revenue by Region",
        description = ReportJson("{}"),
        preparedState = fakePreparedChartState(),
        viewType = ReportViewType.ANALYSIS_VIEW.value,
        isContentReady = true,
        isRenderReady = false,
        showActions = true,
        isSaved = false,
        isExpanded = false,
        isFullScreen = false,
        onExpand = {},
        onSave = {},
        onShare = {},
        onDownload = {},
        onRetry = {},
        onViewThoughts = {},
        onEdit = {},
        onLike = {},
        onDislike = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Neither content nor render is ready, but the shell is marked saved and expanded. onEdit is null,
 * so this shows the shell without an edit handler.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun revenueByRegionLoadingPreview() {
    ZDAskZiaChartShell(
        title = "Revenue by Region",
        description = ReportJson("{}"),
        preparedState = fakePreparedChartState(),
        viewType = ReportViewType.ANALYSIS_VIEW.value,
        isContentReady = false,
        isRenderReady = false,
        showActions = true,
        isSaved = true,
        isExpanded = true,
        isFullScreen = false,
        onExpand = {},
        onSave = {},
        onShare = {},
        onDownload = {},
        onRetry = {},
        onViewThoughts = {},
        onEdit = null,
        onLike = {},
        onDislike = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The opposite readiness of revenueByRegionChartPreview: render ready while content is not. It is
 * also unsaved, collapsed and has no edit handler.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun pipelineOverviewPreview() {
    ZDAskZiaChartShell(
        title = "Pipeline Overview",
        description = ReportJson("{}"),
        preparedState = fakePreparedChartState(),
        viewType = ReportViewType.ANALYSIS_VIEW.value,
        isContentReady = false,
        isRenderReady = true,
        showActions = true,
        isSaved = false,
        isExpanded = false,
        isFullScreen = false,
        onExpand = {},
        onSave = {},
        onShare = {},
        onDownload = {},
        onRetry = {},
        onViewThoughts = {},
        onEdit = null,
        onLike = {},
        onDislike = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Uses the loading placeholders ReportLoading.INSTANCE and PreparedChartLoading in place of JSON
 * and a prepared state, with both readiness flags false.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun monthlyRevenuePreview() {
    ZDAskZiaChartShell(
        title = "Monthly Revenue",
        description = ReportLoading.INSTANCE,
        preparedState = PreparedChartLoading,
        viewType = ReportViewType.ANALYSIS_VIEW.value,
        isContentReady = false,
        isRenderReady = false,
        showActions = true,
        isSaved = false,
        isExpanded = false,
        isFullScreen = false,
        onExpand = {},
        onSave = {},
        onShare = {},
        onDownload = {},
        onRetry = {},
        onViewThoughts = {},
        onEdit = null,
        onLike = {},
        onDislike = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

@Preview(showBackground = true, widthDp = 900)
@Composable
private fun inputBoxesPreview() {
    Column(Modifier.fillMaxWidth()) {
        // Empty field with send disabled, not full screen and not generating.
        ZDAskZiaInputBox(
            askFieldValue = TextFieldValue(),
            isFullScreen = false,
            isGenerating = false,
            isSendEnabled = false,
            onValueChange = {},
            onSend = {},
            onStop = {},
            onAttach = {},
            modifier = Modifier.fillMaxWidth(),
        )
        // Text present with send enabled in full-screen mode.
        ZDAskZiaInputBox(
            askFieldValue = TextFieldValue("Show revenue by region"),
            isFullScreen = true,
            isGenerating = false,
            isSendEnabled = true,
            onValueChange = {},
            onSend = {},
            onStop = {},
            onAttach = {},
            modifier = Modifier.fillMaxWidth(),
        )
        // Generating state: text is present but send is disabled, and the other flags match the
        // first box.
        ZDAskZiaInputBox(
            askFieldValue = TextFieldValue("Generating answer"),
            isFullScreen = false,
            isGenerating = true,
            isSendEnabled = false,
            onValueChange = {},
            onSend = {},
            onStop = {},
            onAttach = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview(showBackground = true, widthDp = 900)
@Composable
private fun conversationListPreview() {
    // Feeds the three sample entries with a default-constructed chart map, list state, feedback
    // state and chrome state. onLoadMore and onEdit are null, so no paging or edit handler is
    // wired. The two-argument callbacks ignore both values.
    ZDAskZiaConversationList(
        renderList = previewConversationEntries,
        chartStatesByEntryId = ChartStateMap(),
        listState = ConversationListState(),
        onListAction = {},
        onEntryAction = {},
        feedbackState = ZDAskZiaFeedbackUiState(),
        onFeedback = { _, _ -> },
        onCopy = {},
        onOpenFullScreen = {},
        onSourceClick = { _, _ -> },
        onScrollTo = {},
        onRetry = {},
        onSave = {},
        onShare = {},
        onLoadMore = null,
        chromeState = AskZiaChromeState(),
        onEdit = null,
        onVisibleItemsChange = {},
        onOverlayChange = {},
        onDismissOverlay = {},
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Puts the same text in two places: query, and the one Recipient in queryjson's eqt list. That
 * text is also the second positional argument of AskZiaQuery, and the third is an empty string.
 * queryhtml is null.
 */
private fun previewQuerySuggestion(displayText: String): QuerySuggestionItem =
    QuerySuggestionItem(
        query = displayText,
        queryhtml = null,
        queryjson = AskZiaQuery(eqt = arrayListOf(Recipient(text = displayText)), displayText, ""),
    )

/**
 * Builds one overlay row whose token list holds exactly the given Recipient. The segment list
 * starts from a default AnnotatedTextSource's segments and then adds the caller's text.
 */
private fun previewSuggestionOverlayItem(
    text: String,
    token: Recipient,
): SuggestionListItem =
    SuggestionListItem(
        annotatedText =
            AnnotatedTextSource(
                segments =
                    AnnotatedTextSource().segments.toMutableList().apply {
                        // Appended after any default segments, so the caller's text is always the
                        // last segment. The mutable copy is turned back into a read-only list
                        // before it is stored.
                        add(RichTextSegment(text = text))
                    }.toList(),
            ),
        tokens = listOf(token),
    )

/**
 * Two contacts with ids "1" and "2". They are reused by suggestionContactsPreview and
 * ZDAskZiaContactOverlayPreview.
 */
internal val previewContacts =
    listOf(
        Contact(name = "Clint Barton", email = "clint.barton@demo.example", id = "1"),
        Contact(name = "Natasha Romanoff", email = "natasha@demo.example", id = "2"),
    )

/**
 * Three suggestions built by previewQuerySuggestion. skillsPreview uses all three,
 * ZDAskZiaSkillsSuccessPreview takes the first two, and the loading preview passes the full list.
 */
internal val previewSkillItems =
    listOf(
        previewQuerySuggestion("Show sales trend by month"),
        previewQuerySuggestion("Share the pipeline report"),
        previewQuerySuggestion("Export top accounts chart"),
    )

/**
 * One query entry, one reply entry and one ThinkingEntry, in that order. They are shared by
 * conversationListPreview and ZDAskZiaConversationPreview.
 */
internal val previewConversationEntries: List<ChitChatBase> =
    listOf(
        AskZiaQueryChatEntry(text = "Show sales trend by month"),
        ChitChatEntry(text = "Sales increased steadily, with the highest growth in Q4."),
        ThinkingEntry(),
    )

/**
 * The first two tokens share the list ["sales-data"] and differ in text and type. The third sets
 * only text, so its other Recipient fields keep their defaults.
 */
internal val previewSuggestionOverlayItems =
    listOf(
        previewSuggestionOverlayItem(
            text = "Date from Sales Data",
            token = Recipient(listOf("sales-data"), text = "Date", type = 11),
        ),
        previewSuggestionOverlayItem(
            text = "Region from Sales Data",
            token = Recipient(listOf("sales-data"), text = "Region", type = 0),
        ),
        previewSuggestionOverlayItem(
            text = "Total Sales grouped by Region",
            token =
                Recipient(text = "Total Sales grouped by Region"),
        ),
    )

/**
 * Returns a new destination on each call, with the third constructor argument passed positionally
 * as 0. It is used by the save-report and save-dialog previews.
 */
internal fun previewSaveFolder(): ZDAskZiaReportSaveFolderDestination =
    ZDAskZiaReportSaveFolderDestination(
        zuid = "folder-1",
        name = "Executive Reports",
        0,
    )

/**
 * Unsaved shell with more actions shown and a card title. The saved preview below flips both flags
 * and clears the title.
 */
@Preview(name = "ZD AskZia Chart Shell Unsaved", showBackground = true, backgroundColor = 0xFFF7F8FB)
@Composable
private fun ZDAskZiaChartShellUnsavedPreview() {
    AppTheme {
        ZDAskZiaChartShellPreviewContent(
            isSaved = false,
            showMoreActions = true,
            savedCardTitle = "Phone",
            isFixedHeight = false,
        )
    }
}

/**
 * Saved shell: more actions hidden and an empty saved-card title, with isFixedHeight still false
 * as in the unsaved case.
 */
@Preview(name = "ZD AskZia Chart Shell Saved", showBackground = true, backgroundColor = 0xFFF7F8FB)
@Composable
private fun ZDAskZiaChartShellSavedPreview() {
    AppTheme {
        ZDAskZiaChartShellPreviewContent(
            isSaved = true,
            showMoreActions = false,
            savedCardTitle = "",
            isFixedHeight = false,
        )
    }
}

/**
 * Differs from the saving preview below only in showStatusLoading, which is true here. Save
 * loading is on and the save action is hidden in both.
 */
@Preview(name = "ZD AskZia Chart Shell Loading", showBackground = true, backgroundColor = 0xFFF7F8FB)
@Composable
private fun ZDAskZiaChartShellLoadingPreview() {
    AppTheme {
        ZDChartShellWithFooterActions(
            showStatusLoading = true,
            showSaveLoading = true,
            showChangeType = true,
            showMore = true,
            showSave = false,
            errorMessage = null,
        )
    }
}

/**
 * Status loading is off while save loading stays on, isolating the saving indicator.
 */
@Preview(name = "ZD AskZia Chart Shell Saving", showBackground = true, backgroundColor = 0xFFF7F8FB)
@Composable
private fun ZDAskZiaChartShellSavingPreview() {
    AppTheme {
        ZDChartShellWithFooterActions(
            showStatusLoading = false,
            showSaveLoading = true,
            showChangeType = true,
            showMore = true,
            showSave = false,
            errorMessage = null,
        )
    }
}

/**
 * Open dialog with a report name and a chosen folder, and no error.
 */
@Preview(name = "ZD AskZia Save Dialog", showBackground = true)
@Composable
private fun ZDAskZiaSaveDialogPreview() {
    AppTheme {
        ZDAskZiaSaveDialogContent(
            state =
                ZDAskZiaSaveDialogState(
                    isOpen = true,
                    reportName = "Phone",
                    selectedFolder = previewSaveFolder(),
                ),
            onDismiss = {},
            onSave = {},
            onTitleChange = {},
            onChooseDestination = {},
            onClearDestination = {},
        )
    }
}

/**
 * Open dialog with every other field at its default.
 */
@Preview(name = "ZD AskZia Save Dialog Empty", showBackground = true)
@Composable
private fun ZDAskZiaSaveDialogEmptyPreview() {
    AppTheme {
        ZDAskZiaSaveDialogContent(
            state = ZDAskZiaSaveDialogState(isOpen = true),
            onDismiss = {},
            onSave = {},
            onTitleChange = {},
            onChooseDestination = {},
            onClearDestination = {},
        )
    }
}

/**
 * Open dialog carrying a submitError message and no folder, to show the error text.
 */
@Preview(name = "ZD AskZia Save Dialog Validation Error", showBackground = true)
@Composable
private fun ZDAskZiaSaveDialogValidationErrorPreview() {
    AppTheme {
        ZDAskZiaSaveDialogContent(
            state =
                ZDAskZiaSaveDialogState(
                    isOpen = true,
                    submitError = "Please choose a destination folder before saving.",
                ),
            onDismiss = {},
            onSave = {},
            onTitleChange = {},
            onChooseDestination = {},
            onClearDestination = {},
        )
    }
}

/**
 * Public, unlike most previews in this file. It stacks three input bars with 16dp spacers.
 */
@Preview(name = "ZD AskZia Input Box", showBackground = true, backgroundColor = 0xFFF7F8FB)
@Composable
fun ZDAskZiaInputBoxPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = WelcomeSpacing.screenPaddingLeft)
        ) {
            // This bar and the third are identical: empty and non-interactive.
            AskZiaInputBar(
                query = TextFieldValue(""),
                onQueryChange = {},
                canInteractWithQueryField = false,
            )
            DimensionsMeasures.VerticalSpacer16()
            // Only this interactive bar gets a FocusRequester. It is created inside remember so
            // the same requester survives recomposition.
            AskZiaInputBar(
                query = TextFieldValue("Show sales trend by month"),
                onQueryChange = {},
                canInteractWithQueryField = true,
                focusRequester = remember { FocusRequester() },
            )
            DimensionsMeasures.VerticalSpacer16()
            AskZiaInputBar(
                query = TextFieldValue(""),
                onQueryChange = {},
                canInteractWithQueryField = false,
            )
        }
    }
}

@Preview(name = "ZD AskZia Conversation View", showBackground = true)
@Composable
fun ZDAskZiaConversationPreview() {
    AppTheme {
        // Passes default-constructed collection and UI states, a 56dp keyboard spacer and a
        // remembered LazyListState. The two-argument chart action callback ignores both values.
        AskZiaConversationContent(
            entries = previewConversationEntries,
            isLoading = false,
            pageError = "",
            collectionState = AskZiaCollectionState(),
            uiState = AskZiaUiState(),
            onRetry = {},
            onRecommendPrompt = {},
            onAnchorMessage = {},
            onPinMessage = {},
            onChartAction = { _, _ -> },
            onExpandQuery = {},
            keyboardBoundSpacerHeight = 56.dp,
            scrollState = rememberLazyListState(),
            onBottomVisibilityChanged = {},
        )
    }
}

@Preview(name = "ZD AskZia Contact Overlay", showBackground = true)
@Composable
fun ZDAskZiaContactOverlayPreview() {
    AppTheme {
        // Non-empty contact list with loading and paging off. The empty-state message is supplied
        // even though the list has items.
        ZDContactOverlayContent(
            contacts = previewContacts,
            isLoading = false,
            canLoadMore = false,
            onLoadMore = {},
            listState = rememberLazyListState(),
            error = "",
            emptyState = ZDMentionOverlayState(message = "No contacts found"),
            onSelectContact = {},
        )
    }
}

@Preview(name = "ZD AskZia Suggestion Overlay", showBackground = true)
@Composable
fun ZDAskZiaSuggestionOverlayPreview() {
    AppTheme {
        // Same overlay layout as the contact overlay, fed with the three sample suggestion items
        // and its own empty-state message.
        ZDSuggestionOverlayContent(
            items = previewSuggestionOverlayItems,
            isLoading = false,
            canLoadMore = false,
            onLoadMore = {},
            listState = rememberLazyListState(),
            error = "",
            emptyState = ZDMentionOverlayState(message = "No suggestions yet"),
            onSelectSuggestion = {},
        )
    }
}

@Preview(name = "ZD AskZia Initial View Skills Loading", showBackground = true)
@Composable
fun ZDAskZiaInitialViewSkillsLoadingPreview() {
    AppTheme {
        // skillsLoading is true while a group is still supplied, so this shows the loading flag
        // alongside real data.
        AskZiaInitialViewEnhancedContent(
            skillsLoading = true,
            skillsError = "",
            skillsEmpty = false,
            skillGroups = listOf(AskZiaSkillGroup(category = "Suggested", items = previewSkillItems)),
            onSkillClick = {},
            onRetrySkills = {},
        )
    }
}

@Preview(name = "ZD AskZia Skills Success", showBackground = true)
@Composable
fun ZDAskZiaSkillsSuccessPreview() {
    AppTheme {
        // Loaded state with one "Common" group limited to the first two sample skills by take(2).
        AskZiaInitialViewEnhancedContent(
            skillsLoading = false,
            skillsError = "",
            skillsEmpty = false,
            skillGroups =
                listOf(
                    AskZiaSkillGroup(category = "Common", items = previewSkillItems.take(2)),
                ),
            onSkillClick = {},
            onRetrySkills = {},
        )
    }
}

@Preview(name = "ZD AskZia Thoughts Row", showBackground = true)
@Composable
private fun ZDAskZiaAgentThoughtsRowPreview() {
    AppTheme {
        Surface {
            // The row is placed inside a Surface so it draws on the theme's surface color.
            ZDThinkingRow()
        }
    }
}

@Preview(name = "ZD AskZia Thought Process Modal All Success", showBackground = true)
@Composable
private fun ZDAskZiaThoughtProcessModalAllSuccessPreview() {
    AppTheme {
        Surface {
            // A 516dp Row with Arrangement.End pushes the modal to its right edge, with 12dp top
            // and 8dp end padding. The wide variant below uses the same frame.
            Row(
                modifier =
                    Modifier.width(516.dp).padding(top = 12.dp, end = 8.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // Short summary with three brief layers, to compare with the long-text layout in
                // the next preview.
                ZDThoughtProcessModalContent(
                    summary = "Processed through 3 layers",
                    layers =
                        listOf(
                            AskZiaThoughtLayer(
                                title = "Initial assessment",
                                summary = "Understood your request and identified what you need.",
                            ),
                            AskZiaThoughtLayer(
                                title = "Context evaluation",
                                summary = "Figured out the best way to answer.",
                            ),
                            AskZiaThoughtLayer(
                                title = "Response generation",
                                summary = "Generated a response tailored to you.",
                            ),
                        ),
                    onClose = {},
                )
            }
        }
    }
}

@Preview(name = "ZD AskZia Thought Process Modal Wide", showBackground = true)
@Composable
private fun ZDAskZiaThoughtProcessModalWidePreview() {
    AppTheme {
        Surface {
            Row(
                modifier =
                    Modifier.width(516.dp).padding(top = 12.dp, end = 8.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // Same three layer titles as the short preview, but with long summary texts to
                // check how the modal wraps them within the 516dp frame.
                ZDThoughtProcessModalContent(
                    summary =
                        "Processed through 3 layers, " +
                            "including verification, planning, response shaping, and follow-up checks with longer supporting context",
                    layers =
                        listOf(
                            AskZiaThoughtLayer(
                                title = "Initial assessment",
                                summary =
                                    "Understood your request and identified that you need employee count details, " +
                                        "grouping suggestions, and a concise summary.",
                            ),
                            AskZiaThoughtLayer(
                                title = "Context evaluation",
                                summary =
                                    "Checked employee, role, project, and department signals so the chart and response stay consistent.",
                            ),
                            AskZiaThoughtLayer(
                                title = "Response generation",
                                summary =
                                    "Prepared the final answer with visual guidance and follow-up suggestions tailored to the latest message.",
                            ),
                        ),
                    onClose = {},
                )
            }
        }
    }
}
