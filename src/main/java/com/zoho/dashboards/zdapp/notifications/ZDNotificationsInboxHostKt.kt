@file:JvmName("ZDNotificationsInboxHostKt")

package com.zoho.dashboards.zdapp.notifications

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationClickTarget
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreen
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel
import com.zoho.dashboards.zdfeature.settings.ui.LocalDetailPaneAlertHost
import com.zoho.dashboards.zdfeature.settings.ui.ZDDetailPaneAlertHost
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesDetailHost
import unnamed.LocalizationData
import unnamed.ZDNotificationDTO as NotificationDto
import com.zoho.zdcore.notification.ShareViewModal as NotificationShareModal
import androidx.lifecycle.ViewModelProvider.Factory as NotificationPreferencesModel
import unnamed.IdentifiedItem
import unnamed.RawText
import unnamed.EmissionWrapper
import unnamed.Error as ErrorResult
import unnamed.Success
import unnamed.MessageLoader
import unnamed.NetworkUtils
import unnamed.SuccessAlertStyle
import unnamed.ErrorAlertStyle
import unnamed.InboxOpenedEvent

/**
 * Inbox body that shows the notification list and swaps it in place for the notification preferences
 * detail (see [ZDNotificationsInboxSwap]). The model is told that the inbox was opened once, when the
 * swap is first shown.
 *
 * @param preferencesModel Passed to [ZDNotificationPreferencesDetailHost] for the detail pane.
 * @param onBeginApiPhase When non-null, receives the alerts reported through [ZDDetailPaneAlertHost]
 *   instead of the built-in banner. See [NotificationPreferencesAlertOverlay].
 * @param onNotificationOpenCallback Called with the click target of a tapped notification; does nothing by default.
 */
@Suppress("LongParameterList")
@Composable
public fun ZDNotificationsInboxHost(
    model: ZDNotificationsViewModel,
    preferencesModel: NotificationPreferencesModel,
    onBack: () -> Unit,
    messageLoader: MessageLoader,
    onItemClick: (NotificationDto) -> Unit,
    onTitleMapper: (LocalizationData) -> String,
    onBeginApiPhase: ((IdentifiedItem?, () -> Unit) -> Unit)? = null,
    onShare: ((NotificationShareModal, NotificationDto) -> Unit)? = null,
    onNotificationOpenCallback: (ZDNotificationClickTarget, NotificationDto) -> Unit = { _, _ -> },
) {
    // Keyed on model, so the callback passed down changes only when the model does.
    val onInboxOpened = remember(model) { { model.process(InboxOpenedEvent) } }

    ZDNotificationsInboxSwap(
        onInboxOpened = onInboxOpened,
        onTitleMapper = onTitleMapper,
        onBeginApiPhase = onBeginApiPhase,
        list = { openDetail ->
            ZDNotificationsScreen(
                model,
                onBack,
                messageLoader,
                openDetail,
                onItemClick,
                { share, notification -> onShare?.invoke(share, notification) },
                onNotificationOpenCallback,
            )
        },
        detail = { back -> ZDNotificationPreferencesDetailHost(preferencesModel, true, back) },
    )
}

/**
 * Shows either [list] or [detail]. [onInboxOpened] fires only once; the flag is kept with
 * [rememberSaveable], so it also survives recreation.
 *
 * [list] gets a callback that opens the detail pane; [detail] gets one that closes it again. While the
 * detail pane is shown, system back also closes it, and the detail is wrapped in
 * [NotificationPreferencesAlertOverlay].
 */
@Suppress("LongParameterList")
@Composable
public fun ZDNotificationsInboxSwap(
    onInboxOpened: () -> Unit,
    onTitleMapper: (LocalizationData) -> String,
    onBeginApiPhase: ((IdentifiedItem?, () -> Unit) -> Unit)? = null,
    list: @Composable (openDetail: () -> Unit) -> Unit,
    detail: @Composable (back: () -> Unit) -> Unit,
) {
    // Saved across recreation; without it, LaunchedEffect would run again in a recreated
    // composition and report the inbox as opened twice.
    var hasFiredInboxOpened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!hasFiredInboxOpened) {
            // Set before the callback, so the flag is already true whatever onInboxOpened does.
            hasFiredInboxOpened = true
            onInboxOpened()
        }
    }
    // Also saved, so the preferences detail stays open after recreation instead of falling back to
    // the list.
    var isOpen by rememberSaveable { mutableStateOf(false) }

    if (isOpen) {
        // Registered only while the detail is shown, so back on the list goes to outer handlers.
        BackHandler { isOpen = false }
        NotificationPreferencesAlertOverlay(
            onTitleMapper = onTitleMapper,
            onBeginApiPhase = onBeginApiPhase,
            content = { detail { isOpen = false } },
        )
    } else {
        list { isOpen = true }
    }
}

/**
 * Installs a [ZDDetailPaneAlertHost] for [content]. Every alert reported through it is remembered and
 * forwarded to [onBeginApiPhase]; when [onBeginApiPhase] is null, the alert is shown in a banner over
 * [content] instead, and dismissing the banner calls the callback that came with the alert.
 */
@Composable
public fun NotificationPreferencesAlertOverlay(
    onTitleMapper: (LocalizationData) -> String,
    onBeginApiPhase: ((IdentifiedItem?, () -> Unit) -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    var alert by remember { mutableStateOf<IdentifiedItem?>(null) }
    var onInner by remember { mutableStateOf<(() -> Unit)?>(null) }
    // The host below is created only once, so it reads the latest onBeginApiPhase through this
    // state; capturing the parameter directly would keep calling the one from the first
    // composition.
    val currentOnBeginApiPhase by rememberUpdatedState(onBeginApiPhase)
    // Not keyed, so the same host instance stays provided to content for as long as this overlay
    // is in the composition.
    val host = remember {
        ZDDetailPaneAlertHost { shownAlert, inner ->
            alert = shownAlert
            onInner = inner
            // The alert and its callback are stored even when forwarded, but only the built-in
            // banner path reads them.
            currentOnBeginApiPhase?.invoke(shownAlert, inner)
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CompositionLocalProvider(LocalDetailPaneAlertHost provides host) { content() }

        // Local copy so the when checks below can smart-cast the delegated state.
        val current = alert
        val title = when (val flavor = current?.createItem()) {
            is RawText -> flavor.text
            is EmissionWrapper -> onTitleMapper(flavor.value)
            null -> null
        }

        if (onBeginApiPhase == null) {
            // With no alert yet, the title is null and the error style is used.
            val style = when (current) {
                is Success -> SuccessAlertStyle
                is ErrorResult, null -> ErrorAlertStyle
            }
            // Drawn after content and raised with zIndex 1, so the banner sits above the detail
            // pane.
            NetworkUtils.AlertBanner(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().zIndex(1f),
                title,
                style,
            ) { onInner?.invoke() }
        }
    }
}
