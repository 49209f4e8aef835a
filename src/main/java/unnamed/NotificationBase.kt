package unnamed

/**
 * The type-specific content of a notification (comment, data sync, account, user management, warning,
 * generic, unknown), decoded from the same JSON as its [ZDNotificationDTO]. Readers cast it to the kind
 * they handle.
 */
interface NotificationBase
