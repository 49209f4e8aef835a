/*
 * Builds the objects of a dependency graph on demand, with each instance acting as a zero-argument
 * function whose maker code picks one branch of invoke. A branch first fetches the collaborators
 * it needs from AppticsModules, either through a getter or by reading a holder's value and casting
 * it. It then constructs and returns one new object. All dependencies are fetched before the
 * constructor runs, so the branches together set the order in which their supply is requested. The
 * companion holds exactly one preset for each maker code from 0 through 29.
 */
package unnamed

import com.zoho.apptics.appupdates.AppUpdateModuleImpl
import com.zoho.apptics.core.AppticsCore
import com.zoho.apptics.core.AppticsModules
import kotlin.jvm.internal.Lambda

/**
 * arity goes to Lambda, and maker selects the branch; every preset uses arity 0, matching
 * Function0.
 */
class DependencyFactory(arity: Int, @JvmField val maker: Int) : Lambda<Any>(arity), Function0<Any> {

    /**
     * Every call builds a new object and nothing here caches it, so a caller that needs a single
     * instance must keep the first result. Codes 0 to 28 have their own branch, and any other
     * code, 29 included, falls to the last branch.
     */
    override fun invoke(): Any {
        when (maker) {
            0 -> {
                // Ten empty collections are created and copied with toList or toSet, so the
                // returned catalog always holds only empty lists and sets; list2 goes last in the
                // call, after the ModuleCatalogSets group.
                val list = ArrayList<Any>()
                val list1 = ArrayList<Any>()
                val set = LinkedHashSet<Any>()
                val list2 = ArrayList<Any>()
                val set1 = LinkedHashSet<Any>()
                val set2 = LinkedHashSet<Any>()
                val set3 = LinkedHashSet<Any>()
                val set4 = LinkedHashSet<Any>()
                val set5 = LinkedHashSet<Any>()
                val set6 = LinkedHashSet<Any>()
                return ModuleCatalog(
                    list.toList(), list1.toList(), set.toSet(),
                    ModuleCatalogSets(
                        set1.toSet(), set2.toSet(), set3.toSet(),
                        set4.toSet(), set5.toSet(), set6.toSet()
                    ),
                    list2.toList()
                )
            }
            // No AppticsModules lookup is made; the result is whatever AppticsCore.preferences()
            // yields.
            1 -> return AppticsCore.preferences()
            2 -> {
                val context = AppticsModules.getAppContext()
                // Play Core's AppUpdateManagerFactory.create(context): the one in-app update manager (stand-in).
                return AppUpdateManagerProvider.create(context)
            }
            3 -> {
                val appContext = AppticsModules.getAppContext()
                val appticsManager = AppticsModules.getAppticsManager()
                val crashConfig = AppticsModules.getCrashConfig()
                val requestConfig = AppticsModules.getRequestConfig()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                val feedbackTask = AppticsModules.getFeedbackTask()
                // The arguments are passed in a different order than they are fetched, with crash
                // config first and app context last.
                return AnrTrackerContext(crashConfig, appticsManager, requestConfig, feedbackTask, moduleRegistry, appContext)
            }
            4 -> {
                // A holder's value is cast to the concrete type, so a holder holding some other
                // type throws ClassCastException here.
                val dataStore = AppticsModules.dataStore.value as DataStore2
                val settingsStore = AppticsModules.configSource.value as ConfigSource
                val requestConfig = AppticsModules.getRequestConfig()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                // The errorReporter holder is cast to AppticsTokenManager, the type that maker 26
                // builds.
                val errorReporter = AppticsModules.errorReporter.value as AppticsTokenManager
                return CrashConfig(dataStore, settingsStore, requestConfig, moduleRegistry, errorReporter)
            }
            5 -> {
                // The waiterListener holder supplies an AppticsClient, the type that maker 20
                // builds, as AppticsManager's first argument.
                val ioDispatcher = AppticsModules.waiterListener.value as AppticsClient
                val context = AppticsModules.getAppContext()
                return AppticsManager(ioDispatcher, context)
            }
            6 -> {
                val context = AppticsModules.getAppContext()
                val dataStore = AppticsModules.dataStore.value as DataStore2
                val appticsManager = AppticsModules.getAppticsManager()
                val configSource = AppticsModules.configSource.value as ConfigSource
                val feedbackTask = AppticsModules.getFeedbackTask()
                val contextCache = AppticsModules.contextCache.value as ContextCache
                // SdkRequestConfig sits below CrashConfig, the syncers and several tasks. Any object
                // added here becomes a dependency of all of them.
                val sharedPrefs = AppticsModules.getSharedPreferences()
                return SdkRequestConfig(context, dataStore, appticsManager, configSource, feedbackTask, contextCache, sharedPrefs)
            }
            7 -> {
                val appContext = AppticsModules.getAppContext()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                val appticsManager = AppticsModules.getAppticsManager()
                return FeedbackTask(appticsManager, appContext, sharedPrefs)
            }
            8 -> {
                val appContext = AppticsModules.getAppContext()
                val appticsManager = AppticsModules.getAppticsManager()
                val crashConfig = AppticsModules.getCrashConfig()
                val requestConfig = AppticsModules.getRequestConfig()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                val feedbackTask = AppticsModules.getFeedbackTask()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                // EngagementSyncer and CrashSyncer (maker 9) take the same seven dependencies in
                // the same order.
                return EngagementSyncer(appContext, appticsManager, crashConfig, requestConfig, moduleRegistry, feedbackTask, sharedPrefs)
            }
            9 -> {
                val appContext = AppticsModules.getAppContext()
                val appticsManager = AppticsModules.getAppticsManager()
                val crashConfig = AppticsModules.getCrashConfig()
                val requestConfig = AppticsModules.getRequestConfig()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                val feedbackTask = AppticsModules.getFeedbackTask()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                return CrashSyncer(appContext, appticsManager, crashConfig, requestConfig, moduleRegistry, feedbackTask, sharedPrefs)
            }
            10 -> {
                val appContext = AppticsModules.getAppContext()
                val appticsManager = AppticsModules.getAppticsManager()
                val requestConfig = AppticsModules.getRequestConfig()
                val feedbackTask = AppticsModules.getFeedbackTask()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                val crashConfig = AppticsModules.getCrashConfig()
                // SdkRequestHolder receives the same six dependencies as AnrTrackerContext (maker
                // 3), in the same argument order.
                return SdkRequestHolder(crashConfig, appticsManager, requestConfig, feedbackTask, moduleRegistry, appContext)
            }
            11 -> {
                val appContext = AppticsModules.getAppContext()
                val suspendingTask = AppticsModules.suspendingTask.value as SuspendingTask
                // The locals sender and events hold the update checker and the sync orchestrator;
                // SyncOrchestrator (maker 27) reads the same updateChecker holder, so both share
                // what that holder supplies.
                val sender = AppticsModules.updateChecker.value as UpdateChecker2
                val events = AppticsModules.syncOrchestrator.value as SyncOrchestrator
                val sessionController = AppticsModules.sessionController.value as SessionController
                val appsURL = AppticsModules.urlConfig.value as UrlConfig
                return SessionManager(appContext, suspendingTask, sender, events, sessionController, appsURL)
            }
            12 -> {
                val context = AppticsModules.getAppContext()
                return ContextCache(context)
            }
            13 -> {
                val context = AppticsModules.getAppContext()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                val requestConfig = AppticsModules.getRequestConfig()
                val crashConfig = AppticsModules.getCrashConfig()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                // syncHelper is read directly, with no value lookup or cast.
                val helper = AppticsModules.syncHelper
                return UpdateChecker2(context, sharedPrefs, requestConfig, crashConfig, moduleRegistry, helper)
            }
            14 -> {
                AppticsModules.getAppContext()
                return DataStore2()
            }
            15 -> {
                val context = AppticsModules.getAppContext()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                val appticsManager = AppticsModules.getAppticsManager()
                val requestConfig = AppticsModules.getRequestConfig()
                val feedbackTask = AppticsModules.getFeedbackTask()
                val crashConfig = AppticsModules.getCrashConfig()
                return NotificationRecord(context, sharedPrefs, appticsManager, requestConfig, feedbackTask, crashConfig)
            }
            16 -> {
                // The handler held in AppticsModules.exceptionHandler becomes the constructor
                // argument of the new CrashHandler.
                val defaultHandler = AppticsModules.exceptionHandler
                return CrashHandler(defaultHandler)
            }
            17 -> {
                val appContext = AppticsModules.getAppContext()
                val dataStore = AppticsModules.dataStore.value as DataStore2
                val appticsManager = AppticsModules.getAppticsManager()
                val config = AppticsModules.configSource.value as ConfigSource
                val requestConfig = AppticsModules.getRequestConfig()
                return AppStateManager(appContext, dataStore, appticsManager, config, requestConfig)
            }
            18 -> {
                val appContext = AppticsModules.getAppContext()
                // The preferences are opened under the fixed name "apptics-core".
                return CoroutineHelper.createPreferences(appContext, "apptics-core")
            }
            19 -> {
                val suspendingTask = AppticsModules.suspendingTask.value as SuspendingTask
                val sessions = AppticsModules.sessionManager.value as SessionManager
                val sessionController = AppticsModules.sessionController.value as SessionController
                val appsURL = AppticsModules.urlConfig.value as UrlConfig
                return SdkModuleInitializer(suspendingTask, sessions, sessionController, appsURL)
            }
            20 -> {
                val sharedPrefs = AppticsModules.getSharedPreferences()
                return AppticsClient(sharedPrefs)
            }
            21 -> {
                // SessionController, TimeProvider and HttpHandler (makers 21, 22 and 24) take no
                // dependencies at all.
                return SessionController()
            }
            22 -> {
                return TimeProvider()
            }
            23 -> {
                val appticsManager = AppticsModules.getAppticsManager()
                val userManager = AppticsModules.userManager.value as UserManager
                val feedbackRequestHelper = AppticsModules.feedbackRequestHelper.value as FeedbackRequestHelper
                // Building ConfigSource also builds UserManager and FeedbackRequestHelper, and
                // through the latter AppticsTokenManager.
                return ConfigSource(appticsManager, userManager, feedbackRequestHelper)
            }
            24 -> {
                return HttpHandler()
            }
            25 -> {
                val context = AppticsModules.getAppContext()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                val requestConfig = AppticsModules.getRequestConfig()
                val moduleRegistry = AppticsModules.getModuleRegistry()
                val feedbackTask = AppticsModules.getFeedbackTask()
                val crashConfig = AppticsModules.getCrashConfig()
                return AppticsLogSync(context, sharedPrefs, requestConfig, moduleRegistry, feedbackTask, crashConfig)
            }
            26 -> {
                val appContext = AppticsModules.getAppContext()
                val appticsManager = AppticsModules.getAppticsManager()
                val sharedPrefs = AppticsModules.getSharedPreferences()
                return AppticsTokenManager(appticsManager, appContext, sharedPrefs)
            }
            27 -> {
                val sharedPrefs = AppticsModules.getSharedPreferences()
                val feedbackTask = AppticsModules.getFeedbackTask()
                // Five of SyncOrchestrator's seven arguments come through holder value casts, so
                // each of those holders must already hold the expected type.
                val syncListener = AppticsModules.crashSyncContract.value as CrashSyncContract
                val suspendingTask = AppticsModules.suspendingTask.value as SuspendingTask
                val updateListener = AppticsModules.logUploader.value as LogUploader
                val sender = AppticsModules.updateChecker.value as UpdateChecker2
                val notificationRecord = AppticsModules.notificationRecord.value as NotificationRecord
                return SyncOrchestrator(sharedPrefs, feedbackTask, syncListener, suspendingTask, updateListener, sender, notificationRecord)
            }
            28 -> {
                val appContext = AppticsModules.getAppContext()
                // The httpClient local is the TimeProvider from the timeProvider holder; its name
                // does not match its type.
                val httpClient = AppticsModules.timeProvider.value as TimeProvider
                val dataStore = AppticsModules.dataStore.value as DataStore2
                val sharedPrefs = AppticsModules.getSharedPreferences()
                return UserManager(appContext, httpClient, dataStore, sharedPrefs)
            }
            else -> {
                // Reached by maker 29 (feedbackRequestFactory) and by any code that has no branch
                // of its own.
                val appContext = AppticsModules.getAppContext()
                val appticsManager = AppticsModules.getAppticsManager()
                val httpClient = AppticsModules.timeProvider.value as TimeProvider
                val dataStore = AppticsModules.dataStore.value as DataStore2
                val sharedPrefs = AppticsModules.getSharedPreferences()
                val errorReporter = AppticsModules.errorReporter.value as AppticsTokenManager
                return FeedbackRequestHelper(appContext, appticsManager, httpClient, dataStore, sharedPrefs, errorReporter)
            }
        }
    }

