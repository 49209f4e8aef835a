package unnamed

/** An inbox event that leaves the list for another screen (see [NavigateToNotification]). */
abstract class NavigationAction : NotificationEvent
