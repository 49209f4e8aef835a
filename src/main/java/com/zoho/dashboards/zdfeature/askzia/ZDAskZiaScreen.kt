package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import unnamed.AlertIndicationType
import unnamed.ApiFailure
import unnamed.ApiSuccess
import unnamed.NlpReportResponse
import unnamed.QuerySuggestionItem
import unnamed.ReportDraft
import unnamed.SuccessIndication

/**
 * The Ask Zia screen of one workspace: top bar, the workspace's suggested and recent queries
 * (progress while they load, the caution icon when they fail), the conversation once a query is
 * sent, the query field, alert indications and workspace error alerts from
 * [ZDAskZiaViewModel.events]; items the view model asks to open go to [onOpenClicked].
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
    val alertIndicationTypeState = remember { mutableStateOf<AlertIndicationType>(SuccessIndication) }
    val alertIndicationTextState = remember { mutableStateOf("") }
    val activeVisualOverlayState = remember { mutableStateOf<ZDAskZiaActiveVisualOverlay?>(null) }
    val workspaceErrorAlertState = remember { mutableStateOf<ZDAskZiaWorkspaceErrorAlert?>(null) }
    val queries by viewModel.queries.collectAsState()
    val conversation by viewModel.conversation.collectAsState()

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
            val indicationText = alertIndicationTextState.value
            if (indicationText.isNotEmpty()) {
                Text(indicationText, modifier = Modifier.padding(16.dp))
            }
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).testTag(ZDAskZiaScreenTestTags.ConversationPane),
                contentAlignment = Alignment.Center,
            ) {
                // Once a query is sent the conversation replaces the suggestions.
                when {
                    conversation.isNotEmpty() -> ConversationList(
                        conversation,
                        onOpenItem = viewModel::openItem,
                        onExportItem = onExportClicked,
                        onWhoCanAccess = onWhoCanAccessClicked,
                    )
                    queries == null -> InvokeScreenProgress()
                    queries is ApiFailure -> InvokeCautionIcon()
                    else -> SuggestedQueries(viewModel.recentQueries(queries), onSelect = viewModel::submitSuggestion)
                }
            }
            QueryInputBar(onSend = viewModel::submitText)
        }
    }

    val errorAlert = workspaceErrorAlertState.value
    if (errorAlert != null) {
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
        items(items) { item ->
            Text(
                item.query,
                modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 12.dp),
            )
        }
    }
}

/**
 * The queries sent and Zia's answers, oldest first, scrolled to the newest. An answer that names a
 * single view offers to open or export it and to show who can access it.
 */
@Composable
private fun ConversationList(
    entries: List<ZDAskZiaConversationEntry>,
    onOpenItem: (ReportDraft) -> Unit,
    onExportItem: (ReportDraft) -> Unit,
    onWhoCanAccess: (ReportDraft) -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(entries.size) {
        if (entries.isNotEmpty()) listState.animateScrollToItem(entries.lastIndex)
    }
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(ZDAskZiaConversationDefaults.DividerVerticalPadding),
    ) {
        items(entries, key = { it.id }) { entry ->
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Text(entry.query.eq, modifier = Modifier.widthIn(max = ZDAskZiaConversationDefaults.BubbleMaxWidth))
                }
                val answer = entry.answer
                val response = (answer as? ApiSuccess)?.value as? NlpReportResponse
                val output = response?.convResponse?.output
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
            }
        }
    }
}

/** The query field with its send button; sending clears the field. */
@Composable
private fun QueryInputBar(onSend: (String) -> Unit) {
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
        IconButton(
            onClick = {
                onSend(text.value)
                text.value = ""
            },
            enabled = text.value.isNotBlank(),
        ) {
            Icon(painterResource(R.drawable.zd_ask_zia_send), null)
        }
    }
}
