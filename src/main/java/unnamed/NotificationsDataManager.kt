package unnamed

/** The notification inbox's producer ([NotificationsProducer]), under the name the home screen uses. */
typealias NotificationsDataManager = NotificationsProducer
