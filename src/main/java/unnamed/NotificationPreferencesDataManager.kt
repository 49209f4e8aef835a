package unnamed

import kotlinx.coroutines.CoroutineScope as TaskScope

import java.util.concurrent.CancellationException

class NotificationPreferencesDataManager(
    val viewScope: ViewScope,
    val enabled: Boolean,
    val featureFlags: NotificationsConfig,
    val apiClient: RemoteService
) : NotificationPreferencesContract
{
    val scopeDispatchers = FlowStore(viewScope)
    val dispatcher: TaskScope = scopeDispatchers.scope

    var preferences = PreferencesState()

    val loadEvents = EventQueue()
    val navigationEvents = EventQueue()

    // StateFlow to hold the current UI state of the Notification Preferences screen
    val stateFlow = Surface2.createState(PreferencesUiState())
    val stateView = BufferedStateFlow(stateFlow)

    // SharedFlow to emit failure events, each containing the specific `NotificationPreference` that failed and the associated `ErrorType2`
    val actionChannel = createEventFlow<MutationFailedState>(0, 1)
    val actionView = FlowWrapper(actionChannel)

    val resultFlow = Surface2.createState<Any?>(null)
    val resultView = BufferedStateFlow(resultFlow)

    // Load and update requests are dropped silently while featureFlags.shared (the feature's support) is false; dismiss
    // always applies.
    fun onEvent(event: BaseHandler) {
        when (event) {
            LoadEvent -> {
                if (featureFlags.shared) {
                    dispatcher.launchTask {
                        updatePreferencesState()
                    }
                }
            }
            DismissEvent -> {
                // Resets the result to null, its initial value.
                resultFlow.assign(null)
            }
            is UpdateEvent -> {
                val preference = event.preference
                if (featureFlags.shared) {
                    dispatcher.launchTask {
                        // preferences is read when the task runs, so a toggle builds on the last
                        // confirmed state.
                        updatePreferences(preference, preferences)
                    }
                }
            }
        }
    }

    suspend fun updatePreferences(
        preference: NotificationPreference,
        state: PreferencesState
    ) {
        val resultState = resultFlow
        val uiState = stateFlow
        val updated = when (preference) {
            ToggleFlagAAction -> {
                // Both flags are switched on together unless both are already on
                val enable = !(state.flagA && state.flagD)
                state.copy(flagA = enable, flagD = enable)
            }
            ToggleFlagBAction -> state.copy(flagB = !state.flagB)
            ToggleFlagCAction -> state.copy(flagC = !state.flagC)
            ToggleFlagEAction -> state.copy(flagE = !state.flagE)
            ToggleFlagFAction -> state.copy(flagF = !state.flagF)
            ToggleFlagGAction -> state.copy(flagG = !state.flagG)
        }
        var failureType: ErrorType2? = null
        val result = try {
            (apiClient.service as PreferencesService).updatePreferences(updated)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "updatePreferences failed: ${e.message}"
            val logger = AppLog.logger
            logger.tag("ZDNotificationPreferencesDataManager")
            logger.error(message)
            ApiFailure(e, errorType = ErrorType2.ResponseError)
        }
        when (result) {
            // ApiUnit changes nothing: stored preferences, UI state and result are left untouched.
            ApiUnit -> {
            }
            is ApiSuccess -> {
                // Stored preferences change only after the server accepts the update; on failure
                // the previous values remain.
                preferences = updated
                // Retry until no concurrent writer replaced the UI state between read and write;
                // items are rebuilt on each attempt.
                do {
                    val uiValue = uiState.value
                    val items = buildPreferenceItems(preferences)
                } while (!uiState.compareAndSet(uiValue, uiValue.copy(items, ReadyState, null)))
                val success = Success(
                    EmissionWrapper(
                        LocalizationData(
                            SuccessNavigation
                        )
                    )
                )
                resultState.updateState(null, success)
            }
            is ApiFailure -> {
                do {
                    val uiValue = uiState.value
                } while (!uiState.compareAndSet(uiValue, uiValue.withError(null)))
                val failure = ErrorResult(
                    EmissionWrapper(
                        LocalizationData(
                            ErrorNavigation
                        )
                    )
                )
                resultState.updateState(null, failure)
                // An ErrorType2.None result is reported as ResponseError, so listeners always get
                // a concrete type.
                if (result.errorType != ErrorType2.None) {
                    failureType = result.errorType
                }
                actionChannel.tryEmit(MutationFailedState(preference, failureType ?: ErrorType2.ResponseError))
            }
        }
        return
    }
}
