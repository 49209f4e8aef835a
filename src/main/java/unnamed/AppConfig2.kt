package unnamed

/** The app_config row (the app's settings), under the name its Kotlin callers use. */
typealias AppConfig2 = com.zoho.dashboards.database.AppConfigEntity
