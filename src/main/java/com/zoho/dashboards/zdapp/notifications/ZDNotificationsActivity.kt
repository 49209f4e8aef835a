/*
 * Hosts the notifications inbox as Compose content, or shows a placeholder until the app's data
 * services are registered. Once they are, the screen builds a producer provider and its view
 * model, a message provider, a preferences view-model factory and an avatar source. It then hands
 * them to ZDNotificationsInboxHost. Avatar auth headers are fetched in the background, starting
 * from an empty map. Every click or share callback from the inbox routes through
 * ZDNotificationDestinationRouter. Each one receives this activity as its origin.
 */
package com.zoho.dashboards.zdapp.notifications

import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.localization.resolveLocalizedString
import com.zoho.dashboards.zdfeature.notification.ui.LocalZDNotificationAvatarSource
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationAvatarSource
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationClickTarget
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsProducerProvider
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import unnamed.Feature
import unnamed.ZDNotificationDTO as NotificationDto
import com.zoho.zdcore.notification.ShareViewModal as NotificationShareModal
import unnamed.NotificationsConfig
import unnamed.NotificationsProducer
import unnamed.DataManagerHolder as ZDDataManager
import timber.log.Timber

class ZDNotificationsActivity : ZDBaseActivity() {

    private companion object {
        const val TAG = "ZDNotificationsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent {
            // Show a placeholder while the data services are not registered yet.
            if (!ZDAppDataServicesRegistrar.isRegistered) {
                // The early return skips all code below, so no producer, view model or avatar
                // request is created before registration.
                NotificationsDataServicesNotReady()
                return@setEdgeToEdgeContent
            }

            // Remembered so the same provider lambda survives recompositions. Its
            // NotificationsConfig reads feature support from the data manager when the view model
            // first invokes the provider with its scope.
            val provider = remember {
                ZDNotificationsProducerProvider { scope ->
                    NotificationsProducer(
                        scope,
                        false,
                        NotificationsConfig(ZDDataManager.isFeatureSupported(Feature.Notification)),
                    )
                }
            }
            val viewModelFactory = ZDNotificationsViewModel.factory(provider)
            // viewModel() returns the instance already held by this activity's ViewModelStore when
            // one exists. The factory is used only on first creation, so rebuilding it on
            // recomposition does not replace the view model.
            val viewModel: ZDNotificationsViewModel = viewModel(factory = viewModelFactory)
            val messageProvider = remember { defaultNotificationMessageProvider(this@ZDNotificationsActivity) }
            val preferencesViewModelFactory = remember {
                ZDNotificationPreferencesViewModel.factory { scope ->
                    ZDDataManager.notificationPreferencesDataManager(scope)
                }
            }

            // Auth headers for avatar image requests; no headers if fetching them fails.
            val zdApp = requireZDApp()
            // The producer coroutine has no keys, so it runs once per composition entry. Until it
            // finishes, the map stays empty and avatars are requested without auth headers.
            val avatarHeaders by produceState(initialValue = emptyMap<String, String>()) {
                value = try {
                    ZDUserAvatarHelper.fetchAuthHeaders(zdApp).orEmpty()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that leaving composition stops the coroutine,
                    // instead of being logged as a failure and assigning an empty map.
                    throw e
                } catch (e: Exception) {
                    val message = "fetchAvatarHeaders failed: ${e.message}"
                    Timber.tag(TAG)
                    Timber.w(message)
                    emptyMap()
                }
            }
            // Keyed on the headers, so the source is rebuilt when the fetched headers replace the
            // initial empty map. A user id with no resolvable URL maps to an empty string.
            val avatarSource = remember(avatarHeaders) {
                ZDNotificationAvatarSource(
                    headers = avatarHeaders,
                    urlFor = { userId -> ZDUserAvatarHelper.resolveAvatarUrl(zdApp, userId.toString()).orEmpty() },
                )
            }

            // Descendants read the avatar source through this composition local, rather than
            // receiving it as a parameter.
            CompositionLocalProvider(LocalZDNotificationAvatarSource provides avatarSource) {
                ZDNotificationsInboxHost(
                    model = viewModel,
                    preferencesModel = preferencesViewModelFactory,
                    onBack = { finish() },
                    messageLoader = messageProvider,
                    onItemClick = ::openNotificationDestination,
                    onTitleMapper = { localizationData ->
                        resolveLocalizedString(this@ZDNotificationsActivity, localizationData).orEmpty()
                    },
                    // Shared-view open callback.
                    onShare = ::openSharedViewDestination,
                    onNotificationOpenCallback = ::openLinkDestination,
                )
            }
        }
    }

    private fun openNotificationDestination(notification: NotificationDto) {
        // Launched on lifecycleScope, so routing work is cancelled if the activity is destroyed.
        // The workspace repository is read when the coroutine runs.
        lifecycleScope.launch {
            ZDNotificationDestinationRouter.open(
                from = this@ZDNotificationsActivity,
                notification = notification,
                workspaceRepo = ZDDataManager.dataScope.workspaceRepository,
            )
        }
    }

    // The notification's workspace id stands in when the shared view carries none.
    private fun openSharedViewDestination(
        view: NotificationShareModal,
        notification: NotificationDto,
    ) {
        // Unlike the other two callbacks, this call runs directly on the caller's thread with no
        // coroutine.
        ZDNotificationDestinationRouter.openSharedView(
            from = this,
            view = view,
            shareToEmail = notification.shareToEmail,
            fallbackWorkspaceId = notification.dbIdLong,
        )
    }

    private fun openLinkDestination(
        target: ZDNotificationClickTarget,
        notification: NotificationDto,
    ) {
        // The same lifecycle-bound launch pattern as openNotificationDestination. Here the router
        // receives the specific click target as well as the whole notification.
        lifecycleScope.launch {
            ZDNotificationDestinationRouter.openClickAction(
                from = this@ZDNotificationsActivity,
                target = target,
                notification = notification,
                workspaceRepo = ZDDataManager.dataScope.workspaceRepository,
            )
        }
    }
}
