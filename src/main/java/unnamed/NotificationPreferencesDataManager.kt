/*
 * Runs the notification preferences screen. onEvent turns each intent into a coroutine that either
 * loads every preference flag through NotificationApi or toggles one flag on the server. The
 * manager keeps its own copy of the flags in preferences and rebuilds the screen rows from it into
 * stateFlow. Each outcome is posted to resultFlow as one success or error message, which
 * DismissEvent clears. A failed toggle also emits a MutationFailedState on actionChannel. Loads
 * and toggles start only while featureFlags.shared is true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.PreferencesType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class NotificationPreferencesDataManager(
    val viewScope: CoroutineScope,
    val enabled: Boolean,
    val featureFlags: NotificationsConfig,
    val apiClient: SupportAnalyticsTracker?
) : NotificationPreferencesContract
{
    // The coroutines that onEvent launches run in the scope this FlowStore exposes, which is built
    // from viewScope.
    val scopeDispatchers = FlowStore(viewScope)
    val dispatcher: CoroutineScope = scopeDispatchers.scope

    // Holds the manager's copy of the server flags. A load replaces it whole, and a toggle changes
    // it only after the server accepts the request.
    var preferences = PreferencesState()

    val loadEvents = MutableSharedFlow<Unit>(0, 1)
    val navigationEvents = MutableSharedFlow<Unit>(0, 1)

    // StateFlow to hold the current UI state of the Notification Preferences screen
    val stateFlow = MutableStateFlow(NotificationPreferencesUiState())
    val stateView = stateFlow.asStateFlow()

    // SharedFlow to emit failure events, each containing the specific `NotificationPreference` that failed and the associated `ZDErrorType`
    val actionChannel = MutableSharedFlow<MutationFailedState>(0, 1)
    val actionView = actionChannel.asSharedFlow()

    // Holds the latest success or error message until DismissEvent sets it back to null. A newer
    // outcome overwrites a message that was not read.
    val resultFlow = MutableStateFlow<IdentifiedItem?>(null)
    val resultView = resultFlow.asStateFlow()

    // Load and update requests are dropped silently while featureFlags.shared (the feature's support) is false; dismiss
    // always applies.
    fun onEvent(event: NotificationPreferencesIntent) {
        when (event) {
            // Load and refresh take the same path. Each one fetches every flag again and replaces
            // both preferences and the rows.
            LoadEvent, NotificationPreferencesRefresh -> {
                if (featureFlags.shared) {
                    dispatcher.launch {
                        updatePreferencesState()
                    }
                }
            }
            DismissEvent -> {
                resultFlow.value = null
            }
            is NotificationPreferenceSelected -> {
                val preference = event.type
                if (featureFlags.shared) {
                    dispatcher.launch {
                        updatePreferences(preference, preferences)
                    }
                }
            }
        }
    }

    // Sends one toggle to the server. On success it flips the matching flags in preferences,
    // redraws the rows and posts a success message. On failure the rows stay as they were, the
    // selection is cleared, and both an error message and a MutationFailedState are published.
    suspend fun updatePreferences(
        preference: NotificationPreference,
        state: PreferencesState
    ) {
        val resultState = resultFlow
        val uiState = stateFlow
        fun updated(state: PreferencesState) = when (preference) {
            // A mixed pair such as success=true and fail=false gives enable=true, so both flags
            // end up true. Only a true/true pair switches both off.
            NotificationPreference.Schedule -> {
                // Both flags are switched on together unless both are already on
                val enable = !(state.scheduleSuccess && state.scheduleFail)
                state.copy(scheduleSuccess = enable, scheduleFail = enable)
            }
            NotificationPreference.Group -> state.copy(groups = !state.groups)
            NotificationPreference.AccountActions -> state.copy(accountActions = !state.accountActions)
            NotificationPreference.Share -> state.copy(share = !state.share)
            NotificationPreference.Commenting -> state.copy(discussions = !state.discussions)
            NotificationPreference.DataSync -> state.copy(integrationActions = !state.integrationActions)
        }
        var failureType: ZDErrorType? = null
        // Any exception thrown by the request becomes an ApiFailure typed ResponseError, so the
        // when below handles thrown and reported failures the same way. Cancellation is rethrown
        // so the coroutine still stops.
        val result = try {
            sendPreferenceToggle(preference)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "updatePreferences failed: ${e.message}"
            val logger = AppLog.logger
            logger.tag("ZDNotificationPreferencesDataManager")
            logger.error(message)
            ApiFailure(e, errorType = ZDErrorType.ResponseError)
        }
        when (result) {
            // ApiUnit touches neither the state nor the messages.
            ApiUnit -> {
            }
            is ApiSuccess -> {
                preferences = updated(preferences)
                // The compare-and-set is retried until it succeeds, so a change another coroutine
                // makes to stateFlow in between is not overwritten by a stale copy. The rows are
                // rebuilt from preferences on every attempt, then written with the ready state.
                do {
                    val uiValue = uiState.value
                    val items = buildPreferenceItems(preferences)
                } while (!uiState.compareAndSet(uiValue, uiValue.copy(items, NotificationPreferencesReady, null)))
                val success = Success(
                    EmissionWrapper(
                        LocalizationData(
                            NotificationPrefUpdated
                        )
                    )
                )
                resultState.value = success
            }
            is ApiFailure -> {
                // The same retry loop clears only the selection. The rows keep the old flags
                // because preferences was not changed.
                do {
                    val uiValue = uiState.value
                } while (!uiState.compareAndSet(uiValue, uiValue.copy(selectedPreference = null)))
                val failure = Error(
                    EmissionWrapper(
                        LocalizationData(
                            NotificationPrefUpdateFailed
                        )
                    )
                )
                resultState.value = failure
                // An ZDErrorType.None result is reported as ResponseError, so listeners always get
                // a concrete type.
                if (result.errorType != ZDErrorType.None) {
                    failureType = result.errorType
                }
                // The flow replays nothing, so a failure emitted while nobody collects actionView
                // is lost.
                actionChannel.tryEmit(MutationFailedState(preference, failureType ?: ZDErrorType.ResponseError))
            }
        }
        return
    }

    /**
     * The preference rows in the order the screen lists them; Schedule is on only while both schedule kinds
     * (success and failure) are on, as its toggle switches them together.
     */
    private fun buildPreferenceItems(state: PreferencesState): List<NotificationPreferenceRow> = listOf(
        NotificationPreferenceRow(NotificationPreference.Share, state.share),
        NotificationPreferenceRow(NotificationPreference.Group, state.groups),
        NotificationPreferenceRow(NotificationPreference.Commenting, state.discussions),
        NotificationPreferenceRow(NotificationPreference.Schedule, state.scheduleSuccess && state.scheduleFail),
        NotificationPreferenceRow(NotificationPreference.AccountActions, state.accountActions),
        NotificationPreferenceRow(NotificationPreference.DataSync, state.integrationActions),
    )

    /**
     * Loads the preferences (the notification list request carries them) and shows them, or the load error.
     * NotificationApi keeps the loaded preferences; [preferences] mirrors them.
     */
    private suspend fun updatePreferencesState() {
        // Wraps the callback in a suspension. Only the error argument is used, and the loaded
        // flags are read from NotificationApi afterwards.
        val error = suspendCoroutine<ZDErrorType> { continuation ->
            NotificationApi.retrieveNotificationsList { _, _, error -> continuation.resume(error) }
        }
        // ZDErrorType.None means the load succeeded. Any other value shows the error screen and
        // clears the selection, and preferences keeps its earlier values.
        if (error == ZDErrorType.None) {
            val loaded = NotificationApi.notificationPreferences
            preferences = PreferencesState(
                scheduleSuccess = loaded.SCHEDULESUCCESS,
                groups = loaded.GROUPS,
                accountActions = loaded.ACCOUNTACTIONS,
                scheduleFail = loaded.SCHEDULEFAIL,
                share = loaded.SHARE,
                discussions = loaded.DISCUSSIONS,
                integrationActions = loaded.INTEGRATIONACTIONS,
            )
            stateFlow.value = stateFlow.value.copy(buildPreferenceItems(preferences), NotificationPreferencesReady, null)
        } else {
            stateFlow.value = stateFlow.value.copy(screen = NotificationPreferencesError(error), selectedPreference = null)
        }
    }

    /**
     * Switches [preference] on the server (NotificationApi toggles the same flags as [updatePreferences] and sends
     * the whole set); a refused request comes back as an [ApiFailure] with the server's error type.
     */
    private suspend fun sendPreferenceToggle(preference: NotificationPreference): ApiResult {
        // Maps each screen preference to the API's PreferencesType. Because this when is an
        // expression, it must cover every NotificationPreference, just like the when in
        // updatePreferences.
        val type = when (preference) {
            NotificationPreference.Share -> PreferencesType.SHARE
            NotificationPreference.Group -> PreferencesType.GROUP
            NotificationPreference.Commenting -> PreferencesType.COMMENT
            NotificationPreference.Schedule -> PreferencesType.SCHEDULE
            NotificationPreference.AccountActions -> PreferencesType.ACCOUNT
            NotificationPreference.DataSync -> PreferencesType.DATA_SYNC
        }
        val error = suspendCoroutine<ZDErrorType> { continuation ->
            NotificationApi.updatePreferences(type) { error -> continuation.resume(error) }
        }
        // Server errors are returned here, not thrown, so the catch in updatePreferences sees only
        // exceptions raised by the call itself.
        return if (error == ZDErrorType.None) {
            ApiSuccess(Unit)
        } else {
            ApiFailure(IllegalStateException("updatePreferences failed: $error"), errorType = error)
        }
    }
}
