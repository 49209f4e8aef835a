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
import unnamed.ReportViewType
import unnamed.SkillSection

/**
 * The modal sits over a full-size box painted with the theme background, to show how it looks
 * above the screen rather than on a blank canvas.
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
 * Contacts are shown with an empty flat list, so only the contact suggestions render.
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
 * The mirror of the contacts preview: flat items only, with no contact suggestions.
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
 * The same greeting is used here and in the skills preview, so the loading section and the loaded
 * skills can be compared under one header.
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
        ZDAskZiaSkillsContent(
            listOf(SkillSection(previewSkillItems)),
            {},
            Modifier.fillMaxWidth().padding(top = 24.dp),
        )
    }
}

@Preview(showBackground = true, widthDp = 900)
@Composable
private fun agentThoughtsPreview() {
    ZDAskZiaAgentThoughtsRow({})
}

/**
 * The same modal with no wrapper and no modifier, so it renders at its default size with three
 * steps.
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
 * The empty form without any error is the state before the user has typed anything.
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
 * The Blank name error is paired with an empty report name, so the error is shown next to the
 * input that would trigger it.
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
 * A filled form without an error, for comparison with the blank and error states.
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
 * Content is ready but render is not, with an edit handler supplied. The empty ReportJson keeps
 * the preview independent of any real report payload.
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
 * Neither content nor render is ready here, while the chart is saved and expanded and onEdit is
 * null. This covers the loading layout combined with the saved and expanded flags.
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
 * This is the reverse of the revenue preview: render is ready but content is not. Together they
 * cover both half-ready combinations of the two flags.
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
 * The loading placeholders stand in for both the description and the prepared state, so this shows
 * the shell before any report data exists.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun monthlyRevenuePreview() {
    ZDAskZiaChartShell(
        title = "Monthly Revenue",
        description = ReportLoading,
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

/**
 * Three input states are stacked for side-by-side comparison: empty with send disabled, full
 * screen with text and send enabled, and generating with send disabled.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun inputBoxesPreview() {
    Column(Modifier.fillMaxWidth()) {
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

/**
 * An empty chart state map and a null onLoadMore give the list without chart data or paging.
 */
@Preview(showBackground = true, widthDp = 900)
@Composable
private fun conversationListPreview() {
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