    /**
     * There is one shared preset per maker code; the note on each says what its code builds.
     */
    companion object {
        /**
         * Builds AppStateManager (maker 17).
         */
        @JvmField
        val analyticsFactory: DependencyFactory = DependencyFactory(0, 17)
        /**
         * Returns AppticsCore.preferences() (maker 1).
         */
        @JvmField
        val appUpdateFactory: DependencyFactory = DependencyFactory(0, 1)
        /**
         * Builds the in-app update manager (maker 2).
         */
        @JvmField
        val appUpdateManager: DependencyFactory = DependencyFactory(0, 2)
        /**
         * Builds ContextCache (maker 12).
         */
        @JvmField
        val cacheFactory: DependencyFactory = DependencyFactory(0, 12)
        /**
         * Builds an empty ModuleCatalog (maker 0).
         */
        @JvmField
        val chartStateFactory: DependencyFactory = DependencyFactory(0, 0)
        /**
         * Builds TimeProvider (maker 22).
         */
        @JvmField
        val clockFactory: DependencyFactory = DependencyFactory(0, 22)
        /**
         * Builds UpdateChecker2 (maker 13).
         */
        @JvmField
        val configFactory: DependencyFactory = DependencyFactory(0, 13)
        /**
         * Opens the "apptics-core" preferences (maker 18).
         */
        @JvmField
        val coreTag: DependencyFactory = DependencyFactory(0, 18)
        /**
         * Builds DataStore2 (maker 14).
         */
        @JvmField
        val credentialsFactory: DependencyFactory = DependencyFactory(0, 14)
        /**
         * Builds CrashHandler (maker 16).
         */
        @JvmField
        val crashHandlerFactory: DependencyFactory = DependencyFactory(0, 16)
        /**
         * Builds AnrTrackerContext (maker 3).
         */
        @JvmField
        val dispatcherFactory: DependencyFactory = DependencyFactory(0, 3)
        /**
         * Builds NotificationRecord (maker 15).
         */
        @JvmField
        val eventFactory: DependencyFactory = DependencyFactory(0, 15)
        /**
         * Builds FeedbackRequestHelper through the last branch (maker 29).
         */
        @JvmField
        val feedbackRequestFactory: DependencyFactory = DependencyFactory(0, 29)
        /**
         * Builds HttpHandler (maker 24).
         */
        @JvmField
        val httpFactory: DependencyFactory = DependencyFactory(0, 24)
        /**
         * Builds ConfigSource (maker 23).
         */
        @JvmField
        val logFactory: DependencyFactory = DependencyFactory(0, 23)
        /**
         * Builds SdkModuleInitializer (maker 19).
         */
        @JvmField
        val moduleFactory: DependencyFactory = DependencyFactory(0, 19)
        /**
         * Builds AppticsManager (maker 5).
         */
        @JvmField
        val networkClient: DependencyFactory = DependencyFactory(0, 5)
        /**
         * Builds CrashSyncer (maker 9).
         */
        @JvmField
        val notificationFactory: DependencyFactory = DependencyFactory(0, 9)
        /**
         * Builds SdkRequestConfig (maker 6).
         */
        @JvmField
        val preferenceStore: DependencyFactory = DependencyFactory(0, 6)
        /**
         * Builds AppticsClient (maker 20).
         */
        @JvmField
        val prefsFactory: DependencyFactory = DependencyFactory(0, 20)
        /**
         * Builds SyncOrchestrator (maker 27).
         */
        @JvmField
        val schedulerFactory: DependencyFactory = DependencyFactory(0, 27)
        /**
         * Builds FeedbackTask (maker 7).
         */
        @JvmField
        val sessionStore: DependencyFactory = DependencyFactory(0, 7)
        /**
         * Builds CrashConfig (maker 4).
         */
        @JvmField
        val settingsStore: DependencyFactory = DependencyFactory(0, 4)
        /**
         * Builds AppticsLogSync (maker 25).
         */
        @JvmField
        val storageFactory: DependencyFactory = DependencyFactory(0, 25)
        /**
         * Builds EngagementSyncer (maker 8).
         */
        @JvmField
        val syncFactory: DependencyFactory = DependencyFactory(0, 8)
        /**
         * Builds SdkRequestHolder (maker 10).
         */
        @JvmField
        val taskFactory: DependencyFactory = DependencyFactory(0, 10)
        /**
         * Builds AppticsTokenManager (maker 26).
         */
        @JvmField
        val tokenFactory: DependencyFactory = DependencyFactory(0, 26)
        /**
         * Builds SessionController (maker 21).
         */
        @JvmField
        val updateInfoFactory: DependencyFactory = DependencyFactory(0, 21)
        /**
         * Builds UserManager (maker 28).
         */
        @JvmField
        val userFactory: DependencyFactory = DependencyFactory(0, 28)
        /**
         * Builds SessionManager (maker 11).
         */
        @JvmField
        val widgetFactory: DependencyFactory = DependencyFactory(0, 11)
    }
}
