package unnamed

/**
 * Something the notification preferences screen asks its producer to do (load, refresh, switch a preference,
 * dismiss an alert). It declares no members: the producer tells the intents apart by their type.
 */
interface NotificationPreferencesIntent
