/*
 * Backs a privacy consent screen: one state flow holds the toggles, alert flags and a pending
 * destination, and user intents change that state. Most intents update the state at once.
 * Screenshot, push and Agree intents also do storage work in coroutines started on the injected
 * dispatcher, and calls that must reach the UI are moved onto the main dispatcher. At creation the
 * stored screenshot value is read once and checked against the org policy. When a push preference
 * is given, its flow is mirrored into the state for the ViewModel's lifetime. Agree saves the
 * consent, applies the screenshot and Apptics settings, and then publishes the Agreed destination,
 * which the UI clears through onDestinationConsumed.
 */
package com.zoho.dashboards.zdapp.privacy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdapp.ZDAnalyticsContract
import com.zoho.dashboards.zdapp.ZDLegalUrlsContract
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentRepository
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyPrefs
import com.zoho.dashboards.zdapp.security.ZDScreenshotPreferenceStore
import com.zoho.dashboards.zdapp.settings.data.ZDPushNotificationsPreference
import com.zoho.dashboards.zdfeature.settings.ZDScreenshotOrgPolicy
import com.zoho.dashboards.zdfeature.settings.viewmodel.LegalLink
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import com.zoho.apptics.feedback.AppticsFeedback
import unnamed.LogHolder

// MVI-style ViewModel exposing the shared [ZDPrivacyConsentScreenState].
class ZDPrivacyConsentViewModel(
    private val repository: ZDPrivacyConsentRepository,
    // Source of the initial screenshot value and where changes to it are persisted.
    private val screenshotPreferenceStore: ZDScreenshotPreferenceStore,
    private val zuid: String?,
    showPushNotifications: Boolean,
    showAnalyticsRows: Boolean,
    // Dispatcher for the background launches.
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    // Optional seam for the Apptics bootstrap chain.
    private val analyticsContract: ZDAnalyticsContract? = null,
    // Optional seam for ToS / Privacy URLs. Falls back to default URLs when null.
    private val legalUrlsContract: ZDLegalUrlsContract? = null,
    // Invoked on the main dispatcher after the screenshot preference changes. Default no-op.
    private val applyScreenshotPreference: (Boolean) -> Unit = { },
    private val orgPolicy: ZDScreenshotOrgPolicy = ZDScreenshotOrgPolicy { false },
    private val pushPreference: ZDPushNotificationsPreference? = null,
) : ViewModel() {
    // The only mutable state. Every change goes through update, so the init coroutines and intent
    // handlers never overwrite each other's fields with a stale copy. The prefs keep their
    // defaults until the init coroutine sets allowScreenshot.
    private val _state =
        MutableStateFlow(
            ZDPrivacyConsentScreenState(
                showPushNotifications = showPushNotifications,
                showAnalyticsRows = showAnalyticsRows,
            ),
        )
    val state: StateFlow<ZDPrivacyConsentScreenState> = _state.asStateFlow()

    init {
        // first() takes only the current stored value. Later changes to the store do not reach
        // this state; they arrive only through intents.
        viewModelScope.launch(dispatcher) {
            val storedAllowScreenshot =
                screenshotPreferenceStore.allowScreenshotFlow()
                    // Falls back to allowing screenshots when the stored value can't be read.
                    .catch { t -> logError("Failed to read screenshot preference: ", t); emit(true) }
                    .first()
            val orgDisabled = orgPolicy.isScreenshotDisabledByOrg()
            // For example, a stored true with the org policy returning true gives false. A stored
            // false stays false whatever the policy says.
            val allowScreenshot = storedAllowScreenshot && !orgDisabled
            // The store is rewritten only when it would otherwise allow screenshots, so it agrees
            // with the policy. The callback runs only after that write succeeds. If the write
            // fails, the state still shows false.
            if (orgDisabled && storedAllowScreenshot) {
                runCatching { screenshotPreferenceStore.setScreenshotAllowed(false) }
                    .onFailure { t -> logFailure("Failed to force-deny screenshot for org policy: ", t) }
                    .onSuccess {
                        withContext(Dispatchers.Main) {
                            applyScreenshotPreference(false)
                        }
                    }
            }
            // Replaces only allowScreenshot and keeps every other pref as the state currently
            // holds it.
            _state.update { it.copy(prefs = it.prefs.copy(allowScreenshot = allowScreenshot)) }
        }
        if (pushPreference != null) {
            // This collection runs until viewModelScope is cancelled, and each emitted value
            // overwrites pushNotifications. A read failure emits true once, and the flow then
            // completes.
            viewModelScope.launch(dispatcher) {
                pushPreference.flow
                    .catch { t -> logError("Failed to read push notification preference: ", t); emit(true) }
                    .collect { enabled ->
                        _state.update { it.copy(prefs = it.prefs.copy(pushNotifications = enabled)) }
                    }
            }
        }
    }

    // Every intent type is handled in one when block. Toggle branches change only the in-memory
    // prefs unless they also launch a persistence coroutine.
    fun onIntent(intent: ZDPrivacyConsentIntent) {
        when (intent) {
            is ZDPrivacyConsentIntent.ToggleSendCrash ->
                updatePrefs { it.copy(sendCrash = intent.enabled) }
            is ZDPrivacyConsentIntent.ToggleSendStatistics ->
                updatePrefs { it.copy(sendStatistics = intent.enabled) }
            is ZDPrivacyConsentIntent.ToggleSendAnonymously -> when {
                // Turning OFF applies immediately.
                !intent.enabled -> updatePrefs { it.copy(sendAnonymously = false) }
                // Turning ON asks for confirmation first.
                else -> _state.update { it.copy(showAnonymousAlert = true) }
            }
            is ZDPrivacyConsentIntent.ToggleShakeForFeedback ->
                updatePrefs { it.copy(shakeForFeedback = intent.enabled) }
            is ZDPrivacyConsentIntent.TogglePushNotifications -> {
                // The state is updated first (optimistic) and the save follows. A failed save is
                // only logged, so the toggle is not rolled back.
                updatePrefs { it.copy(pushNotifications = intent.enabled) }
                persistPushNotificationsPreference(intent.enabled)
            }
            is ZDPrivacyConsentIntent.ToggleAllowScreenshot -> when {
                // Turning screenshots off always passes. Turning them on passes only when the org
                // policy returns false, and the policy is asked again on each intent.
                !intent.enabled || !orgPolicy.isScreenshotDisabledByOrg() -> {
                    updatePrefs { it.copy(allowScreenshot = intent.enabled) }
                    persistAndApplyScreenshotPreference(intent.enabled)
                }
                // Org has disabled screenshots — block the enable path, show explanation instead.
                else -> _state.update { it.copy(showScreenshotRestrictionAlert = true) }
            }
            is ZDPrivacyConsentIntent.ToggleTextCopy ->
                updatePrefs { it.copy(textCopyAllowed = intent.enabled) }
            is ZDPrivacyConsentIntent.TogglePredictiveText ->
                updatePrefs { it.copy(predictiveTextDisabled = intent.enabled) }
            is ZDPrivacyConsentIntent.ToggleThirdPartyKeyboard ->
                updatePrefs { it.copy(thirdPartyKeyboardAllowed = intent.enabled) }
            ZDPrivacyConsentIntent.OpenTermsOfService -> {
                // Falls back to the built-in URL when the contract or its property is null. The UI
                // then reads the destination from the state.
                val url = legalUrlsContract?.termsOfServiceUrl ?: "https://legal.example/terms.html"
                _state.update {
                    it.copy(destination = ZDPrivacyConsentDestination.OpenUrl(url, LegalLink.Terms))
                }
            }
            ZDPrivacyConsentIntent.OpenPrivacyPolicy -> {
                val url = legalUrlsContract?.privacyPolicyUrl ?: "https://legal.example/privacy.html"
                _state.update {
                    it.copy(destination = ZDPrivacyConsentDestination.OpenUrl(url, LegalLink.Privacy))
                }
            }
            ZDPrivacyConsentIntent.OpenPasscodeSettings -> {
                LogHolder.logger.tag(MODULE)
                LogHolder.logger.debug("OpenPasscodeSettings requested — wiring follow-up")
            }
            // Only this path sets sendAnonymously to true, so turning it on always goes through
            // the alert first.
            ZDPrivacyConsentIntent.ConfirmAnonymousAlert ->
                _state.update { it.copy(showAnonymousAlert = false, prefs = it.prefs.copy(sendAnonymously = true)) }
            // Dismissing keeps the flag off, because the ON request was never applied.
            ZDPrivacyConsentIntent.DismissAnonymousAlert ->
                _state.update { it.copy(showAnonymousAlert = false, prefs = it.prefs.copy(sendAnonymously = false)) }
            ZDPrivacyConsentIntent.DismissScreenshotRestrictionAlert ->
                _state.update { it.copy(showScreenshotRestrictionAlert = false) }
            ZDPrivacyConsentIntent.DismissPersistenceErrorAlert ->
                _state.update { it.copy(showPersistenceErrorAlert = false) }
            ZDPrivacyConsentIntent.Agree -> agree()
        }
    }

    // Works on a snapshot of the prefs taken now. Any toggle changes made while the coroutine runs
    // are replaced by this snapshot at the end.
    private fun agree() {
        // Re-evaluate the org policy here so an Agree intent can't bypass it.
        val current = _state.value.prefs
        // For example, allowScreenshot true with the org policy disabling screenshots gives false,
        // and that false is both saved and applied.
        val effectiveAllowScreenshot = !orgPolicy.isScreenshotDisabledByOrg() && current.allowScreenshot
        val effectivePrefs = current.copy(allowScreenshot = effectiveAllowScreenshot)
        viewModelScope.launch(dispatcher) {
            // On failure only the error alert is raised. The prefs, destination and callbacks are
            // left untouched, so the user can try Agree again.
            if (!persistConsent(effectivePrefs)) {
                _state.update { it.copy(showPersistenceErrorAlert = true) }
                return@launch
            }
            // The screenshot callback and the Apptics setup run on main, and only after the
            // consent data has been saved.
            withContext(Dispatchers.Main) {
                applyScreenshotPreference(effectiveAllowScreenshot)
                applyAppticsPrefs(effectivePrefs)
            }
            // The state is set last, so the UI sees Agreed only after saving and applying are
            // done.
            _state.update { it.copy(prefs = effectivePrefs, destination = ZDPrivacyConsentDestination.Agreed) }
        }
    }

    // Must be called after the UI acts on a destination. Otherwise the same destination stays in
    // the state and would be handled again.
    fun onDestinationConsumed() {
        _state.update { it.copy(destination = null) }
    }

    // Does nothing when [analyticsContract] is null; failures are logged and do not block Agree.
    private fun applyAppticsPrefs(prefsSnapshot: ZDPrivacyPrefs) {
        // Called from agree() on the main dispatcher with the same snapshot that was saved.
        val contract = analyticsContract ?: return
        try {
            // Initialization has to come first, because appticsImpl is read only after it. If
            // appticsImpl is null, the shake and tracking settings are skipped.
            contract.initializeApptics()
            val apptics = contract.appticsImpl ?: return
            // The shake parameters are set globally on the feedback module before shake detection
            // is turned on or off.
            AppticsFeedback.setShakeDetectionParams(SHAKE_THRESHOLD, SHAKE_COUNT)
            apptics.setShakeDetection(prefsSnapshot.shakeForFeedback)
            apptics.setTrackingMode(
                prefsSnapshot.sendCrash,
                prefsSnapshot.sendStatistics,
                prefsSnapshot.sendAnonymously,
            )
        } catch (t: Throwable) {
            // Catching Throwable would also catch cancellation, so logFailure throws that back.
            logFailure("Apptics initialization failed: ", t)
        }
    }

    // The caller has already updated the state. Here the value is saved, and the apply callback
    // runs only if the save succeeds.
    private fun persistAndApplyScreenshotPreference(allowed: Boolean) {
        viewModelScope.launch(dispatcher) {
            try {
                screenshotPreferenceStore.setScreenshotAllowed(allowed)
            } catch (t: Throwable) {
                logFailure("Failed to persist screenshot preference: ", t)
                return@launch
            }
            withContext(Dispatchers.Main) {
                applyScreenshotPreference(allowed)
            }
        }
    }

    // Returns false when any persistence step fails.
    private suspend fun persistConsent(prefsSnapshot: ZDPrivacyPrefs): Boolean =
        try {
            // The consent flags are written only when zuid is not null, and the DC reset flag is
            // written before the consent flag. The screenshot value is written in every case, and
            // any exception stops the remaining steps.
            zuid?.let {
                repository.setDCResetConsentShown(it, true)
                repository.setConsentShown(it, true)
            }
            screenshotPreferenceStore.setScreenshotAllowed(prefsSnapshot.allowScreenshot)
            true
        } catch (t: Throwable) {
            logFailure("Failed to persist consent / screenshot preference: ", t)
            false
        }

    // Does nothing when no push preference was injected.
    private fun persistPushNotificationsPreference(enabled: Boolean) {
        val pushStore = pushPreference ?: return
        viewModelScope.launch(dispatcher) {
            try {
                pushStore.save(enabled)
            } catch (ce: CancellationException) {
                // Cancellation is thrown back before the general catch, so the coroutine ends as
                // cancelled instead of logging it.
                throw ce
            } catch (t: Throwable) {
                // Optimistic update already showed the on-screen state; best-effort persist.
                logFailure("Failed to persist push notification preference: ", t)
            }
        }
    }

    // Used in catch blocks that take Throwable, where cancellation would otherwise be swallowed.
    private fun logFailure(prefix: String, t: Throwable) {
        // Re-throw cancellation per coroutine contract.
        if (t is CancellationException) throw t
        logError(prefix, t)
    }

    private fun logError(prefix: String, t: Throwable) {
        // Only the throwable's message is logged, not its stack trace. A null message prints as
        // "null".
        val message = "$prefix${t.message}"
        LogHolder.logger.tag(MODULE)
        LogHolder.logger.error(message)
    }

    // Shared helper for toggle intents; it changes only prefs and leaves the other state fields as
    // they are.
    private fun updatePrefs(transform: (ZDPrivacyPrefs) -> ZDPrivacyPrefs) {
        _state.update { it.copy(prefs = transform(it.prefs)) }
    }

    companion object {
        private const val MODULE = "ZDPrivacyConsentViewModel"

        // Shake threshold handed to the feedback module.
        private const val SHAKE_THRESHOLD = 1.5f

        // Shake count handed to the feedback module.
        private const val SHAKE_COUNT = 2

        /**
         * Captures the arguments, and each create call builds a new ViewModel from them. Here zuid
         * defaults to null, in which case Agree writes no consent flags.
         */
        fun factory(
            repository: ZDPrivacyConsentRepository,
            screenshotPreferenceStore: ZDScreenshotPreferenceStore,
            showPushNotifications: Boolean,
            showAnalyticsRows: Boolean,
            zuid: String? = null,
            analyticsContract: ZDAnalyticsContract? = null,
            legalUrlsContract: ZDLegalUrlsContract? = null,
            // Invoked on the main dispatcher after the screenshot preference changes.
            applyScreenshotPreference: (Boolean) -> Unit = {},
            orgPolicy: ZDScreenshotOrgPolicy = ZDScreenshotOrgPolicy { false },
            pushPreference: ZDPushNotificationsPreference? = null,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Needed because the cast to the generic T cannot be checked at runtime.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ZDPrivacyConsentViewModel(
                        repository = repository,
                        screenshotPreferenceStore = screenshotPreferenceStore,
                        zuid = zuid,
                        showPushNotifications = showPushNotifications,
                        showAnalyticsRows = showAnalyticsRows,
                        analyticsContract = analyticsContract,
                        legalUrlsContract = legalUrlsContract,
                        applyScreenshotPreference = applyScreenshotPreference,
                        orgPolicy = orgPolicy,
                        pushPreference = pushPreference,
                    ) as T
            }
    }
}
