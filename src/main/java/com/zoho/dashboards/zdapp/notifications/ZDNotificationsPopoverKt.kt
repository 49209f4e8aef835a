/*
 * Wraps the notifications inbox in a popover sheet and lets the inbox raise a banner over that
 * sheet. The overlay function builds its helpers once per call site: a message provider, a
 * preferences view-model factory and an avatar source. It exposes the avatar source through a
 * composition local, so composables inside the sheet can read it. The inbox host gets a remembered
 * callback that stores a prompt and its action in two state holders. A non-null prompt draws a
 * banner at the bottom of the sheet, and tapping the banner runs the stored action.
 * ZDNotificationsPopover only places the two content slots into the sheet.
 */
@file:JvmName("ZDNotificationsPopoverKt")

package com.zoho.dashboards.zdapp.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdfeature.notification.ui.LocalZDNotificationAvatarSource
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationAvatarSource
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationClickTarget
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesViewModel
import unnamed.DefaultPopoverStyle
import unnamed.IdentifiedItem as InboxPrompt
import unnamed.NetworkUtils.AlertBanner as InboxPromptBanner
import com.zoho.zdcore.notification.ShareViewModal as NotificationAction
import unnamed.NotificationEntry
import unnamed.PopoverSheet
import unnamed.Success as PrimaryInboxPrompt
import unnamed.SuccessAlertStyle as PrimaryPromptStyle
import unnamed.EmissionWrapper as ResourcePromptMessage
import unnamed.Error as SecondaryInboxPrompt
import unnamed.ErrorAlertStyle as SecondaryPromptStyle
import unnamed.DataManagerHolder as ServiceLocator
import unnamed.RawText as TextPromptMessage
import unnamed.LocalizationData as TextResource

@Composable
fun ZDNotificationsInboxOverlay(
    model: ZDNotificationsViewModel,
    nameByUserId: Map<String, String>,
    onDismiss: () -> Unit,
    onSentMessage: (NotificationEntry) -> Unit,
    resolveBlockedDashResource: (TextResource) -> String,
    onShouldShowIntro: ((NotificationAction, NotificationEntry) -> Unit)? = null,
    onClickDestination: (ZDNotificationClickTarget, NotificationEntry) -> Unit = { _, _ -> },
) {
    val context = LocalContext.current
    val host = context.requireZDApp()
    // This has no remember keys, so the provider is built on the first composition and kept even
    // if the context later changes.
    val notificationMessageProvider =
        remember { defaultNotificationMessageProvider(context) }
    val preferencesFactory =
        remember {
            // The factory is built once, and its lambda maps the argument it receives to a data
            // manager from the service locator.
            ZDNotificationPreferencesViewModel.factory { ServiceLocator.notificationPreferencesDataManager(it) }
        }
    // Inbox rows read user names from the map and avatar URLs through the app host.
    val providedAvatarSource =
        remember(nameByUserId) {
            // The user id is stringified before the avatar lookup, and a null URL result becomes
            // an empty string.
            ZDNotificationAvatarSource(nameByUserId) { userId ->
                ZDUserAvatarHelper.resolveAvatarUrl(host, userId.toString()).orEmpty()
            }
        }

    // These two states are only written together, by the callback given to the inbox host. A null
    // target means no banner is drawn.
    var requestIntroTarget by remember { mutableStateOf<InboxPrompt?>(null) }
    var requestIntroAction by remember { mutableStateOf<(() -> Unit)?>(null) }

    CompositionLocalProvider(LocalZDNotificationAvatarSource provides providedAvatarSource) {
        ZDNotificationsPopover(
            onDismiss = onDismiss,
            overlayContent = {
                val target = requestIntroTarget
                if (target != null) {
                    // BottomCenter alignment comes from the overlay's BoxScope, so the banner
                    // spans the sheet width at its bottom edge.
                    val modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    // This when has no else branch, so it compiles only while the text and
                    // resource messages are the only possible results. Resource text is resolved
                    // through the same resolver that the inbox host receives.
                    val text =
                        when (val message = target.createItem()) {
                            is TextPromptMessage -> message.text
                            is ResourcePromptMessage -> resolveBlockedDashResource(message.value)
                        }
                    // The banner style follows the prompt's subtype: the success kind gets the
                    // success style and the error kind gets the error style.
                    val style =
                        when (target) {
                            is PrimaryInboxPrompt -> PrimaryPromptStyle
                            is SecondaryInboxPrompt -> SecondaryPromptStyle
                        }
                    InboxPromptBanner(
                        modifier,
                        text,
                        style,
                        onAction = remember { { requestIntroAction?.invoke() } },
                    )
                }
            },
            dialogContent = {
                ZDNotificationsInboxHost(
                    model,
                    preferencesFactory,
                    onDismiss,
                    notificationMessageProvider,
                    onSentMessage,
                    resolveBlockedDashResource,
                    remember {
                        { prompt: InboxPrompt?, action: () -> Unit ->
                            requestIntroTarget = prompt
                            // Prompt and action are replaced in one call, so a tap always runs the
                            // action that arrived with the prompt currently shown.
                            requestIntroAction = action
                        }
                    },
                    onShouldShowIntro,
                    onClickDestination,
                )
            },
        )
    }
}

/**
 * Popover sheet hosting the inbox; [overlayContent] is drawn over the sheet and
 * [dialogContent] fills the sheet body.
 */
@Composable
fun ZDNotificationsPopover(
    onDismiss: () -> Unit,
    overlayContent: @Composable BoxScope.() -> Unit = {},
    dialogContent: @Composable () -> Unit,
) {
    // The sheet is built with an empty header and expanded set to false. Dismissal goes straight
    // to onDismiss.
    PopoverSheet(
        style = DefaultPopoverStyle,
        header = {},
        expanded = false,
        overlay = overlayContent,
        onDismissRequest = onDismiss,
    ) {
        // The box fills the sheet body and centers the dialog content inside it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            dialogContent()
        }
    }
}
