package unnamed

/**
 * What the notification inbox shows: the notifications of the selected filter ([viewType]), which content
 * ([state]: loading, list, empty, error), whether unread notifications remain (the home badge), and the
 * producer's last outcome ([payload], a [ProducerError] after a failed request).
 */
data class NotificationsUiState(
    val notificationsData: List<ZDNotificationDTO> = emptyList(),
    val viewType: NotificationFilter = NotificationFilter.ALL,
    val state: NotificationsLoadState,
    val hasUnreadNotifications: Boolean = false,
    val payload: Any? = null,
)
