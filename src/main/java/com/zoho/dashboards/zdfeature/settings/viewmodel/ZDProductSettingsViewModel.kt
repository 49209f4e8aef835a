/*
 * Drives the product settings screen that controls whether pivot and table content render in a web
 * view. At init it merges the repository's two toggle flows into a single state flow, and the UI
 * sends every user action through handleAction. Turning a toggle off updates state and saves at
 * once. Turning one on only records a pending target; a later confirm action saves that target and
 * sends feedback with the given reason, while cancel drops the target. Grid settings are shown
 * only when isLocal is true.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsState
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductWebViewToggleTarget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class ZDProductSettingsViewModel(
    private val zdSettingsRepositoryProtocol: ZDSettingsRepositoryProtocol,
    private val isLocal: Boolean,
    private val pivotFeedbackPrefix: String,
    private val tableFeedbackPrefix: String,
    private val sendFeedback: (String) -> Unit
) : ViewModel() {
    /**
     * Seeded with showGridSettings from isLocal; both toggles keep their default values until the
     * repository flows first emit.
     */
    private val _state = MutableStateFlow(
        ZDProductSettingsState(
            showGridSettings = isLocal
        )
    )

    val state: StateFlow<ZDProductSettingsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // combine emits only after both flows have emitted at least once, then again each time
            // either one changes.
            combine(
                zdSettingsRepositoryProtocol.pivotAsWebViewFlow(),
                zdSettingsRepositoryProtocol.tableAsWebViewFlow()
            ) { isPivotWebViewEnabled, isTableWebViewEnabled ->
                isPivotWebViewEnabled to isTableWebViewEnabled
            }.catch { error ->
                Timber.tag(TAG)
                // The tag set above applies to this next log call. After catch the flow completes,
                // so state stops following later toggle changes.
                Timber.e("Failed to load product settings toggles: ${error.message}")
            }.collect { toggles ->
                _state.value = _state.value.copy(
                    pivotAsWebView = toggles.first,
                    tableAsWebView = toggles.second
                )
            }
        }
    }

    fun handleAction(action: ZDProductSettingsAction) {
        when (action) {
            // Enabling waits for confirmation; disabling is saved right away.
            is ZDProductSettingsAction.TogglePivotWebView -> if (action.enabled) {
                // The pivot flag stays unchanged here; only the pending target is set, so the UI
                // can ask for confirmation before anything is saved.
                _state.value = _state.value.copy(
                    pendingWebViewToggle = ZDProductWebViewToggleTarget.Pivot
                )
            } else {
                // State is updated before the save coroutine runs, so the switch reflects the
                // change at once; the repository flow later emits the same false.
                _state.value = _state.value.copy(pivotAsWebView = false)
                viewModelScope.launch {
                    zdSettingsRepositoryProtocol.savePivotAsWebView(false)
                }
            }

            is ZDProductSettingsAction.ToggleTableWebView -> if (action.enabled) {
                _state.value = _state.value.copy(
                    pendingWebViewToggle = ZDProductWebViewToggleTarget.Table
                )
            } else {
                _state.value = _state.value.copy(tableAsWebView = false)
                viewModelScope.launch {
                    zdSettingsRepositoryProtocol.saveTableAsWebView(false)
                }
            }

            is ZDProductSettingsAction.ConfirmTableWebView -> {
                // Confirms whichever target is pending. For example, after
                // TogglePivotWebView(true) and then this action with reason "slow", the feedback
                // sent is pivotFeedbackPrefix + "\n" + "slow".
                when (_state.value.pendingWebViewToggle) {
                    ZDProductWebViewToggleTarget.Pivot -> {
                        _state.value = _state.value.copy(
                            pivotAsWebView = true,
                            pendingWebViewToggle = null
                        )
                        viewModelScope.launch {
                            zdSettingsRepositoryProtocol.savePivotAsWebView(true)
                        }
                        // sendFeedback runs right away, without waiting for the save coroutine to
                        // finish.
                        sendFeedback(pivotFeedbackPrefix + "\n" + action.reason)
                    }

                    ZDProductWebViewToggleTarget.Table -> {
                        _state.value = _state.value.copy(
                            tableAsWebView = true,
                            pendingWebViewToggle = null
                        )
                        viewModelScope.launch {
                            zdSettingsRepositoryProtocol.saveTableAsWebView(true)
                        }
                        sendFeedback(tableFeedbackPrefix + "\n" + action.reason)
                    }

                    // A confirm with nothing pending is ignored, such as a second confirm after
                    // the first one cleared the target.
                    null -> Unit
                }
            }

            // Both toggles stay as they were, since the enable path never changed them.
            ZDProductSettingsAction.CancelTableWebView -> {
                _state.value = _state.value.copy(pendingWebViewToggle = null)
            }

            // Nothing in this view model reacts to these actions.
            ZDProductSettingsAction.NavigateBack,
            ZDProductSettingsAction.OpenGridSettings -> Unit
        }
    }

    companion object {
        private const val TAG = "ZDProductSettingsVM"

        /**
         * Lets the constructor arguments pass through ViewModelProvider. create ignores modelClass
         * and always builds this view model, unchecked-cast to T.
         */
        fun factory(
            zdSettingsRepositoryProtocol: ZDSettingsRepositoryProtocol,
            isLocal: Boolean,
            pivotFeedbackPrefix: String,
            tableFeedbackPrefix: String,
            sendFeedback: (String) -> Unit
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ZDProductSettingsViewModel(
                    zdSettingsRepositoryProtocol = zdSettingsRepositoryProtocol,
                    isLocal = isLocal,
                    pivotFeedbackPrefix = pivotFeedbackPrefix,
                    tableFeedbackPrefix = tableFeedbackPrefix,
                    sendFeedback = sendFeedback
                ) as T
        }
    }
}
