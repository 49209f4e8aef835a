package unnamed

/**
 * The producer behind the notification preferences screen, as its view model receives it. It declares no
 * members: the view model reaches the producer's state and intents through the producer's own type.
 */
interface NotificationPreferencesContract
