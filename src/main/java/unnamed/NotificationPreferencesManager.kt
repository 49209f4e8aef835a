package unnamed

/** The notification preferences screen's producer ([NotificationPreferencesDataManager]), under the name its view model uses. */
typealias NotificationPreferencesManager = NotificationPreferencesDataManager
