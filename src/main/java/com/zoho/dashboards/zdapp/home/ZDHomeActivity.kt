/*
 * Hosts the Home screen. It builds the home view model from ZDService dependencies, then shows
 * ZDHomeScreen with overlays for trash, the notifications inbox and privacy consent, or a
 * placeholder while data services are unregistered. On a fresh create not aimed at the inbox, a
 * coroutine waits for pending consent to clear, reads one workspace list and navigates to the
 * default workspace. Inbox visibility is Compose state that survives recreation through the
 * saved-state bundle, and every opening bumps a session counter that makes the notifications view
 * model reload.
 */
package com.zoho.dashboards.zdapp.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.BodyTextStyle
import unnamed.LocalColors
import unnamed.ThemedText
import unnamed.TitleTextStyle
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.askzia.ZDAskZiaNavigator
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.localization.resolveLocalizedString
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdapp.navigation.ZDTrashRouteArgs
import com.zoho.dashboards.zdapp.notifications.ZDNotificationDestinationRouter
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxOverlay
import com.zoho.dashboards.zdapp.privacy.ZDPrivacyConsentController
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentOverlay
import com.zoho.dashboards.zdapp.settings.data.pushNotificationsPreference
import com.zoho.dashboards.zdapp.trash.ZDTrashHost
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreen
import com.zoho.dashboards.zdfeature.home.viewmodel.ZDHomeViewModel
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.ClearUnreadIndicator
import unnamed.HomeDataManager
import unnamed.HomeRemoteSource
import unnamed.HomeRepository
import unnamed.LoadNotifications
import unnamed.NotificationFilter
import unnamed.NotificationsDataManager
import unnamed.NotificationsConfig
import unnamed.Feature
import unnamed.OpenTrashEvent
import unnamed.OpenWorkspaceEvent
import com.zoho.zdcommon.dataModal.TargetType
import com.zoho.zdcore.zdservice.events.ZDNavigationEvent
import unnamed.ZDService
import java.util.concurrent.CancellationException

/**
 * Placeholder shown on Home while the database is not yet initialized.
 */
@Composable
internal fun DataServicesNotReady() {
    // Shown in place of the home screen until ZDAppDataServicesRegistrar reports registration,
    // with colors taken from the current theme composition local.
    val colors = LocalColors.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize(),
    ) {
        ThemedText(
            text = "Home",
            style = TitleTextStyle,
            color = colors.textPrimary,
        )
        Spacer(Modifier.height(8.dp))
        ThemedText(
            text = "Database initialization pending",
            style = BodyTextStyle,
            color = colors.textSecondary,
        )
    }
}

/**
 * The mutableStateOf-backed fields below are read inside setEdgeToEdgeContent, so writes from
 * callbacks, onNewIntent or coroutines trigger recomposition.
 */
class ZDHomeActivity : ZDBaseActivity() {

    private companion object {
        const val TAG = "ZDHomeActivity"
        /**
         * Bundle key written in onSaveInstanceState and read back in onCreate, so an open inbox
         * stays open across recreation.
         */
        private const val STATE_SHOW_NOTIFICATIONS_INBOX = "show_notifications_inbox"
    }

    /**
     * Lazy, so requireZDApp is first called from onCreate rather than at construction.
     */
    private val zdApp by lazy { requireZDApp() }

    /**
     * Starts empty and is filled by the fetch coroutine in onCreate; the home screen and the inbox
     * overlay both use it.
     */
    private var avatarHeaders: Map<String, String> by mutableStateOf(emptyMap())
    /**
     * While non-null, ZDTrashHost is drawn over the home screen; OpenTrashEvent sets it and the
     * host's dismiss callback clears it.
     */
    private var trashRouteArgs: ZDTrashRouteArgs? by mutableStateOf(null)
    private var showNotificationsInbox: Boolean by mutableStateOf(false)
    /**
     * Keys the LaunchedEffect that loads notifications: each increment reloads with filter ALL,
     * and 0 means no load yet, so recreation (which resets it to 0) does not reload by itself.
     */
    private var notificationInboxSession: Int by mutableIntStateOf(0)
    /**
     * The factory lambda runs only when the view model is first created, so a missing
     * ZDService.homeConfig fails at that point with the error below; appDataManager falls back to
     * one built for the given scope.
     */
    private val homeViewModel: ZDHomeViewModel by viewModels {
        ZDHomeViewModel.factory { scope ->
            val dependencies = ZDService.dependencies()
            val config = ZDService.homeConfig
                ?: error("ZDService not initialized. Call initialize(...) before homeDataManager().")
            HomeDataManager(
                scope,
                false,
                dependencies.launcherSession,
                dependencies.fileClient,
                HomeRepository(
                    scope,
                    HomeRemoteSource(
                        scope,
                        dependencies.launcherSession,
                        dependencies.adminClient,
                        dependencies.getAppDataManager(scope),
                    ),
                    dependencies.homeCache,
                ),
                config,
                dependencies.appDataManager ?: dependencies.getAppDataManager(scope),
                dependencies.cache,
            )
        }
    }

