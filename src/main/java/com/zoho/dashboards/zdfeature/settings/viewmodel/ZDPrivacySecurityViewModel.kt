package com.zoho.dashboards.zdfeature.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.settings.ZDScreenshotOrgPolicy
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * MVI ViewModel for the Privacy & Security screen.
 *
 * Data flow: [onAction] → [ZDPrivacySecurityRepositoryProtocol] → repository flows → state update.
 * Settings observed from the repository:
 *   - Allow Screenshot                                → allowScreenshot
 *   - Text Copy / Predictive / Third Party keyboards  → textCopyEnabled / disablePredictiveText / thirdPartyKeyboards
 *   - Push Notifications                              → pushNotifications
 * Share to Feedback and the analytics consent values (crash report, statistical data,
 * anonymous) are read once at creation and updated on each action.
 *
 * @param showPushNotifications controls whether the Push Notifications row is rendered.
 */
class ZDPrivacySecurityViewModel(
    private val repository: ZDPrivacySecurityRepositoryProtocol,
    showPushNotifications: Boolean = true,
    /** Controls visibility of the analytics consent rows. */
    showAnalyticsRows: Boolean = true,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    /** Apply an "allow screenshot" preference to the running window. */
    private val applyScreenshotPreference: (allow: Boolean) -> Unit = {},
    /** True when the host organization disables screenshots. Forces screenshot
     *  denial regardless of the user toggle. Default: not disabled. */
    private val orgPolicy: ZDScreenshotOrgPolicy = ZDScreenshotOrgPolicy { false },
) : ViewModel() {

  // Values without a repository flow are read once, synchronously, at construction. Observed
  // fields keep the view-state defaults until their flow first emits.
  private val _state = MutableStateFlow(
      ZDPrivacySecurityViewState(
          shareToFeedback = repository.isShareToFeedbackEnabled(),
          sendCrashReport = repository.isSendCrashReportEnabled(),
          sendStatisticalData = repository.isSendStatisticalDataEnabled(),
          sendAnonymously = repository.isSendAnonymouslyEnabled(),
          showPushNotifications = showPushNotifications,
          showAnalyticsRows = showAnalyticsRows,
      )
  )
  val state = _state.asStateFlow()

  /** One-shot URLs for the View to open in an external browser (Terms of Service / Privacy Policy). */
  private val openUrlChannel = Channel<ZDPrivacySecurityOpenUrl>(Channel.BUFFERED)
  // The buffered channel keeps a URL sent before the View starts collecting. receiveAsFlow hands
  // each URL to a single collector, so it is opened once.
  val urlsToOpen = openUrlChannel.receiveAsFlow()

  init {
    // Sync allowScreenshot from the repository
    observe(repository.allowScreenshotFlow()) { value, state -> state.copy(allowScreenshot = value) }
    // Copy/predictive/third-party sync from the repository
    observe(repository.textCopyEnabledFlow()) { value, state -> state.copy(textCopyEnabled = value) }
    observe(repository.disablePredictiveTextFlow()) { value, state -> state.copy(disablePredictiveText = value) }
    observe(repository.thirdPartyKeyboardsFlow()) { value, state -> state.copy(thirdPartyKeyboards = value) }
    // Push Notifications sync from the repository
    observe(repository.pushNotificationsFlow()) { value, state -> state.copy(pushNotifications = value) }
    // An org policy that disables screenshots overrides any stored "allow".
    enforceOrgScreenshotPolicyIfNeeded()
  }

  fun onAction(action: ZDPrivacySecurityAction) {
    when (action) {
      is ZDPrivacySecurityAction.TogglePushNotifications -> persist { repository.savePushNotifications(action.enabled) }

      is ZDPrivacySecurityAction.ToggleShareToFeedback -> {
        // Share to Feedback has no observed flow, so the state is set here right after the
        // synchronous write.
        repository.setShareToFeedback(action.enabled)
        _state.update { it.copy(shareToFeedback = action.enabled) }
      }

      is ZDPrivacySecurityAction.ToggleSendCrashReport -> applyTracking(sendCrashReport = action.enabled)

      is ZDPrivacySecurityAction.ToggleSendStatisticalData -> applyTracking(sendStatisticalData = action.enabled)

      is ZDPrivacySecurityAction.ToggleSendAnonymously -> {
        // Turning anonymous OFF applies immediately; turning it ON requires confirmation first.
        if (!action.enabled) applyTracking(sendAnonymously = false)
        else _state.update { it.copy(showDiagnosticDialog = true) }
      }

      // Confirming anonymous sending commits the value and closes the dialog in one action.
      ZDPrivacySecurityAction.SendDiagnosticAnonymously -> {
        applyTracking(sendAnonymously = true)
        _state.update { it.copy(showDiagnosticDialog = false) }
      }

      // Choosing email means sending with identity, so anonymous is stored as false.
      ZDPrivacySecurityAction.SendDiagnosticWithEmail -> {
        applyTracking(sendAnonymously = false)
        _state.update { it.copy(showDiagnosticDialog = false) }
      }

      ZDPrivacySecurityAction.DismissDiagnosticDialog ->
        _state.update { it.copy(showDiagnosticDialog = false) }

      is ZDPrivacySecurityAction.ToggleAllowScreenshot -> {
        // Only enabling is blocked. Turning screenshots off is always persisted, even under the
        // org policy.
        if (action.enabled && orgPolicy.isScreenshotDisabledByOrg()) {
          // An org-disabled screenshot policy must not persist "allow": surface the alert
          // and leave the stored value untouched.
          _state.update { it.copy(showRestrictionAlert = true) }
          return
        }
        // The window is changed only after the write succeeds, and on the main thread, so the
        // window never allows screenshots the store did not record.
        persist(onSuccess = { applyScreenshotPreference(action.enabled) }) {
          repository.saveAllowScreenshot(action.enabled)
        }
      }

      is ZDPrivacySecurityAction.ToggleTextCopy ->
        persist { repository.saveTextCopyEnabled(action.enabled) }

      is ZDPrivacySecurityAction.ToggleDisablePredictiveText ->
        persist { repository.saveDisablePredictiveText(action.enabled) }

      is ZDPrivacySecurityAction.ToggleThirdPartyKeyboards ->
        persist { repository.saveThirdPartyKeyboards(action.enabled) }

      ZDPrivacySecurityAction.DismissRestrictionAlert ->
        _state.update { it.copy(showRestrictionAlert = false) }

      ZDPrivacySecurityAction.OpenPasscodeSettings -> {}
      ZDPrivacySecurityAction.OpenTermsOfService ->
        openUrlChannel.trySend(ZDPrivacySecurityOpenUrl(repository.termsOfServiceUrl(), LegalLink.Terms))
      ZDPrivacySecurityAction.OpenPrivacyPolicy ->
        openUrlChannel.trySend(ZDPrivacySecurityOpenUrl(repository.privacyPolicyUrl(), LegalLink.Privacy))
      ZDPrivacySecurityAction.NavigateBack -> {}
    }
  }

  // The defaults read the current state at call time, so each toggle changes one value and resends
  // the other two. For example, with state (crash=true, stats=false, anon=true),
  // applyTracking(sendStatisticalData = true) sends (true, true, true).
  private fun applyTracking(
      sendCrashReport: Boolean = _state.value.sendCrashReport,
      sendStatisticalData: Boolean = _state.value.sendStatisticalData,
      sendAnonymously: Boolean = _state.value.sendAnonymously,
  ) {
    // This runs synchronously on the caller's thread. State changes only after the repository call
    // returns without throwing.
    repository.updateAnalyticsTracking(sendCrashReport, sendStatisticalData, sendAnonymously)
    _state.update {
      it.copy(sendCrashReport = sendCrashReport, sendStatisticalData = sendStatisticalData, sendAnonymously = sendAnonymously)
    }
  }

  private fun observe(flow: Flow<Boolean>, reduce: (Boolean, ZDPrivacySecurityViewState) -> ZDPrivacySecurityViewState) {
    viewModelScope.launch {
      // update may re-run reduce under contention, so reducers must stay pure copies.
      flow.collect { value -> _state.update { reduce(value, it) } }
    }
  }

  /** Persists on [dispatcher], runs the success callback on the main thread, and logs
   *  write failures instead of crashing the process. */
  private fun persist(
      onSuccess: (() -> Unit)? = null,
      block: suspend () -> Unit,
  ) {
    // Writes run on the dispatcher and never touch state directly. The observed repository flow
    // carries the saved value back into state, so a failed write leaves the row showing the stored
    // value.
    viewModelScope.launch(context = dispatcher) {
      // CancellationException is rethrown so that clearing viewModelScope cancels the job instead
      // of being logged as a write failure.
      runCatching { block() }
          .onSuccess { if (onSuccess != null) withContext(Dispatchers.Main) { onSuccess.invoke() } }
          .onFailure { e ->
            if (e is CancellationException) throw e
            Timber.tag(LOG_TAG)
            Timber.w("Failed to persist privacy preference: ${e.message}")
          }
    }
  }

  /** Forces the stored screenshot preference off when the org policy disables screenshots. */
  private fun enforceOrgScreenshotPolicyIfNeeded() {
    if (!orgPolicy.isScreenshotDisabledByOrg()) return
    // This runs once at creation. The forced "false" reaches the state through
    // allowScreenshotFlow, like any other write.
    viewModelScope.launch(context = dispatcher) {
      runCatching { repository.saveAllowScreenshot(false) }
          .onSuccess { withContext(Dispatchers.Main) { applyScreenshotPreference(false) } }
          .onFailure { e ->
            if (e is CancellationException) throw e
            Timber.tag(LOG_TAG)
            Timber.w("Failed to force-deny screenshot for org policy: ${e.message}")
          }
    }
  }

  companion object {
    private const val LOG_TAG = "ZDPrivacySecurityVM"

    fun factory(
        repository: ZDPrivacySecurityRepositoryProtocol,
        showPushNotifications: Boolean = true,
        showAnalyticsRows: Boolean = true,
        applyScreenshotPreference: (allow: Boolean) -> Unit = {},
        orgPolicy: ZDScreenshotOrgPolicy = ZDScreenshotOrgPolicy { false },
    ): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
          // modelClass is ignored. This factory always builds this ViewModel, so the cast holds
          // only when this type is requested.
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
              ZDPrivacySecurityViewModel(
                  repository,
                  showPushNotifications,
                  showAnalyticsRows,
                  applyScreenshotPreference = applyScreenshotPreference,
                  orgPolicy = orgPolicy,
              ) as T
        }
  }
}
