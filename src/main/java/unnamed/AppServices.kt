/*
 * Central registry of app-wide services, all held as static members of one companion object. Most
 * services are a LazyHolder typed as Any?, built from the ServiceInitializer entry with the same
 * name. Callers either use the typed getters at the end or cast the holder's value themselves.
 * appContext is assigned from outside and must be set before anything reads it.
 * defaultExceptionHandler records whatever default handler exists when the companion is first
 * initialized.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the application context and the lazily created app-wide services.
 */
abstract class AppServices {
    companion object {
        @JvmField
        val clock: LazyHolder<Any?> = LazyHolder(ServiceInitializer.clock)

        @JvmField
        val cache: LazyHolder<Any?> = LazyHolder(ServiceInitializer.cache)

        @JvmField
        val credentials: LazyHolder<Any?> = LazyHolder(ServiceInitializer.credentials)

        @JvmField
        val prefs: LazyHolder<Any?> = LazyHolder(ServiceInitializer.prefs)

        @JvmField
        val networkClient: LazyHolder<Any?> = LazyHolder(ServiceInitializer.networkClient)

        @JvmField
        val updateInfo: LazyHolder<Any?> = LazyHolder(ServiceInitializer.updateInfo)

        @JvmField
        val http: LazyHolder<Any?> = LazyHolder(ServiceInitializer.http)

        @JvmField
        val sharedPreferences: LazyHolder<Any?> = LazyHolder(ServiceInitializer.sharedPreferences)

        @JvmField
        val token: LazyHolder<Any?> = LazyHolder(ServiceInitializer.token)

        @JvmField
        val log: LazyHolder<Any?> = LazyHolder(ServiceInitializer.log)

        @JvmField
        val sessionStore: LazyHolder<Any?> = LazyHolder(ServiceInitializer.sessionStore)

        @JvmField
        val preferenceStore: LazyHolder<Any?> = LazyHolder(ServiceInitializer.preferenceStore)

        @JvmField
        val events: LazyHolder<Any?> = LazyHolder(ServiceInitializer.events)

        @JvmField
        val analyticsStore: LazyHolder<Any?> = LazyHolder(ServiceInitializer.analyticsStore)

        @JvmField
        val settingsStore: LazyHolder<Any?> = LazyHolder(ServiceInitializer.settingsStore)

        @JvmField
        val sync: LazyHolder<Any?> = LazyHolder(ServiceInitializer.sync)

        @JvmField
        val notifications: LazyHolder<Any?> = LazyHolder(ServiceInitializer.notifications)

        @JvmField
        val preferences: LazyHolder<Any?> = LazyHolder(ServiceInitializer.preferences)

        @JvmField
        val tasks: LazyHolder<Any?> = LazyHolder(ServiceInitializer.tasks)

        @JvmField
        val storage: LazyHolder<Any?> = LazyHolder(ServiceInitializer.storage)

        /**
         * Built directly here rather than through ServiceInitializer, so it exists as soon as the
         * companion object is initialized.
         */
        @JvmField
        val helper: FlowHolder = FlowHolder()

        /**
         * Reading it before it is assigned throws UninitializedPropertyAccessException, so it has
         * to be set before any code that reads it runs.
         */
        @JvmStatic
        lateinit var appContext: Context

        /**
         * moduleManager returns this same holder. Whatever the config initializer produces is what
         * moduleManager callers get, and reading its value as UpdateChecker2 fails with
         * ClassCastException at the call site if it produces another type.
         */
        @JvmField
        val config: LazyHolder<Any?> = LazyHolder(ServiceInitializer.config)

        /** The same holder as [config] ([13] UpdateChecker2, the in-app update module's manager), typed as its callers read it. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        val moduleManager: LazyHolder<UpdateChecker2>
            get() = config as LazyHolder<UpdateChecker2>

        @JvmField
        val scheduler: LazyHolder<Any?> = LazyHolder(ServiceInitializer.scheduler)

        @JvmField
        val widgets: LazyHolder<Any?> = LazyHolder(ServiceInitializer.widgets)

        @JvmField
        val user: LazyHolder<Any?> = LazyHolder(ServiceInitializer.user)

        @JvmField
        val appPreferences: LazyHolder<Any?> = LazyHolder(ServiceInitializer.appPreferences)

        /**
         * Evaluated once, during companion initialization. Later changes to the default handler do
         * not update it, and it is null when no default handler was installed at that moment.
         */
        @JvmField
        val defaultExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

        @JvmField
        val crashHandler: LazyHolder<Any?> = LazyHolder(ServiceInitializer.crashHandler)

        @JvmField
        val modules: LazyHolder<Any?> = LazyHolder(ServiceInitializer.modules)

        /**
         * Each typed getter reads the holder's value and casts it with as. A value of another type
         * throws ClassCastException, and a null value also throws because every target type is
         * non-null.
         */
        @JvmStatic
        fun getSettingsStore(): SettingsStore {
            return settingsStore.value as SettingsStore
        }


        /**
         * The networkClient holder is read as AppticsManager, so the type its initializer produces
         * and this cast have to change together.
         */
        @JvmStatic
        fun getNetworkClient(): AppticsManager {
            return networkClient.value as AppticsManager
        }


        /**
         * In the same way, the preferenceStore holder is read as SdkRequestConfig.
         */
        @JvmStatic
        fun getPreferenceStore(): SdkRequestConfig {
            return preferenceStore.value as SdkRequestConfig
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
