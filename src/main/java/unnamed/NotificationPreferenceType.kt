package unnamed

/** The notification preference kinds ([NotificationPreference]) under the names the preferences screen uses. */
typealias NotificationPreferenceType = NotificationPreference

typealias NotificationPreferenceShare = NotificationPreference.Share

typealias NotificationPreferenceGroup = NotificationPreference.Group

typealias NotificationPreferenceCommenting = NotificationPreference.Commenting

typealias NotificationPreferenceSchedule = NotificationPreference.Schedule

typealias NotificationPreferenceAccountActions = NotificationPreference.AccountActions

typealias NotificationPreferenceDataSync = NotificationPreference.DataSync
