/*
 * Holds a switch-account screen state in a StateFlow and folds two outside flows into it: a
 * loading flag that sets isLoading, and header maps copied onto each account's avatarHeaders. Both
 * collectors run on viewModelScope, so they stop when the view model is cleared. The factory
 * passes its arguments straight to the constructor.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppLogger

/**
 * Holds the switch-account state and keeps it in sync with the loading flag
 * and the avatar request headers.
 */
class ZDSwitchAccountViewModel(
    initial: ZDSwitchAccountState,
    headersFlow: StateFlow<Map<String, String>>,
    loadingFlow: StateFlow<Boolean> = MutableStateFlow(false),
) : ViewModel() {

    /**
     * Seeded with the caller's initial state; after that only the two collectors in init write to
     * it.
     */
    private val _state = MutableStateFlow(initial)

    /** Read-only view of the state. */
    val state: StateFlow<ZDSwitchAccountState> = _state.asStateFlow()

    /**
     * Collects the loading flag and the header updates on this view model's own scope,
     * so every account item carries the latest headers.
     */
    init {
        viewModelScope.launch {
            // If the loading flow fails, isLoading is forced to false and the error is logged;
            // cancellation is rethrown so that clearing the view model still ends collection.
            loadingFlow.catch { exception ->
                if (exception is CancellationException) throw exception
                _state.value = _state.value.copy(isLoading = false)
                val message = "Failed to collect switch-account loading state: ${exception.message}"
                AppLogger.tag(TAG)
                AppLogger.error(message)
            }.collect { isLoading ->
                _state.value = _state.value.copy(isLoading = isLoading)
            }
        }
        viewModelScope.launch {
            // A failure here is only logged at warn level and leaves the current headers in place.
            headersFlow.map { it }.catch { exception ->
                val message = "Failed to collect switch-account avatar headers: ${exception.message}"
                AppLogger.tag(TAG)
                AppLogger.warn(message)
            }.collect { latest ->
                if (latest.isEmpty()) return@collect
                // Empty maps were skipped above, so headers are never cleared; otherwise every
                // account gets the same map, e.g. three accounts and latest {k=v} yield three
                // accounts each carrying {k=v}.
                _state.value.copy(
                    accounts = _state.value.accounts.map { it.copy(avatarHeaders = latest) },
                ).also { _state.value = it }
            }
        }
    }

    companion object {
        private const val TAG = "ZDSwitchAccountVM"

        fun factory(
            initial: ZDSwitchAccountState,
            headersFlow: StateFlow<Map<String, String>>,
            loadingFlow: StateFlow<Boolean> = MutableStateFlow(false),
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: whatever modelClass is requested, a ZDSwitchAccountViewModel
            // is returned.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ZDSwitchAccountViewModel(initial, headersFlow, loadingFlow) as T
        }
    }
}
