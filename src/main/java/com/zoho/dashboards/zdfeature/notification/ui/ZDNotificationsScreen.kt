/*
 * Shows the notification inbox and routes its actions. ZDNotificationsScreen collects the view
 * model's state and events, decides whether a tapped notification opens directly or through a list
 * of its shared views, and shows error alerts. ZDNotificationsContent draws the top bar, the
 * filter menu, the body for the current load state and the delete confirmation, all from the state
 * it is given. Selection is a set of row keys held in ZDNotificationsContent and passed down to
 * each row; a non-empty set switches the top bar into selection mode. Both the selection bar and a
 * swipe only set a pending delete, and DeleteNotifications is sent from the confirm button of the
 * dialog that follows. The caller's click-target callback reaches the cards through a composition
 * local provided around the body.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.notification.R
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel
import com.zoho.zdcore.notification.ShareViewModal as NotificationShareModal
import unnamed.ProcessAction
import unnamed.DeleteNotifications
import unnamed.EmptyNotificationsState
import unnamed.ErrorNotificationsState
import unnamed.LoadedNotificationsState
import unnamed.LoadingNotificationsState
import unnamed.MessageLoader
import com.zoho.zdcore.notification.NotificationFilterType
import com.zoho.zdcore.notification.NotificationType
import unnamed.LoadNotifications
import unnamed.NotificationsUiState
import unnamed.ZDNotificationDTO as NotificationDto

/**
 * The notification inbox: a filterable list of notifications, with multi-selection for delete,
 * swipe to delete on a single row and a way into the notification preferences.
 */
@Composable
fun ZDNotificationsScreen(
    model: ZDNotificationsViewModel,
    onBack: () -> Unit,
    messageLoader: MessageLoader,
    onOpenPreferences: () -> Unit,
    onItemClick: (NotificationDto) -> Unit,
    onShare: (NotificationShareModal, NotificationDto) -> Unit,
    onNotificationOpenCallback: (ZDNotificationClickTarget, NotificationDto) -> Unit,
) {
    // Collected as Compose state, so every new value from the view model recomposes the screen and
    // the content below it.
    val uiState by model.state.collectAsState()
    // A non-null message shows the alert dialog further down. Clearing it to null, by dismissing
    // or by OK, removes the dialog.
    val alertMessageState = remember { mutableStateOf<String?>(null) }
    val deleteRequestPendingKeys = remember { mutableStateOf(emptyList<String>()) }
    var alertMessage by alertMessageState
    // The four messages are resolved here because stringResource can only be read during
    // composition, not inside the coroutine that collects the events. The collector is handed both
    // state holders so it can write to them.
    val alertCollector = AlertEventCollectorEffect(
        model.events,
        stringResource(R.string.zd_notifications_visit_failed_message),
        stringResource(R.string.zd_notifications_delete_failed_message),
        stringResource(R.string.zd_notifications_mark_read_failed_message),
        stringResource(R.string.zd_notifications_generic_failed_message),
        deleteRequestPendingKeys,
        alertMessageState,
    )
    // Keyed on the model, so collection restarts only when a different view model instance
    // arrives. It is cancelled when the screen leaves composition.
    LaunchedEffect(model) { alertCollector(this) }
    // A share of more than one view opens the list of its views, in place of the inbox; a view picked there opens
    // through onShare. Any other notification opens through onItemClick.
    var sharedViewsOf by remember { mutableStateOf<NotificationDto?>(null) }
    // Routing by view count: a Share notification with two views goes to the shared-views list. A
    // Share with one view, or with null viewsInfo (counted as 0), goes to onItemClick like any
    // other type.
    val openNotification: (NotificationDto) -> Unit = { notification ->
        if (notification.type == NotificationType.Share && (notification.viewsInfo?.size ?: 0) > 1) {
            // Setting this swaps the inbox for the shared-views list on the next composition; the
            // inbox's own remembered state is dropped while it is out of composition.
            sharedViewsOf = notification
        } else {
            onItemClick(notification)
        }
    }

    Box(Modifier.fillMaxSize()) {
        // Copied into a local val so it can be smart-cast to non-null; the delegated var itself
        // cannot be.
        val shared = sharedViewsOf
        if (shared != null) {
            // Registered only while the shared-views list is showing, so system back returns to
            // the inbox instead of leaving the screen.
            BackHandler { sharedViewsOf = null }
            // Picking a view passes both the chosen view and the Share notification it came from
            // to onShare.
            ZDNotificationSharedViewsScreen(
                shares = shared.viewsInfo.orEmpty(),
                onClose = { sharedViewsOf = null },
                onOpenShared = { share -> onShare(share, shared) },
            )
        } else {
            // onCommentsEvent gets the raw onItemClick, while onOpenNotification gets the routing
            // lambda above. Only the latter sends multi-view shares to the shared-views list.
            ZDNotificationsContent(
                uiState = uiState as NotificationsUiState,
                onEvent = model::process,
                onCommentsEvent = onItemClick,
                messageProvider = messageLoader,
                onBack = onBack,
                onOpenPreferences = onOpenPreferences,
                onOpenNotification = openNotification,
                onRetry = model::refresh,
                onClickTarget = onNotificationOpenCallback,
            )
        }
        // Drawn last in the Box, so an alert can appear over either the inbox or the shared-views
        // list.
        alertMessage?.let { message ->
            AlertDialog(
                onDismissRequest = { alertMessage = null },
                confirmButton = { TextButton(onClick = { alertMessage = null }) { Text(stringResource(android.R.string.ok)) } },
                text = { Text(message) },
            )
        }
    }
}

