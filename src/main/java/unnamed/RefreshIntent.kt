package unnamed

/** Refresh the app's configuration: AppDataManager reloads the app config (refreshAppConfig). */
data object RefreshIntent : FilterIntent()
