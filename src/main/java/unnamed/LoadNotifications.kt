package unnamed

/** Load the notification inbox again and show the notifications of [filter] (the filter menu's choice). */
data class LoadNotifications(val filter: NotificationFilter) : ProcessAction