/**
 * Stateless body of the inbox, driven only by [uiState].
 */
@Composable
fun ZDNotificationsContent(
    uiState: NotificationsUiState,
    onEvent: (ProcessAction) -> Unit,
    onCommentsEvent: (NotificationDto) -> Unit,
    messageProvider: MessageLoader,
    onBack: () -> Unit = {},
    onOpenPreferences: () -> Unit = {},
    onOpenNotification: (NotificationDto) -> Unit = onCommentsEvent,
    onRetry: () -> Unit = {},
    onClickTarget: ((ZDNotificationClickTarget, NotificationDto) -> Unit)? = null,
) {
    // Keys come from notificationRowKey, not from the server id. Selection mode is not stored
    // separately; it is derived from this set being non-empty.
    var selectedKeys by remember { mutableStateOf(emptySet<String>()) }
    // Non-null shows the delete confirmation. It is also passed to the rows as
    // isDeleteMutationActive while the dialog is open.
    var pendingDelete by remember { mutableStateOf<NotificationDeleteTarget?>(null) }
    var showFilterMenu by remember { mutableStateOf(false) }
    // Unlike the other local state, the chosen filter is saveable and survives configuration
    // changes. The selection and any pending delete do not.
    var selectedFilter by rememberSaveable { mutableStateOf(NotificationFilterType.ALL) }
    // The selection may hold keys of rows that a reload has removed. The bulk-delete action below
    // only picks rows still present in this list, so such keys are ignored.
    val items = uiState.notificationsData
    val isSelectionMode = selectedKeys.isNotEmpty()

    // Every card below reads the click-target callback from this local. When the caller passes
    // null, the cards get null.
    CompositionLocalProvider(LocalNotificationClickTarget provides onClickTarget) {
    Column(Modifier.fillMaxSize()) {
        // The top bar has two layouts: a close button, a count and delete while something is
        // selected, and back, title, preferences and filter otherwise.
        Row(
            Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 4.dp).testTag(ZDNotificationsTestTags.TOP_BAR),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isSelectionMode) {
                // Clearing the set is enough to leave selection mode; nothing else needs
                // resetting.
                IconButton(
                    onClick = { selectedKeys = emptySet() },
                    modifier = Modifier.testTag(ZDNotificationsTestTags.TOP_BAR_CLOSE_ACTION),
                ) {
                    Icon(Icons.Filled.Close, stringResource(R.string.zd_notifications_close_selection_action))
                }
                Text(selectedKeys.size.toString(), style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.weight(1f))
                // Builds the targets in list order from the current items. Example: selected keys
                // {A, C} with items [A, B] yields only A.
                IconButton(
                    onClick = {
                        pendingDelete = NotificationDeleteTarget.Multiple(items.filter { it.notificationRowKey() in selectedKeys })
                    },
                    modifier = Modifier.testTag(ZDNotificationsTestTags.TOP_BAR_DELETE_ACTION),
                ) {
                    Icon(painterResource(R.drawable.zd_notifications_delete_icon), stringResource(R.string.zd_notifications_delete_selected_action))
                }
            } else {
                // The filter menu is only reachable from this branch, so the filter cannot change
                // while rows are selected.
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
                Text(stringResource(R.string.zd_notifications_title), style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.weight(1f))
                IconButton(
                    onClick = onOpenPreferences,
                    modifier = Modifier.testTag(ZDNotificationsTestTags.TOP_BAR_PREFERENCES_ACTION),
                ) {
                    Icon(painterResource(R.drawable.zd_notification_preferences), stringResource(R.string.zd_notifications_preferences_action))
                }
                Box {
                    IconButton(
                        onClick = { showFilterMenu = true },
                        modifier = Modifier.testTag(ZDNotificationsTestTags.TOP_BAR_FILTER_ACTION),
                    ) {
                        Icon(painterResource(R.drawable.zd_notification_filter), stringResource(R.string.zd_notifications_filter_action))
                    }
                    DropdownMenu(
                        expanded = showFilterMenu,
                        onDismissRequest = { showFilterMenu = false },
                        modifier = Modifier.testTag(ZDNotificationsTestTags.FILTER_POPUP),
                    ) {
                        // One item per enum entry, in declaration order. The radio mark follows
                        // the locally saved filter, not the state returned by the view model.
                        NotificationFilterType.entries.forEach { type ->
                            DropdownMenuItem(
                                modifier = Modifier.testTag(ZDNotificationsTestTags.filterOption(type.name)),
                                text = { Text(stringResource(filterLabelRes(type))) },
                                leadingIcon = { RadioButton(selected = selectedFilter == type, onClick = null) },
                                onClick = {
                                    showFilterMenu = false
                                    selectedFilter = type
                                    onEvent(LoadNotifications(type))
                                },
                            )
                        }
                    }
                }
            }
        }

        Box(Modifier.weight(1f).fillMaxWidth().testTag(ZDNotificationsTestTags.CONTENT_AREA)) {
            // The body follows only the load state. The top bar and selection stay in place across
            // loading, empty, error and loaded.
            when (val state = uiState.state) {
                LoadingNotificationsState -> ZDNotificationsLoadingList(Modifier.testTag(ZDNotificationsTestTags.LOADING_VIEW))
                EmptyNotificationsState -> NotificationsEmptyView()
                is ErrorNotificationsState -> ZDNotificationsErrorShell(
                    modifier = Modifier.testTag(ZDNotificationsTestTags.ERROR_VIEW),
                    title = stringResource(R.string.zd_notifications_error_title),
                    message = stringResource(R.string.zd_notifications_error_body),
                    actionText = stringResource(R.string.zd_notifications_error_retry),
                    onAction = onRetry,
                )
                // NotificationItemContent builds a per-row composable once per composition. The
                // LazyColumn calls it with its item scope and the row index.
                LoadedNotificationsState -> {
                    val rowContent = NotificationItemContent(
                        items = items,
                        selectedKeys = selectedKeys,
                        isSelectionMode = isSelectionMode,
                        messageProvider = messageProvider,
                        onSelect = { item ->
                            val key = item.notificationRowKey()
                            selectedKeys = if (key in selectedKeys) selectedKeys - key else selectedKeys + key
                        },
                        onLongPress = { item -> selectedKeys = selectedKeys + item.notificationRowKey() },
                        onOpenNotification = onOpenNotification,
                        isDeleteMutationActive = pendingDelete != null,
                        onDeleteSingle = { item -> pendingDelete = NotificationDeleteTarget.Single(item) },
                        onLinkClick = { _, _ -> },
                    )
                    LazyColumn(
                        Modifier.fillMaxSize().testTag(ZDNotificationsTestTags.ITEM_LIST),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // LazyColumn requires unique keys, so two rows with the same type, id and
                        // time would clash. Keys also let the list keep each row's state when
                        // items move between reloads.
                        items(items.size, key = { index -> items[index].notificationRowKey() }) { index ->
                            rowContent(this, index)
                        }
                    }
                }
            }
        }
    }
    }

    // Confirming sends the ids of every target, then empties the selection and closes the dialog.
    // Cancelling or dismissing only closes it, so a bulk selection survives a cancel.
    pendingDelete?.let { target ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            text = { Text(stringResource(R.string.zd_notifications_delete_confirmation_message)) },
            confirmButton = {
                TextButton(onClick = {
                    onEvent(DeleteNotifications(target.notifications.map { it.notificationId }))
                    selectedKeys = emptySet()
                    pendingDelete = null
                }) { Text(stringResource(R.string.zd_notifications_delete_action)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = null }) { Text(stringResource(R.string.zd_notifications_cancel_action)) }
            },
        )
    }
}

