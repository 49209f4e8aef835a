package unnamed

import kotlinx.serialization.Serializable

/**
 * A warning notification's type-specific content ([ZDNotificationDTO.notificationData] for
 * NotificationType.Warning). No reader takes a field of it yet, so it keeps none; the decoder skips
 * the DTO's keys.
 */
@Serializable
class WarningNotificationSerializer : NotificationBase
