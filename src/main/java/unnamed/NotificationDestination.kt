package unnamed

/**
 * Where the launcher goes when the app is opened from a notification: the notifications inbox.
 */
enum class NotificationDestination {
    Inbox,
}
