package unnamed

/**
 * The meta a notification carries besides its own fields (its "zellejson"): the previous role, the shared
 * accounts, the migration or payment details ... (ZDNotificationMeta).
 */
interface NotificationDataBase
