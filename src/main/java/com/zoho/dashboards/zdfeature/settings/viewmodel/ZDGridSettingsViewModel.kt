/*
 * Keeps the ZD and ZA grid domains for a settings screen, loads them once from the repository, and
 * writes them back only on ConfirmSave. The UI reads state and navigationEvents and sends every
 * user action to handleAction, which replaces the immutable state with an updated copy.
 * EnterEditMode stores the current domains in the preEdit fields, and CancelEdit and SaveEdit
 * compare against or restore that stored pair, so editing depends on EnterEditMode having run
 * first.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsState
import java.io.IOException
import androidx.lifecycle.ViewModel
import unnamed.LogHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import unnamed.ViewModelFactory2
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ZDGridSettingsViewModel(
    private val repository: ZDSettingsRepositoryProtocol
) : ViewModel() {

    private val _state = MutableStateFlow(ZDGridSettingsState())
    val state: StateFlow<ZDGridSettingsState> = _state.asStateFlow()

    /**
     * With no extra buffer, tryEmit in NavigateBack would fail unless a collector were already
     * waiting; the single slot lets it succeed. Replay 0 means collectors that subscribe later do
     * not receive past navigations.
     */
    private val _navigationEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<Unit> = _navigationEvents.asSharedFlow()

    /**
     * Both fields stay empty until the first EnterEditMode.
     */
    private var preEditZdDomain = ""
    private var preEditZaDomain = ""

    init {
        viewModelScope.launch {
            // first() takes only the first value, so later repository changes do not reach the
            // state. On an upstream error, catch emits "" and the domain loads as empty. The ZA
            // domain is read only after this one finishes.
            val zdDomain = repository.zdDomainFlow()
                .catch { e: Throwable ->
                    val message = "Failed to load ZD grid domain: ${e.message}"
                    val logger = LogHolder.logger
                    logger.tag(TAG)
                    logger.log(message)
                    emit("")
                }
                .first()
            val zaDomain = repository.zaDomainFlow()
                .catch { e: Throwable ->
                    val message = "Failed to load ZA grid domain: ${e.message}"
                    val logger = LogHolder.logger
                    logger.tag(TAG)
                    logger.log(message)
                    emit("")
                }
                .first()
            _state.value = _state.value.copy(
                zdDomain = zdDomain,
                zaDomain = zaDomain
            )
        }
    }

    fun handleAction(action: ZDGridSettingsAction) {
        when (action) {
            // The Boolean result of tryEmit is ignored.
            ZDGridSettingsAction.NavigateBack -> _navigationEvents.tryEmit(Unit)

            ZDGridSettingsAction.EnterEditMode -> {
                preEditZdDomain = _state.value.zdDomain
                preEditZaDomain = _state.value.zaDomain
                _state.value = _state.value.copy(isEditMode = true)
            }

            ZDGridSettingsAction.CancelEdit -> {
                _state.value = _state.value.copy(
                    zdDomain = preEditZdDomain,
                    zaDomain = preEditZaDomain,
                    isEditMode = false
                )
            }

            is ZDGridSettingsAction.UpdateZdDomain -> {
                _state.value = _state.value.copy(zdDomain = action.value)
            }

            is ZDGridSettingsAction.UpdateZaDomain -> {
                _state.value = _state.value.copy(zaDomain = action.value)
            }

            ZDGridSettingsAction.SaveEdit -> {
                // Example: with snapshot zd "x", typing "xy" and then deleting back to "x" counts
                // as unchanged, so edit mode closes without showing a confirmation.
                val isUnchanged = _state.value.zdDomain == preEditZdDomain &&
                    _state.value.zaDomain == preEditZaDomain
                if (isUnchanged) {
                    _state.value = _state.value.copy(isEditMode = false)
                } else {
                    _state.value = _state.value.copy(
                        isEditMode = false,
                        showSaveConfirmation = true
                    )
                }
            }

            ZDGridSettingsAction.ConfirmSave -> {
                // The domains are read before launch, so the save uses the values present at
                // confirm time even if the state changes while it suspends.
                val zdDomain = _state.value.zdDomain
                val zaDomain = _state.value.zaDomain
                viewModelScope.launch {
                    try {
                        repository.saveGridDomains(zdDomain, zaDomain)
                        // This runs only after the save returns. On IOException the confirmation
                        // stays visible and no navigation happens, and other exception types are
                        // not caught here.
                        _state.value = _state.value.copy(showSaveConfirmation = false)
                        _navigationEvents.emit(Unit)
                    } catch (e: IOException) {
                        val message = "Failed to persist grid domains: ${e.message}"
                        val logger = LogHolder.logger
                        logger.tag(TAG)
                        logger.log(message)
                    }
                }
            }

            ZDGridSettingsAction.DismissSaveConfirmation -> {
                _state.value = _state.value.copy(showSaveConfirmation = false)
            }
        }
    }

    companion object {
        private const val TAG = "ZDGridSettingsVM"

        /**
         * modelClass is ignored, so an unchecked cast returns this ViewModel for any requested
         * class.
         */
        fun factory(repository: ZDSettingsRepositoryProtocol) =
            object : ViewModelFactory2 {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ZDGridSettingsViewModel(repository) as T
                }
            }
    }
}
