package unnamed

/**
 * A one-time event of the notification inbox for its screen: open a notification ([NavigateToNotification]) or
 * report a failed operation ([NotificationFailure]).
 */
interface NotificationEvent