/**
 * An exhaustive when over the enum, so adding a filter type fails to compile until it gets a label
 * here.
 */
private fun filterLabelRes(type: NotificationFilterType): Int = when (type) {
    NotificationFilterType.ALL -> R.string.zd_notifications_filter_all
    NotificationFilterType.COMMENT -> R.string.zd_notifications_filter_comments
    NotificationFilterType.SHARE -> R.string.zd_notifications_filter_share
    NotificationFilterType.ALERT -> R.string.zd_notifications_filter_alerts
    NotificationFilterType.WARNING -> R.string.zd_notifications_filter_warnings
    NotificationFilterType.DATASYNC -> R.string.zd_notifications_filter_datasync
    NotificationFilterType.ACCOUNT -> R.string.zd_notifications_filter_accounts
}

@Composable
private fun NotificationsEmptyView() {
    Column(
        Modifier.fillMaxSize().padding(24.dp).testTag(ZDNotificationsTestTags.EMPTY_VIEW),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            painterResource(R.drawable.zd_empty_notifications),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(120.dp).testTag(ZDNotificationsTestTags.EMPTY_VIEW_ILLUSTRATION),
        )
        Spacer(Modifier.size(16.dp))
        Text(
            stringResource(R.string.zd_notifications_empty_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.testTag(ZDNotificationsTestTags.EMPTY_VIEW_TITLE),
        )
        Spacer(Modifier.size(8.dp))
        Text(
            stringResource(R.string.zd_notifications_empty_description),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.testTag(ZDNotificationsTestTags.EMPTY_VIEW_DESCRIPTION),
        )
    }
}

