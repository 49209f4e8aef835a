/*
 * Turns each alert event from the view model into Compose state changes: a success or error
 * indication with localized text, a change to the active overlay, or a workspace error alert with
 * a title and message. The four MutableState holders come from the caller, so every write here is
 * visible wherever those holders are read. Events are handled one at a time in emit, and each
 * branch writes only the states it names. A later indication therefore replaces the type and text
 * of an earlier one.
 */
package com.zoho.dashboards.zdfeature.askzia

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccessDenied
import unnamed.AlertIndicationType
import unnamed.DuplicateName
import unnamed.ErrorIndication
import unnamed.FeedbackSubmitted
import unnamed.NoDataError
import unnamed.NoView
import unnamed.RevokeShareFailed
import unnamed.SaveFailed
import unnamed.ShareRevoked
import unnamed.SuccessIndication
import unnamed.ViewAddedEvent
import unnamed.ViewSavedEvent
import unnamed.ZDAskZiaAlertEvent

internal class AlertEventCollector(
  private val context: Context,
  private val alertIndicationTypeState: MutableState<AlertIndicationType>,
  private val alertIndicationTextState: MutableState<String>,
  private val activeVisualOverlayState: MutableState<ZDAskZiaActiveVisualOverlay?>,
  private val workspaceErrorAlertState: MutableState<ZDAskZiaWorkspaceErrorAlert?>
) : FlowCollector<ZDAskZiaAlertEvent> {

  /**
   * Events that carry data (view name, message) are matched with is; the data-less events are
   * matched by equality, so they must be single shared instances for these branches to fire.
   */
  override suspend fun emit(event: ZDAskZiaAlertEvent) {
    if (event is ViewSavedEvent) {
      alertIndicationTypeState.value = SuccessIndication
      alertIndicationTextState.value =
        context.getString(R.string.zd_view_saved_successfully, event.viewName)
    } else if (event is ViewAddedEvent) {
      // The overlay is closed only while it shows the add-to-dashboard or save screen; with any
      // other screen, or no overlay, it stays as is, and the success indication is still set.
      if (activeVisualOverlayState.value?.screen == ZDAskZiaActiveVisualOverlay.Screen.WidgetAddToDashboard) {
        activeVisualOverlayState.value = null
      } else if (activeVisualOverlayState.value?.screen == ZDAskZiaActiveVisualOverlay.Screen.Save) {
        activeVisualOverlayState.value = null
      }
      alertIndicationTypeState.value = SuccessIndication
      alertIndicationTextState.value =
        context.getString(R.string.zd_view_successfully_added_to_dashboard, event.viewName)
    } else if (event == SaveFailed) {
      // The safe call leaves a null overlay null, but the error banner below is still shown, with
      // the same text the overlay receives.
      activeVisualOverlayState.value =
        activeVisualOverlayState.value?.withSaveError(
          context.getString(R.string.zd_ask_zia_save_failed_error)
        )
      alertIndicationTypeState.value = ErrorIndication
      alertIndicationTextState.value =
        context.getString(R.string.zd_ask_zia_save_failed_error)
    } else if (event == DuplicateName) {
      // Only the overlay is updated here, with no banner, so with no overlay open this event
      // changes nothing visible.
      activeVisualOverlayState.value =
        activeVisualOverlayState.value?.withDuplicateNameError(
          context.getString(R.string.zd_ask_zia_save_default_report_type)
        )
    } else if (event == FeedbackSubmitted) {
      alertIndicationTypeState.value = SuccessIndication
      alertIndicationTextState.value =
        context.getString(R.string.zd_ask_zia_feedback_submitted)
    } else if (event == ShareRevoked) {
      alertIndicationTypeState.value = SuccessIndication
      alertIndicationTextState.value =
        context.getString(R.string.zd_ask_zia_share_revoked)
    } else if (event == NoDataError) {
      // A workspace alert replaces any earlier one; nothing in this class clears it.
      workspaceErrorAlertState.value =
        ZDAskZiaWorkspaceErrorAlert(
          context.getString(R.string.zd_ask_zia_no_data_title),
          context.getString(R.string.zd_ask_zia_no_data_message)
        )
    } else if (event == AccessDenied) {
      workspaceErrorAlertState.value =
        ZDAskZiaWorkspaceErrorAlert(
          context.getString(R.string.zd_ask_zia_access_denied_title),
          context.getString(R.string.zd_ask_zia_access_denied_message)
        )
    } else if (event is NoView) {
      // Same overlay rule as for an added view, but the outcome is reported as an error.
      if (activeVisualOverlayState.value?.screen == ZDAskZiaActiveVisualOverlay.Screen.WidgetAddToDashboard) {
        activeVisualOverlayState.value = null
      } else if (activeVisualOverlayState.value?.screen == ZDAskZiaActiveVisualOverlay.Screen.Save) {
        activeVisualOverlayState.value = null
      }
      alertIndicationTypeState.value = ErrorIndication
      alertIndicationTextState.value =
        context.getString(R.string.zd_ask_zia_no_view_message)
    } else if (event is RevokeShareFailed) {
      alertIndicationTypeState.value = ErrorIndication
      // The failure text comes from the event itself rather than from string resources.
      alertIndicationTextState.value = event.message
    } else {
      // Any event type without a branch above throws here, so a new event type needs its own
      // branch.
      throw NoWhenBranchMatchedException()
    }
  }
}
