package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the application context and the lazily created app-wide services.
 */
abstract class AppServices {
    /**
     * Every holder is built when the companion object initializes, each wrapping its entry from
     * ServiceInitializer.
     */
    companion object {
        @JvmField
        val clock: LazyHolder = LazyHolder(ServiceInitializer.clock)

        @JvmField
        val cache: LazyHolder = LazyHolder(ServiceInitializer.cache)

        @JvmField
        val credentials: LazyHolder = LazyHolder(ServiceInitializer.credentials)

        @JvmField
        val prefs: LazyHolder = LazyHolder(ServiceInitializer.prefs)

        @JvmField
        val networkClient: LazyHolder = LazyHolder(ServiceInitializer.networkClient)

        @JvmField
        val updateInfo: LazyHolder = LazyHolder(ServiceInitializer.updateInfo)

        @JvmField
        val http: LazyHolder = LazyHolder(ServiceInitializer.http)

        @JvmField
        val sharedPreferences: LazyHolder = LazyHolder(ServiceInitializer.sharedPreferences)

        @JvmField
        val token: LazyHolder = LazyHolder(ServiceInitializer.token)

        @JvmField
        val log: LazyHolder = LazyHolder(ServiceInitializer.log)

        @JvmField
        val sessionStore: LazyHolder = LazyHolder(ServiceInitializer.sessionStore)

        @JvmField
        val preferenceStore: LazyHolder = LazyHolder(ServiceInitializer.preferenceStore)

        @JvmField
        val events: LazyHolder = LazyHolder(ServiceInitializer.events)

        @JvmField
        val analyticsStore: LazyHolder = LazyHolder(ServiceInitializer.analyticsStore)

        @JvmField
        val settingsStore: LazyHolder = LazyHolder(ServiceInitializer.settingsStore)

        @JvmField
        val sync: LazyHolder = LazyHolder(ServiceInitializer.sync)

        @JvmField
        val notifications: LazyHolder = LazyHolder(ServiceInitializer.notifications)

        @JvmField
        val preferences: LazyHolder = LazyHolder(ServiceInitializer.preferences)

        @JvmField
        val tasks: LazyHolder = LazyHolder(ServiceInitializer.tasks)

        @JvmField
        val storage: LazyHolder = LazyHolder(ServiceInitializer.storage)

        @JvmField
        val helper: FlowHolder = FlowHolder()

        /**
         * Must be assigned before the first read, or UninitializedPropertyAccessException is
         * thrown.
         */
        @JvmStatic
        lateinit var appContext: Context

        @JvmField
        val config: LazyHolder = LazyHolder(ServiceInitializer.config)

        @JvmField
        val scheduler: LazyHolder = LazyHolder(ServiceInitializer.scheduler)

        @JvmField
        val widgets: LazyHolder = LazyHolder(ServiceInitializer.widgets)

        @JvmField
        val user: LazyHolder = LazyHolder(ServiceInitializer.user)

        @JvmField
        val appPreferences: LazyHolder = LazyHolder(ServiceInitializer.appPreferences)

        /**
         * Captured once when the companion initializes, so it holds whatever default handler
         * existed at that moment. Later changes are not reflected.
         */
        @JvmField
        val defaultExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

        @JvmField
        val crashHandler: LazyHolder = LazyHolder(ServiceInitializer.crashHandler)

        @JvmField
        val modules: LazyHolder = LazyHolder(ServiceInitializer.modules)

        /**
         * These getters cast the holder's value. A value of another type throws
         * ClassCastException, and a null value throws NullPointerException, at the caller.
         */
        @JvmStatic
        fun getSettingsStore(): SettingsStore {
            return settingsStore.value as SettingsStore
        }


        @JvmStatic
        fun getNetworkClient(): NetworkClient {
            return networkClient.value as NetworkClient
        }


        @JvmStatic
        fun getPreferenceStore(): PreferenceStore {
            return preferenceStore.value as PreferenceStore
        }


        @JvmStatic
        fun getSessionStore(): SessionStore {
            return sessionStore.value as SessionStore
        }


        @JvmStatic
        fun getAnalyticsStore(): AnalyticsStore {
            return analyticsStore.value as AnalyticsStore
        }


        @JvmStatic
        fun getSharedPreferences(): SharedPreferences {
            return sharedPreferences.value as SharedPreferences
        }
    }
}
