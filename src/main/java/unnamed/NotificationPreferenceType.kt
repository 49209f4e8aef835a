package unnamed

/** The notification preference kinds ([NotificationPreference]) under the name the preferences screen uses. */
typealias NotificationPreferenceType = NotificationPreference
