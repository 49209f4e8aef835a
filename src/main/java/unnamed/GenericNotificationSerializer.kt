package unnamed

import kotlinx.serialization.Serializable

/**
 * A generic notification's type-specific content ([ZDNotificationDTO.notificationData] for
 * NotificationType.GENERIC). No reader takes a field of it yet, so it keeps none; the decoder skips
 * the JSON's keys.
 */
@Serializable
class GenericNotificationSerializer : NotificationBase
