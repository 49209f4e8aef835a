package unnamed

/**
 * The makers of the Apptics SDK's shared objects under the names [AppServices] holds them by: each is the
 * [DependencyFactory] maker of the same product (the factory's companion names them alike; the maker code in
 * brackets). `preferences` and `appPreferences` have no reader and no maker of their own name: they take the
 * SDK's one preferences maker ("apptics-core" SharedPreferences, the same file as `sharedPreferences`).
 */
object ServiceInitializer {
    val clock: () -> Any? = DependencyFactory.clockFactory // [22] TimeProvider
    val cache: () -> Any? = DependencyFactory.cacheFactory // [12] ContextCache
    val credentials: () -> Any? = DependencyFactory.credentialsFactory // [14] DataStore2
    val prefs: () -> Any? = DependencyFactory.prefsFactory // [20] WaiterListener
    val networkClient: () -> Any? = DependencyFactory.networkClient // [5] AppticsManager
    val updateInfo: () -> Any? = DependencyFactory.updateInfoFactory // [21] SessionController
    val http: () -> Any? = DependencyFactory.httpFactory // [24] HttpHandler
    val sharedPreferences: () -> Any? = DependencyFactory.coreTag // [18] SharedPreferences "apptics-core"
    val token: () -> Any? = DependencyFactory.tokenFactory // [26] AppticsTokenManager
    val log: () -> Any? = DependencyFactory.logFactory // [23] ConfigSource
    val sessionStore: () -> Any? = DependencyFactory.sessionStore // [7] FeedbackTask
    val preferenceStore: () -> Any? = DependencyFactory.preferenceStore // [6] SdkRequestConfig
    val events: () -> Any? = DependencyFactory.eventFactory // [15] NotificationRecord
    val analyticsStore: () -> Any? = DependencyFactory.analyticsFactory // [17] AppStateManager
    val settingsStore: () -> Any? = DependencyFactory.settingsStore // [4] CrashConfig
    val sync: () -> Any? = DependencyFactory.syncFactory // [8] EngagementSyncer
    val notifications: () -> Any? = DependencyFactory.notificationFactory // [9] CrashSyncer
    val preferences: () -> Any? = DependencyFactory.coreTag // [18]
    val tasks: () -> Any? = DependencyFactory.taskFactory // [10] SdkRequestHolder
    val storage: () -> Any? = DependencyFactory.storageFactory // [25] AppticsLogSync
    val config: () -> Any? = DependencyFactory.configFactory // [13] UpdateChecker2
    val scheduler: () -> Any? = DependencyFactory.schedulerFactory // [27] SyncOrchestrator
    val widgets: () -> Any? = DependencyFactory.widgetFactory // [11] SessionManager
    val user: () -> Any? = DependencyFactory.userFactory // [28] UserManager
    val appPreferences: () -> Any? = DependencyFactory.coreTag // [18]
    val crashHandler: () -> Any? = DependencyFactory.crashHandlerFactory // [16] CrashHandler
    val modules: () -> Any? = DependencyFactory.moduleFactory // [19] SdkModuleInitializer
}
