/*
 * Hosts the settings screen for the app host and routes its actions to sign-in, account and store
 * flows. A view model is built from a snapshot of host data, then refreshed once startup finishes,
 * and its navigation events are collected for the life of the activity and dispatched by
 * handleNavigation. The Compose content renders ZDSettingsScreen with one view-model factory per
 * sub-screen, and overlays a blocking spinner while switchAccountLoading is true. That flag is
 * shared state: switchAccount and addAccount set it, while failures, a declined sign-in and every
 * onResume clear it. Avatar auth headers are fetched once into a flow that the switch-account view
 * model reads.
 */
package com.zoho.dashboards.zdapp.settings

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.auth.ZDAccountSwitchCoordinator
import com.zoho.dashboards.zdapp.auth.ZDLoginRedirectState
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.auth.clearLocalUserData
import com.zoho.dashboards.zdapp.auth.resolveActiveUserDetails
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.localization.resolveLocalizedString
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdapp.security.ZDSecurityScreenshotPreferenceStore
import com.zoho.dashboards.zdapp.security.ZDServiceScreenshotOrgPolicy
import com.zoho.dashboards.zdapp.settings.data.ZDPrivacySecurityRepository
import com.zoho.dashboards.zdapp.settings.data.pushNotificationsPreference
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryScreen
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDashboardListProducerProvider
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryProducerProvider
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryViewModel
import com.zoho.dashboards.zdfeature.settings.ui.ZDAccountItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreen
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountState
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceInteractorProvider
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDGridSettingsViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesProducerProvider
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDProductSettingsViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSwitchAccountViewModel
import com.zoho.zdsecurity.SecurityDataStoreManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DataManagerHolder as DataServices
import unnamed.DefaultWorkspaceInteractor
import unnamed.Feature
import unnamed.FeedbackLauncher
import unnamed.InteractorScope
import unnamed.SsoCallback
import unnamed.SsoError
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.GeoChartHelpers.logError
import java.io.IOException
import java.util.Locale
import unnamed.ReportRepository

/**
 * Solution-specific Settings host that syncs settings UI with [ZDAppHost] host.
 */