    /**
     * Trash opens as an overlay inside this activity, while a workspace opens through navigation;
     * any other event type is logged and dropped.
     */
    private fun handleNavigationEvent(event: ZDNavigationEvent) {
        when (event) {
            is OpenTrashEvent ->
                trashRouteArgs = ZDTrashRouteArgs(event.workspaceId, event.orgId)

            is OpenWorkspaceEvent ->
                ZDAppNavigator.navigateToWorkspace(this, event.workspaceId, event.orgId)

            else -> {
                AppLogger.tag(TAG)
                AppLogger.warn("Unsupported navigation event: ${event::class.simpleName}")
            }
        }
    }

    /**
     * True only when the extra exists and is true, so a null intent or an absent extra gives
     * false.
     */
    private fun opensNotificationsInbox(source: Intent?): Boolean =
        source?.getBooleanExtra(
            "com.zoho.dashboards.zdapp.extra.OPEN_NOTIFICATIONS_INBOX",
            false,
        ) == true

    /**
     * Prefers the non-stage SSO kit's email; if that kit has no user or a null email, it falls
     * back to the stage kit, and returns "" when neither has user details. It runs on every
     * recomposition of the home screen.
     */
    private fun resolveCurrentUserEmail(app: ZDAppHost): String {
        val ssoKitProvider = app.ssoKitProvider
        val ssoKit = ssoKitProvider.getSSOKit(false)
        val stageSsoKit = ssoKitProvider.getSSOKit(true)
        ssoKit.getUserDetails()?.email?.let { return it }
        // Fall back to the user signed in through the stage SSO kit.
        val stageUser = stageSsoKit.getUserDetails() ?: return ""
        return stageUser.email
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentUserAvatarUrl = ZDUserAvatarHelper.resolveCurrentUserAvatarUrl(zdApp)
        // Bundle.getBoolean returns false for a missing key rather than null, so on recreation the
        // saved value always wins and the intent is consulted only on a fresh create.
        showNotificationsInbox = savedInstanceState
            ?.getBoolean(STATE_SHOW_NOTIFICATIONS_INBOX)
            ?: opensNotificationsInbox(intent)
        // Only a fresh launch into the inbox starts a session; for example, an intent with the
        // extra set makes the counter 1, and the LaunchedEffect then loads notifications.
        if (savedInstanceState == null && showNotificationsInbox) {
            notificationInboxSession++
        }

        // Tied to the activity lifecycle, so the fetch is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            try {
                avatarHeaders = ZDUserAvatarHelper.fetchAuthHeaders(zdApp).orEmpty()
            } catch (e: CancellationException) {
                // Rethrown before the generic clause can catch it, so cancellation still ends the
                // coroutine; other failures are only logged and leave the headers empty.
                throw e
            } catch (e: Exception) {
                AppLogger.tag(TAG)
                AppLogger.warn("fetchAvatarHeaders failed: ${e.message}")
            }
        }

        // For example, a fresh create whose intent opens the inbox gives true && !true = false, so
        // the inbox is not covered by a workspace screen.
        if (ZDDefaultWorkspaceLaunch.shouldAutoOpenDefaultWorkspace(
                savedInstanceState == null,
                opensNotificationsInbox(intent),
            )
        ) {
            lifecycle.coroutineScope.launch {
                // Suspends until the consent request is null, so navigation never happens while
                // the consent overlay is pending.
                ZDDefaultWorkspaceLaunch.openAfterConsent(
                    ZDPrivacyConsentController.pendingRequest,
                    {
                        // An empty list makes resolveTarget return null, so no navigation happens.
                        if (!ZDAppDataServicesRegistrar.isRegistered) {
                            emptyList()
                        } else {
                            // first() takes just the first emission, so the lookup completes
                            // instead of observing further changes.
                            ZDService.dataScope.workspaceRepository.observeWorkspaces(0L)
                                .catch { e ->
                                    AppLogger.tag(TAG)
                                    AppLogger.warn("default workspace lookup failed: ${e.message}")
                                    // Turning a failure into an empty list lets first() complete
                                    // normally, which ends in no navigation instead of an
                                    // exception.
                                    emit(emptyList())
                                }
                                .first()
                        }
                    },
                    { target ->
                        ZDAppNavigator.navigateToWorkspace(this@ZDHomeActivity, target.workspaceId, target.orgId)
                    },
                )
            }
        }

        setEdgeToEdgeContent {
            // Collected here so the consent overlay at the end appears and disappears as the
            // controller's request changes.
            val pendingConsent by ZDPrivacyConsentController.pendingRequest.collectAsState()
            AppLogger.tag(TAG)
            // Logged on every composition of this content.
            AppLogger.debug("isRegistered=${ZDAppDataServicesRegistrar.isRegistered}")
            if (ZDAppDataServicesRegistrar.isRegistered) {
                // The factory is remembered, so recomposition does not rebuild it; the
                // notification feature flag is read from ZDService when the view model is created.
                val notificationsViewModel: ZDNotificationsViewModel = viewModel(
                    factory = remember {
                        ZDNotificationsViewModel.factory { scope ->
                            NotificationsDataManager(
                                scope,
                                false,
                                NotificationsConfig(ZDService.isFeatureSupported(Feature.Notification)),
                            )
                        }
                    },
                )
                val notificationsState by notificationsViewModel.state.collectAsState()
                // Keyed on the session counter, so the effect restarts on each increment; the > 0
                // check skips the initial composition when the inbox was never opened.
                LaunchedEffect(notificationInboxSession) {
                    if (notificationInboxSession > 0) {
                        notificationsViewModel.process(LoadNotifications(NotificationFilter.ALL))
                    }
                }
                // The bell callback bumps the session before showing the inbox, so the list
                // reloads even if it was already visible; the unread dot comes from the
                // notifications state.
                ZDHomeScreen(
                    homeViewModel,
                    { context -> ZDAppNavigator.navigateToDashboard(this@ZDHomeActivity, context) },
                    { context -> ZDAppNavigator.navigateToReport(this@ZDHomeActivity, context) },
                    { context -> ZDAskZiaNavigator.navigateToAskZia(this@ZDHomeActivity, context) },
                    onNavigationEvent = ::handleNavigationEvent,
                    userName = resolveCurrentUserEmail(zdApp),
                    profileImageUrl = currentUserAvatarUrl,
                    profileImageHeaders = avatarHeaders,
                    onProfileClick = {},
                    onSettingsClick = { ZDAppNavigator.navigateToSettings(this@ZDHomeActivity) },
                    onNotificationsClick = {
                        notificationInboxSession++
                        showNotificationsInbox = true
                    },
                    hasNotifications = notificationsState.hasUnreadNotifications,
                    onClearUnreadIndicator = { notificationsViewModel.process(ClearUnreadIndicator) },
                    resolveString = { key -> resolveLocalizedString(this@ZDHomeActivity, key).orEmpty() },
                )
                // Emitted after ZDHomeScreen, so the trash host draws on top of it.
                trashRouteArgs?.let { args ->
                    ZDTrashHost(
                        args,
                        { trashRouteArgs = null },
                        { key -> resolveLocalizedString(this@ZDHomeActivity, key).orEmpty() },
                    )
                }

                // Dismissing only hides the overlay and leaves the session counter as it is;
                // opening a notification or a click action launches a coroutine in lifecycleScope,
                // while opening a shared view is called directly.
                if (showNotificationsInbox) {
                    ZDNotificationsInboxOverlay(
                        notificationsViewModel,
                        avatarHeaders,
                        { showNotificationsInbox = false },
                        { notification ->
                            lifecycleScope.launch {
                                ZDNotificationDestinationRouter.open(
                                    this@ZDHomeActivity,
                                    notification,
                                    ZDService.dataScope.workspaceRepository,
                                )
                            }
                        },
                        { key -> resolveLocalizedString(this@ZDHomeActivity, key).orEmpty() },
                        { sharedView, notification ->
                            ZDNotificationDestinationRouter.openSharedView(
                                this@ZDHomeActivity,
                                sharedView,
                                notification.shareToEmail,
                                notification.dbIdLong,
                            )
                        },
                        { target, notification ->
                            lifecycleScope.launch {
                                ZDNotificationDestinationRouter.openClickAction(
                                    this@ZDHomeActivity,
                                    target,
                                    notification,
                                    ZDService.dataScope.workspaceRepository,
                                )
                            }
                        },
                    )
                }
            } else {
                // The consent overlay below is still shown in this state, because it sits outside
                // the registration check.
                DataServicesNotReady()
            }

            // Drawn only when both a pending request and a consent repository exist, and last, so
            // it covers everything else.
            pendingConsent?.let { request ->
                zdApp.privacyConsentRepository?.let { repository ->
                    ZDThemedContent {
                        ZDPrivacyConsentOverlay(
                            request,
                            repository,
                            contract = zdApp.analyticsContract,
                            legalUrlsContract = zdApp.legalUrlsContract,
                            preference = zdApp.pushNotificationsPreference(),
                        )
                    }
                }
            }
        }
    }

    /**
     * setIntent makes later reads of intent see the new one; an inbox extra reopens the inbox with
     * a new session, but no default-workspace auto-open happens here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (opensNotificationsInbox(intent)) {
            notificationInboxSession++
            showNotificationsInbox = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super so the inbox flag sits in the same bundle that onCreate reads back.
        outState.putBoolean(STATE_SHOW_NOTIFICATIONS_INBOX, showNotificationsInbox)
    }
}
