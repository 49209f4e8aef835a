package unnamed

/** Which notifications the inbox lists ([com.zoho.zdcore.notification.NotificationFilterType]), under the name these callers use. */
typealias NotificationFilter = com.zoho.zdcore.notification.NotificationFilterType
