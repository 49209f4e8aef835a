package unnamed

import kotlinx.serialization.Serializable

/**
 * An account reminder's type-specific content (NotificationType.AccountActions with
 * NotificationAction.AA_REMINDER_SHARE_FOR_USER, decoded from the zellejson metadata). No reader takes
 * a field of it yet, so it keeps none; the decoder skips the JSON's keys.
 */
@Serializable
class AccountReminderNotificationSerializer : NotificationBase