class ZDSettingsActivity : ZDBaseActivity() {
    /**
     * Resolved on first access rather than at construction, and the same host is reused
     * afterwards.
     */
    val zdApp: ZDAppHost by lazy { requireZDApp() }
    @JvmField
    internal val avatarHeadersFlow = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Read-only view of the headers, passed to the switch-account factory so that view model sees
     * the later update without being able to write it.
     */
    private val avatarHeaders: StateFlow<Map<String, String>> = avatarHeadersFlow.asStateFlow()
    /**
     * True while an account switch or add-account sign-in is in progress; drives the blocking
     * overlay in the composition.
     */
    private val switchAccountLoading = MutableStateFlow(false)
    /**
     * The factory runs only when the view model is first created, so name, email, version, device
     * info and items are a snapshot from that moment; the refresh in onCreate pushes newer items
     * and identity later.
     */
    val settingsViewModel: ZDSettingsViewModel by viewModels {
        ZDSettingsViewModel.factory(
            zdApp.settingsRepository,
            { DataServices.settingsDataSource().store.observe(0L).map { it } },
            ZDUserAvatarHelper.resolveCurrentUserAvatarUrl(zdApp),
            resolveUserName(),
            resolveUserEmail(),
            resolveAppVersion(),
            resolveDeviceInfo(),
            items = zdApp.settingsItemsProvider.provideSettingsItems(isCurrentOnPremise()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the refresh the startup wait, the target-type lookup, an item loader keyed by the
        // on-premise flag, the on-premise user-info refresh, the name and email resolvers, and two
        // sinks that write into the view model.
        lifecycleScope.launch {
            try {
                refreshSettingsStateAfterStartup(
                    zdApp::awaitStartupReady,
                    this@ZDSettingsActivity::currentTargetType,
                    { isOnPremise -> SettingsItemsLoader(this@ZDSettingsActivity)(isOnPremise) },
                    zdApp::refreshOnPremiseUserInfo,
                    this@ZDSettingsActivity::resolveUserName,
                    this@ZDSettingsActivity::resolveUserEmail,
                    { items -> settingsViewModel.updateItems(items) },
                    { userName, userEmail -> settingsViewModel.updateProfileIdentity(userName, userEmail) },
                )
            } catch (cancellation: CancellationException) {
                // CancellationException is a subclass of IllegalStateException, so it must be
                // caught and rethrown first or the handler below would swallow the cancellation.
                throw cancellation
            } catch (error: IOException) {
                // Only I/O and state failures are logged here; the view model then keeps its
                // initial snapshot, and any other exception type propagates out of the coroutine.
                val message = "refreshSettingsStateAfterStartup I/O failed: ${error.message}"
                Timber.tag(TAG).w(message)
            } catch (error: IllegalStateException) {
                val message = "refreshSettingsStateAfterStartup state failed: ${error.message}"
                Timber.tag(TAG).w(message)
            }
        }
        lifecycleScope.launch {
            // Collects until lifecycleScope is cancelled when the activity is destroyed, so every
            // event emitted while the activity exists reaches handleNavigation.
            settingsViewModel.navigationEvents.collect { action -> handleNavigation(action) }
        }
        lifecycleScope.launch {
            // A null result becomes an empty map, so the flow never holds null.
            avatarHeadersFlow.value = ZDUserAvatarHelper.fetchAuthHeaders(zdApp).orEmpty()
        }
        val analyticsContract = zdApp.analyticsContract
        // Labels are read once, outside the composition, and captured by the product-settings
        // factory below.
        val pivotWebViewFeedbackLabelPrefix =
            applicationContext.getString(com.zoho.dashboards.zdfeature.settings.R.string.zd_product_settings_pivot_webview_feedback_prefix)
        val tableWebViewFeedbackLabelPrefix =
            applicationContext.getString(com.zoho.dashboards.zdfeature.settings.R.string.zd_product_settings_table_webview_feedback_prefix)
        setEdgeToEdgeContent {
            // Recomposes this block whenever the view model's state changes.
            val state by settingsViewModel.state.collectAsState()
            val isSwitchingAccount by switchAccountLoading.collectAsState()
            Box(modifier = Modifier.fillMaxSize()) {
                // Each call of the provider builds a new interactor and repository bound to the
                // coroutine scope it is given.
                val defaultWorkspaceFactory = ZDDefaultWorkspaceViewModel.factory(
                    ZDDefaultWorkspaceInteractorProvider { scope ->
                        val services = DataServices.defaultWorkspaceServices()
                        DefaultWorkspaceInteractor(
                            services.workspaceStore,
                            ReportRepository(
                                scope,
                                DataServices.dataScope,
                                services.workspaceCache,
                                services.createSyncClient(scope),
                            ),
                            InteractorScope(scope),
                        )
                    },
                )
                // resolveSwitchAccountState runs on each recomposition, so the account list is
                // re-read from the SSO kit each time; the loading flag is shared so the overlay
                // reflects the same value.
                val switchAccountFactory = ZDSwitchAccountViewModel.factory(
                    resolveSwitchAccountState(),
                    avatarHeaders,
                    switchAccountLoading,
                )
                // Feedback events go to the Apptics instance; if the analytics contract or its
                // instance is null the event is dropped.
                val productSettingsFactory = ZDProductSettingsViewModel.factory(
                    zdApp.settingsRepository,
                    isLocal(),
                    pivotWebViewFeedbackLabelPrefix,
                    tableWebViewFeedbackLabelPrefix,
                ) { event -> analyticsContract?.appticsImpl?.submitFeedback(event) }
                val gridSettingsFactory = ZDGridSettingsViewModel.factory(zdApp.settingsRepository)
                val notificationPreferencesFactory = ZDNotificationPreferencesViewModel.factory(
                    ZDNotificationPreferencesProducerProvider { scope ->
                        DataServices.notificationPreferencesDataManager(scope)
                    },
                )
                val privacySecurityRepository = ZDPrivacySecurityRepository(
                    zdApp.analyticsContract,
                    zdApp.legalUrlsContract,
                    zdApp.settingsRepository,
                    ZDSecurityScreenshotPreferenceStore(SecurityDataStoreManager(applicationContext)),
                    zdApp.pushNotificationsPreference(),
                )
                // Any exception from the feature check is treated as push notifications being
                // unsupported.
                val isPushNotificationAvailable =
                    runCatching { DataServices.isFeatureSupported(Feature.PushNotification) }.getOrDefault(false)
                val privacySecurityFactory = ZDPrivacySecurityViewModel.factory(
                    privacySecurityRepository,
                    isPushNotificationAvailable,
                    applyScreenshotPreference = { enabled -> applyScreenshotPreferenceNow(enabled) },
                    orgPolicy = ZDServiceScreenshotOrgPolicy(),
                )
                // Back finishes the activity, account taps switch by account id, and a resource
                // that cannot be localized becomes an empty string.
                ZDSettingsScreen(
                    state,
                    zdApp.aboutLogoRes,
                    settingsViewModel::handleAction,
                    { mode -> settingsViewModel.handleAction(ZDSettingsAction.SelectThemeMode(mode)) },
                    { finish() },
                    defaultWorkspaceFactory,
                    switchAccountFactory,
                    productSettingsFactory,
                    gridSettingsFactory,
                    privacySecurityFactory,
                    notificationPreferencesFactory,
                    { isEmbedded, onBack ->
                        val galleryViewModel = viewModel<ZDGalleryViewModel>(
                            factory = ZDGalleryViewModel.factory(
                                ZDGalleryProducerProvider { scope -> DataServices.galleryProducer(scope) },
                                ZDGalleryDashboardListProducerProvider { workspaceId, scope ->
                                    DataServices.dashboardListProducer(workspaceId, scope)
                                },
                            ),
                        )
                        // Dashboards opened from here are navigated with isGallery set, and search
                        // is hidden when the gallery is shown embedded.
                        ZDGalleryScreen(
                            galleryViewModel,
                            onBack,
                            { workspaceId, viewId, dashboardId ->
                                ZDAppNavigator.navigateToDashboard(
                                    this@ZDSettingsActivity,
                                    workspaceId,
                                    viewId,
                                    dashboardId,
                                    isGallery = true,
                                )
                            },
                            showSearch = !isEmbedded,
                        )
                    },
                    { account -> switchAccount(account.id) },
                    { addAccount() },
                    { workspaceName -> settingsViewModel.updateDefaultWorkspaceName(workspaceName) },
                    { resource -> resolveLocalizedString(this@ZDSettingsActivity, resource).orEmpty() },
                )
                if (isSwitchingAccount) {
                    // Blocks back navigation and touches while an account switch is in progress.
                    BackHandler {}
                    // Clickable with no indication and an empty handler absorbs every tap on the
                    // content underneath.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {},
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
    }

    /**
     * Clears the overlay whenever the activity returns to the foreground, for example after the
     * sign-in view opened by addAccount or a switch that left this activity running.
     */
    override fun onResume() {
        super.onResume()
        switchAccountLoading.value = false
    }

    /**
     * Only these seven actions are handled here; every other action is ignored by this method.
     */
    fun handleNavigation(action: ZDSettingsAction) {
        when (action) {
            ZDSettingsAction.WhatsNew -> showWhatsNew()
            ZDSettingsAction.PlanFormats -> ZDAppNavigator.navigateToPlanLicense(this)
            ZDSettingsAction.Tips -> ZDAppNavigator.navigateToTips(this)
            ZDSettingsAction.RateOurApp -> openPlayStore()
            ZDSettingsAction.Feedback -> openFeedbackActivity()
            ZDSettingsAction.SignOut -> signOut()
            ZDSettingsAction.CloseAccount -> closeAccount()
            else -> Unit
        }
    }

    /**
     * The SSO kit is chosen for the current target before launching; unregisterPush suspends, so
     * push unregistration completes before logout is requested.
     */
    private fun signOut() {
        val ssoKit = zdApp.ssoKitProvider.getSSOKit(isOnPremise = isCurrentOnPremise())
        lifecycleScope.launch {
            unregisterPush()
            ssoKit.logoutUser(SignOutCallback(this@ZDSettingsActivity))
        }
    }

    /**
     * Same order as signOut: push is unregistered before the close-account flow starts.
     */
    private fun closeAccount() {
        val ssoKit = zdApp.ssoKitProvider.getSSOKit(isOnPremise = isCurrentOnPremise())
        lifecycleScope.launch {
            unregisterPush()
            ssoKit.closeAccount(this@ZDSettingsActivity, CloseAccountCallback(this@ZDSettingsActivity))
        }
    }

    /**
     * Always uses the cloud SSO kit; the on-premise flag is captured before launching and tells
     * the coordinator whether to clear the on-premise session.
     */
    private fun switchAccount(accountId: String) {
        switchAccountLoading.value = true
        val cloudSsoKit = zdApp.ssoKitProvider.getSSOKit(isOnPremise = false)
        val isOnPremise = isCurrentOnPremise()
        lifecycleScope.launch {
            try {
                ZDAccountSwitchCoordinator.switchToAccountAndRestart(
                    app = zdApp,
                    cloudSsoKit = cloudSsoKit,
                    accountId = accountId,
                    from = this@ZDSettingsActivity,
                    clearOnPremiseSession = isOnPremise,
                )
            } catch (cancellation: CancellationException) {
                // CancellationException is also an Exception, so it is rethrown first to keep
                // cancellation from being logged as a failure.
                throw cancellation
            } catch (error: Exception) {
                // On failure the overlay is removed; on success it stays up, and only onResume or
                // a later failure clears it.
                switchAccountLoading.value = false
                logError(error, TAG, "switchAccount failed")
            }
        }
    }

    private fun addAccount() {
        // The overlay is shown before the sign-in view opens and stays until a callback or
        // onResume clears it.
        switchAccountLoading.value = true
        val cloudSsoKit = zdApp.ssoKitProvider.getSSOKit(isOnPremise = false)
        // Resets the login-in-progress flag before sign-in starts.
        ZDLoginRedirectState.setLoginInProgress(false)
        cloudSsoKit.openSignInView(activity = this@ZDSettingsActivity, shouldNavigate = true, callBack = object : SsoCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                // A false result means no sign-in happened, so the overlay is cleared and nothing
                // else runs.
                if (!data) {
                    switchAccountLoading.value = false
                    return
                }
                // Reads the zuid of the user just signed in through the cloud kit.
                val newZuid = cloudSsoKit.getUserDetails()?.zuid
                // Without a zuid there is nothing to switch to, so the app is sent to the launcher
                // and this activity finishes.
                if (newZuid.isNullOrBlank()) {
                    Timber.tag(TAG).w("addAccount: no zuid after sign-in; restarting without data-service refresh")
                    ZDAppNavigator.navigateToLauncher(this@ZDSettingsActivity)
                    this@ZDSettingsActivity.finish()
                    return
                }
                // Reuses the regular switch path, which sets the loading flag again and restarts
                // into the new account.
                switchAccount(newZuid)
            }

            override fun onError(error: SsoError) {
                switchAccountLoading.value = false
                Timber.tag(TAG).e("addAccount sign-in failed: $error")
            }
        })
    }

    private suspend fun unregisterPush() {
        // No-op when push runtime or its registrar is absent.
        zdApp.pushRuntime?.registrar?.unregister()
    }

    /**
     * Uses the kit that matches the current target; null users are dropped, a null list gives no
     * accounts, and Add Account is hidden for on-premise.
     */
    private fun resolveSwitchAccountState(): ZDSwitchAccountState =
        try {
            val currentOnPremise = isCurrentOnPremise()
            val ssoKit = zdApp.ssoKitProvider.getSSOKit(isOnPremise = currentOnPremise)

            ZDSwitchAccountState(
                accounts = ssoKit.getUsersList()?.filterNotNull()?.map { user ->
                    ZDAccountItem(
                        id = user.zuid,
                        displayName = user.displayName,
                        email = user.email,
                        avatarUrl = ZDUserAvatarHelper.resolveAvatarUrl(zdApp, user.zuid),
                        avatarHeaders = emptyMap(),
                    )
                } ?: emptyList(),
                currentId = ssoKit.getUserDetails()?.zuid.orEmpty(),
                showAddAccount = !currentOnPremise,
            )
        } catch (error: Exception) {
            // Any failure yields the default state instead of breaking the composition that calls
            // this.
            Timber.tag(TAG).w("resolveSwitchAccountState failed: ${error.message}")
            ZDSwitchAccountState()
        }

    /**
     * Always asks for the on-premise session to be cleared, whatever the current target is.
     */
    internal suspend fun clearLocalUserState(): Result<Unit> =
        clearLocalUserData(
            app = zdApp,
            clearOnPremiseSession = true,
        )

    /**
     * Empty string when there is no active user or no display name.
     */
    fun resolveUserName(): String =
        resolveActiveUserDetails(zdApp)?.displayName.orEmpty()

    fun resolveUserEmail(): String =
        resolveActiveUserDetails(zdApp)?.email.orEmpty()

    private fun resolveAppVersion(): String =
        try {
            // versionName may be null, giving an empty string; a lookup failure is logged and also
            // gives an empty string.
            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        } catch (error: Exception) {
            Timber.tag(TAG).w("resolveAppVersion failed: ${error.message}")
            ""
        }

    /**
     * Manufacturer "samsung" with model "SM-S911B" gives "Samsung SM-S911B | Android 14", while
     * manufacturer "Google" with model "google Pixel 7" keeps only the model because the prefix
     * check ignores case.
     */
    private fun resolveDeviceInfo(): String {
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { char -> char.uppercase(Locale.ROOT) }
        val model = Build.MODEL
        val deviceName = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
        return "$deviceName | Android ${Build.VERSION.RELEASE}"
    }

    private fun isCurrentOnPremise(): Boolean = currentTargetType() == TargetType.OnPremise

    private fun isLocal(): Boolean = currentTargetType() == TargetType.Local

    /**
     * Read from the host on every call, so callers see the current target rather than a cached
     * value.
     */
    fun currentTargetType(): TargetType = zdApp.environmentContract.targetType

    private fun openPlayStore() {
        val marketUri = "market://details?id=$packageName".toUri()
        val webUri = "https://play.google.com/store/apps/details?id=$packageName".toUri()
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)

        // Falls back to the web store page when no installed app resolves the market URI.
        if (marketIntent.resolveActivity(packageManager) != null) {
            startActivity(marketIntent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }

    @Suppress("DEPRECATION")
    private fun openFeedbackActivity() {
        // When the Apptics provider is missing, the method logs and returns without opening
        // anything.
        val appticsImpl = zdApp.analyticsContract?.appticsImpl
            ?: run {
                Timber.tag(TAG).w("Feedback unavailable: Apptics provider is not configured")
                return
            }
        try {
            // Device mode follows the system night bit, so a uiMode whose night bits equal
            // UI_MODE_NIGHT_YES gives a dark feedback screen; Light and Dark map directly.
            val isDarkMode = when (settingsViewModel.state.value.themeMode) {
                ZDSettingsThemeMode.Device -> {
                    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                }
                ZDSettingsThemeMode.Light -> false
                ZDSettingsThemeMode.Dark -> true
            }
            appticsImpl.setDarkTheme(isDarkMode)
            FeedbackLauncher.open(this, "0")
        } catch (error: Throwable) {
            Timber.tag(TAG).e("openFeedbackActivity failed: ${error.message}")
        }
    }

    private companion object {
        /**
         * Log tag for every Timber call in this activity.
         */
        const val TAG = "ZDSettingsActivity"
    }
}
