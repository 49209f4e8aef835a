/*
 * Renders one row of a lazy notification list by index. It shows a selectable row in selection
 * mode and a swipeable row otherwise. The row is marked selected when its row key is in the
 * selected set. Its test tag uses the notification id, or the row key when the id is blank. Shared
 * callbacks are wrapped into per-item lambdas kept with remember and keyed on the callback and the
 * item, so the same instance is reused across recompositions until either changes.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.MessageLoader
import unnamed.ZDNotificationDTO as NotificationDto
import unnamed.StringUtils
import androidx.compose.foundation.lazy.LazyItemScope

internal class NotificationItemContent(
    private val items: List<NotificationDto>,
    private val selectedKeys: Set<String>,
    private val isSelectionMode: Boolean,
    private val messageProvider: MessageLoader,
    private val onSelect: (NotificationDto) -> Unit,
    private val onLongPress: (NotificationDto) -> Unit,
    private val onOpenNotification: (NotificationDto) -> Unit,
    private val isDeleteMutationActive: Boolean,
    private val onDeleteSingle: (NotificationDto) -> Unit,
    private val onLinkClick: (url: String, clickType: String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index is outside items, so the count given to the lazy list must match this
        // list.
        val item = items[index]
        val stableItemKey = item.notificationRowKey()
        val isSelected = stableItemKey in selectedKeys
        val notificationId = item.notificationId
        val rowTestTag =
            ZDNotificationsTestTags.itemRow(if (!StringUtils.isBlank(notificationId)) notificationId else stableItemKey)
        if (isSelectionMode) {
            val onSelectItem = remember(onSelect, item) { { onSelect(item) } }
            val onLongPressItem = remember(onLongPress, item) { { onLongPress(item) } }
            // The selection row passes a notification to this callback, but the wrapper ignores it
            // and always opens the captured item.
            val onOpenNotificationItem = remember(onOpenNotification, item) { { _: NotificationDto -> onOpenNotification(item) } }
            ZDNotificationSelectionRow(
                notification = item,
                rowTestTag = rowTestTag,
                isSelected = isSelected,
                messageProvider = messageProvider,
                onSelect = onSelectItem,
                onLongPress = onLongPressItem,
                onOpenNotification = onOpenNotificationItem,
            )
        } else {
            val onOpenNotificationItem = remember(onOpenNotification, item) { { onOpenNotification(item) } }
            val onLongPressItem = remember(onLongPress, item) { { onLongPress(item) } }
            val onDeleteSingleItem = remember(onDeleteSingle, item) { { onDeleteSingle(item) } }
            // Swiping is turned off while a delete mutation is running, so a row cannot start a
            // second delete during that time.
            ZDNotificationSwipeRow(
                notification = item,
                rowTestTag = rowTestTag,
                isSwipeEnabled = !isDeleteMutationActive,
                messageProvider = messageProvider,
                onOpenNotification = onOpenNotificationItem,
                onLongPress = onLongPressItem,
                onDeleteSingle = onDeleteSingleItem,
                onLinkClick = onLinkClick,
            )
        }
    }
}
