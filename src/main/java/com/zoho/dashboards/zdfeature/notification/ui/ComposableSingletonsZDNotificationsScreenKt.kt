/*
 * Passes ZDNotificationsContent one hand-built NotificationsUiState per case: loaded, empty, empty
 * comment view, loading and no-network error. There is also a standalone caution icon. Every call
 * uses no-op onEvent and onCommentsEvent lambdas and PreviewZDNotificationMessageProvider for
 * text. Because only the state argument changes, any difference on screen comes from how
 * ZDNotificationsContent handles that state.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.zadashboards.R
import unnamed.EmptyNotificationsState
import unnamed.ErrorNotificationsState
import unnamed.LoadedNotificationsState
import unnamed.LoadingNotificationsState
import unnamed.ZDNotificationDTO as NotificationDto
import com.zoho.zdcore.notification.NotificationType
import unnamed.NotificationsUiState
import unnamed.NotificationFilter as ViewType
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

@Composable
internal fun manageActionsPreview() {
    // Holds three entries, one each of ManageUserActions, Alert and Comments, with distinct ids
    // and status values 8, 0 and 1. Only the Alert and Comments entries set value.
    val previewList = listOf(
        NotificationDto(id = "1", type = NotificationType.ManageUserActions, status = 8),
        NotificationDto(id = "2", type = NotificationType.Alert,            status = 0, value = "View Name"),
        NotificationDto(id = "3", type = NotificationType.Comments,           status = 1, value = "Name"),
    )
    // The state is LoadedNotificationsState, so the list is passed in directly. viewType keeps its
    // default here.
    ZDNotificationsContent(uiState = NotificationsUiState(notificationsData = previewList, state = LoadedNotificationsState),
        onEvent = {},
        onCommentsEvent = {},
        messageProvider = PreviewZDNotificationMessageProvider,
    )
}

@Composable
internal fun commentsPreview() {
    // Pairs ViewType.COMMENT with EmptyNotificationsState. This gives the empty state for the
    // comment filter, unlike emptyStatePreview, which keeps the default viewType.
    ZDNotificationsContent(uiState = NotificationsUiState(viewType = ViewType.COMMENT, state = EmptyNotificationsState),
        onEvent = {},
        onCommentsEvent = {},
        messageProvider = PreviewZDNotificationMessageProvider,
    )
}

@Composable
internal fun loadingStatePreview() {
    ZDNotificationsContent(uiState = NotificationsUiState(state = LoadingNotificationsState),
        onEvent = {},
        onCommentsEvent = {},
        messageProvider = PreviewZDNotificationMessageProvider,
    )
}

@Composable
internal fun emptyStatePreview() {
    ZDNotificationsContent(uiState = NotificationsUiState(state = EmptyNotificationsState),
        onEvent = {},
        onCommentsEvent = {},
        messageProvider = PreviewZDNotificationMessageProvider,
    )
}

@Composable
internal fun noNetworkPreview() {
    // ErrorNotificationsState carries the ZDErrorType, here NoNetworkConnection, for the content
    // to read.
    ZDNotificationsContent(
        uiState = NotificationsUiState(state = ErrorNotificationsState(ZDErrorType.NoNetworkConnection)),
        onEvent = {},
        onCommentsEvent = {},
        messageProvider = PreviewZDNotificationMessageProvider,
    )
}

@Composable
internal fun cautionIconPreview() {
    // Color.Unspecified keeps the drawable's own colours untinted. The null contentDescription
    // leaves the icon unlabelled for accessibility services.
    Icon(
        painter = painterResource(R.drawable.zd_caution),
        contentDescription = null,
        modifier = Modifier.size(80.dp),
        tint = Color.Unspecified,
    )
}