/**
 * Key of a notification row for lists and selection: stable across reloads and distinct even for
 * rows whose server id is blank.
 */
internal fun NotificationDto.notificationRowKey(): String = "${type.name}_${id}_${time}"

/** Opens the target of a link tapped in a notification message; null leaves links plain. */
private val LocalNotificationClickTarget =
    compositionLocalOf<((ZDNotificationClickTarget, NotificationDto) -> Unit)?> { null }

/**
 * A row in selection mode: the notification's card, whose tap toggles the selection and whose
 * long press adds it; the card's check mark shows the selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ZDNotificationSelectionRow(
    notification: NotificationDto,
    rowTestTag: String,
    isSelected: Boolean,
    messageProvider: MessageLoader,
    onSelect: () -> Unit,
    onLongPress: () -> Unit,
    onOpenNotification: (NotificationDto) -> Unit,
) {
    // Both the tap and the long press go to the selection callbacks. The open callback is still
    // passed on, and the click target comes from the nearest provider.
    ZDNotificationCard(
        notification, messageProvider, onOpenNotification, Modifier.testTag(rowTestTag), isSelected, onSelect, onLongPress,
        LocalNotificationClickTarget.current, currentComposer, 0, 0,
    )
}

/**
 * A row outside selection mode: the notification's card, whose tap (and action button) opens the
 * notification and whose long press starts selection; an end-to-start swipe asks to delete it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ZDNotificationSwipeRow(
    notification: NotificationDto,
    rowTestTag: String,
    isSwipeEnabled: Boolean,
    messageProvider: MessageLoader,
    onOpenNotification: () -> Unit,
    onLongPress: () -> Unit,
    onDeleteSingle: () -> Unit,
    onLinkClick: (url: String, clickType: String) -> Unit,
) {
    // Because confirmValueChange always returns false, the state never reaches the dismissed
    // value. After a cancelled confirmation, the same row can be swiped again.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            // The row never leaves by itself: the swipe only asks for the delete confirmation.
            if (value == SwipeToDismissBoxValue.EndToStart) onDeleteSingle()
            false
        }
    )
    // Only the end-to-start direction can trigger anything, and only when isSwipeEnabled is true.
    // Start-to-end is always off.
    SwipeToDismissBox(
        state = swipeState,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = isSwipeEnabled,
        backgroundContent = {
            Box(
                Modifier.fillMaxSize().clip(RoundedCornerShape(26.dp)).background(MaterialTheme.colorScheme.errorContainer)
                    .testTag(ZDNotificationsTestTags.itemDelete(notification.notificationId)),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Aligned to the end of the red background, so it is revealed as the card slides
                // left.
                Icon(
                    painterResource(R.drawable.zd_notifications_delete_icon),
                    stringResource(R.string.zd_notifications_delete_notification_action),
                    Modifier.padding(end = 24.dp),
                )
            }
        },
    ) {
        // The tap and the open lambda both call onOpenNotification. isSelected is fixed to false
        // outside selection mode.
        ZDNotificationCard(
            notification, messageProvider, { onOpenNotification() }, Modifier.testTag(rowTestTag), false, onOpenNotification,
            onLongPress, LocalNotificationClickTarget.current, currentComposer, 0, 0,
        )
    }
}
