package unnamed

/**
 * The process-wide service holder ([DataManagerHolder]) under the name the settings and dashboard
 * screens call it by (isFeatureSupported, notificationPreferencesDataManager ...).
 */
typealias DataServices = DataManagerHolder
