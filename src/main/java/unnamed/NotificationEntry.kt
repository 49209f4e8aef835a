package unnamed

/** One notification of the inbox ([ZDNotificationDTO]), under the name these callers use. */
typealias NotificationEntry = ZDNotificationDTO
