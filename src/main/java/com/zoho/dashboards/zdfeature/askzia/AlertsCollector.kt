/*
 * Collects the view model's alert events and hands each one to a single AlertEventCollector built
 * from the given context and states. Because collect suspends, this function does not return until
 * the flow completes or the calling coroutine is cancelled.
 */
package com.zoho.dashboards.zdfeature.askzia

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.AlertIndicationType

internal suspend fun collectAlerts(
  viewModel: ZDAskZiaViewModel,
  context: Context,
  alertIndicationTypeState: MutableState<AlertIndicationType>,
  alertIndicationTextState: MutableState<String>,
  activeVisualOverlayState: MutableState<ZDAskZiaActiveVisualOverlay?>,
  workspaceErrorAlertState: MutableState<ZDAskZiaWorkspaceErrorAlert?>
) {
  viewModel.events
    .collect(
      AlertEventCollector(
        context,
        alertIndicationTypeState,
        alertIndicationTextState,
        activeVisualOverlayState,
        workspaceErrorAlertState
      )
    )
}
