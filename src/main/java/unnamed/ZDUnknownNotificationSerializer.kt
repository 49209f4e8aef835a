package unnamed

/** The content of a notification whose type has no type-specific shape ([ZDNotificationDTO.notificationData]'s fallback). */
class ZDUnknownNotificationSerializer : NotificationBase
