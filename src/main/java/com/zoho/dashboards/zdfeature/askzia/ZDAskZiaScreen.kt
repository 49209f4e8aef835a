package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import unnamed.ReportDraft
import unnamed.SuccessIndication

/**
 * The Ask Zia screen of one workspace: top bar, the workspace's recent queries (progress while
 * they load, the caution icon when they fail), alert indications and workspace error alerts from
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
                modifier = Modifier.fillMaxSize().testTag(ZDAskZiaScreenTestTags.ConversationPane),
                contentAlignment = Alignment.Center,
            ) {
                when (queries) {
                    null -> InvokeScreenProgress()
                    is ApiFailure -> InvokeCautionIcon()
                    else -> Unit
                }
            }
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
