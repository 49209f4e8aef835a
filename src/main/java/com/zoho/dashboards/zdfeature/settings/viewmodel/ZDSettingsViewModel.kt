/*
 * Keeps the Settings screen's state in a StateFlow seeded from constructor values, with the theme
 * mode starting at Device. At construction it reads the stored theme once and starts copying names
 * from the workspace-name flow into the state. handleAction either changes the theme and saves it
 * through the repository, or passes the action on to navigationEvents for a collector outside this
 * class to act on. The update methods each replace fields of the current state through copy, so a
 * later write to the same field wins, whichever source it comes from.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads the persisted theme preference on construction so the Settings UI reflects the user's
 * previous choice on first composition.
 *
 * Navigation events are forwarded via [navigationEvents], a hot SharedFlow with
 * `extraBufferCapacity = 1`.
 */
class ZDSettingsViewModel(
    private val repository: ZDSettingsRepositoryProtocol,
    defaultWorkspaceNameProvider: ZDDefaultWorkspaceNameProvider = ZDDefaultWorkspaceNameProvider { emptyFlow() },
    initialAvatarUrl: String? = null,
    initialAvatarHeaders: Map<String, String> = emptyMap(),
    initialUserName: String = "",
    initialUserEmail: String = "",
    initialAppVersion: String = "",
    initialDeviceInfo: String = "",
    initialDefaultWorkspaceName: String = "",
    initialItems: List<ZDSettingsItem> = emptyList(),
) : ViewModel() {

    companion object {
        private const val TAG = "ZDSettingsVM"

        /**
         * Builds a factory that closes over these values, so each create call makes a new view
         * model with the same seed. Avatar headers are not among its arguments, so a view model
         * made here starts with an empty header map until updateProfileAvatarHeaders is called.
         */
        fun factory(
            repo: ZDSettingsRepositoryProtocol,
            defaultWorkspaceNameProvider: ZDDefaultWorkspaceNameProvider,
            avatarUrl: String? = null,
            userName: String = "",
            userEmail: String = "",
            appVersion: String = "",
            deviceInfo: String = "",
            defaultWorkspaceName: String = "",
            items: List<ZDSettingsItem> = emptyList(),
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The requested modelClass is not checked: create always builds a ZDSettingsViewModel
            // and casts it to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ZDSettingsViewModel(
                    repo,
                    defaultWorkspaceNameProvider,
                    avatarUrl,
                    initialUserName = userName,
                    initialUserEmail = userEmail,
                    initialAppVersion = appVersion,
                    initialDeviceInfo = deviceInfo,
                    initialDefaultWorkspaceName = defaultWorkspaceName,
                    initialItems = items,
                ) as T
        }
    }

    // The Device seed matters beyond display: the theme load in init only applies the stored value
    // while the mode still equals Device.
    private val _state = MutableStateFlow(
        ZDSettingsState(
            userName = initialUserName,
            userEmail = initialUserEmail,
            appVersion = initialAppVersion,
            avatarUrl = initialAvatarUrl,
            avatarHeaders = initialAvatarHeaders,
            themeMode = ZDSettingsThemeMode.Device,
            deviceInfo = initialDeviceInfo,
            defaultWorkspaceName = initialDefaultWorkspaceName,
            items = initialItems,
        )
    )
    val state: StateFlow<ZDSettingsState> = _state.asStateFlow()

    // With replay 0, a collector that subscribes late never sees earlier actions. The one extra
    // buffer slot lets tryEmit hand over one pending action without suspending while collectors
    // are slow; with no collector at all, the action is dropped.
    private val _navigationEvents =
        MutableSharedFlow<ZDSettingsAction>(replay = 0, extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<ZDSettingsAction> = _navigationEvents.asSharedFlow()

    // create is called once, when the view model is constructed, and the same flow is collected in
    // init.
    private val defaultWorkspaceNameFlow: Flow<String> = defaultWorkspaceNameProvider.create()

    init {
        viewModelScope.launch {
            // first takes a single value, so later changes to the stored theme are not picked up
            // here.
            val persisted = repository.themeFlow()
                .catch { t ->
                    Timber.tag(TAG).e("Failed to read persisted settings theme: ${t.message}")
                    // On a read error, the current mode is emitted so that first still gets a
                    // value and the state keeps its theme.
                    emit(_state.value.themeMode)
                }
                .first()
            // Only override when no action has been dispatched yet (still at the seed default).
            if (_state.value.themeMode == ZDSettingsThemeMode.Device) {
                _state.value = _state.value.copy(themeMode = persisted)
            }
        }

        // Bridge the provider's workspace-name flow into reactive state. The default provider
        // returns an empty flow which completes immediately — no emission, the seed value stays.
        viewModelScope.launch {
            // catch logs the error and ends the collection, so the last name it delivered stays in
            // the state.
            defaultWorkspaceNameFlow
                .catch { t ->
                    Timber.tag(TAG).w("defaultWorkspaceName flow failed: ${t.message}")
                }
                .collect { name ->
                    _state.value = _state.value.copy(defaultWorkspaceName = name)
                }
        }
    }

    fun handleAction(action: ZDSettingsAction) {
        when (action) {
            is ZDSettingsAction.SelectThemeMode -> {
                // The state changes right away; the save runs in its own coroutine, so the UI does
                // not wait for the repository.
                _state.value = _state.value.copy(themeMode = action.mode)
                viewModelScope.launch { repository.saveThemeMode(action.mode) }
            }
            is ZDSettingsAction.NavigateBack,
            is ZDSettingsAction.SwitchAccount,
            is ZDSettingsAction.DefaultWorkspace,
            is ZDSettingsAction.ProductSettings,
            is ZDSettingsAction.NotificationPreference,
            is ZDSettingsAction.PrivacySecurity,
            is ZDSettingsAction.Feedback,
            is ZDSettingsAction.RateOurApp,
            is ZDSettingsAction.SampleGallery,
            is ZDSettingsAction.Tips,
            is ZDSettingsAction.WhatsNew,
            is ZDSettingsAction.CloseAccount,
            is ZDSettingsAction.PlanFormats,
            is ZDSettingsAction.About,
            is ZDSettingsAction.SignOut -> {
                // The Boolean from tryEmit is ignored, so an action that finds the buffer full is
                // lost without notice.
                _navigationEvents.tryEmit(action)
            }
        }
    }

    /**
     * Updates the default workspace name held in the settings state.
     */
    fun updateDefaultWorkspaceName(name: String) {
        // A later value from the workspace-name flow in init replaces this name, and this call
        // replaces the flow's earlier value.
        _state.value = _state.value.copy(defaultWorkspaceName = name)
    }

    /**
     * Replaces the settings rows held in the state.
     */
    fun updateItems(items: List<ZDSettingsItem>) {
        _state.value = _state.value.copy(items = items)
    }

    /**
     * Updates the headers attached to avatar image requests.
     */
    fun updateProfileAvatarHeaders(headers: Map<String, String>) {
        _state.value = _state.value.copy(avatarHeaders = headers)
    }

    /**
     * Updates [ZDSettingsState.userName] and [ZDSettingsState.userEmail] together.
     */
    fun updateProfileIdentity(userName: String, userEmail: String) {
        // Both fields change in one copy, so collectors never see a new name with the old email.
        _state.value = _state.value.copy(userName = userName, userEmail = userEmail)
    }
}
