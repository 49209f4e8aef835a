package unnamed

import kotlinx.serialization.Serializable

/**
 * An account notification's type-specific content ([ZDNotificationDTO.notificationData] for
 * NotificationType.AccountActions). No reader takes a field of it yet, so it keeps none; the decoder
 * skips the JSON's keys.
 */
@Serializable
class AccountNotificationSerializer : NotificationBase
