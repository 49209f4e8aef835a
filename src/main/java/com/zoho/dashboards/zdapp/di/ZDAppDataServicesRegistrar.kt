/*
 * Builds and swaps the signed-in user's data stack. `register` saves its arguments as a
 * `Registration` and passes them to `applyRegistration`, which does the work. That method resolves
 * the user id, builds the network factory and opens an encrypted per-user Room database. It then
 * wraps the database's DAOs in a `UserServiceSession`, turns feature checks into configs on
 * `DataManagerHolder`, and creates the data manager. The volatile `registration` and
 * `currentSession` fields hold state between calls. `register` must run before `refresh`, which
 * rebuilds from the saved arguments, while `reset` closes the database and clears the global
 * holders.
 */
package com.zoho.dashboards.zdapp.di

import android.app.Application
import androidx.room.Room
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.di.network.ZDNetworkServiceFactory
import com.zoho.dashboards.zdapp.di.network.resolveCurrentUserId
import com.zoho.zdcore.zddatabase.ZDUserDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import unnamed.DataScope
import unnamed.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import unnamed.BuildConfigData
import unnamed.DaoRepository
import unnamed.DataManagerCallback
import unnamed.DataManagerHolder
import unnamed.Edition
import unnamed.Feature
import unnamed.FeatureSupport
import unnamed.FeatureSupportPolicy
import unnamed.FolderDaoRepository
import unnamed.GalleryCatalog
import unnamed.HomeConfig
import unnamed.HomeSection
import unnamed.KmpServiceLocator
import unnamed.Logger
import unnamed.NotificationsConfig
import unnamed.NumberParser
import unnamed.ReportDaoRepository
import unnamed.ScreenType
import unnamed.ServiceSession
import unnamed.AppticsFeatureController
import unnamed.SupportedFeatures
import unnamed.SyncStateRepository
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.TrashConfig
import unnamed.UserServiceSession
import unnamed.ViewRepository
import unnamed.WorkspaceRepository
import unnamed.ZDWorkspaceConfig
import unnamed.ZDWorkspaceSupportedFeatures

/**
 * Wires the network factory, encryption handler, local database, and domain manager.
 */
object ZDAppDataServicesRegistrar {

    /**
     * Holds the `register` arguments except `appticsImpl`, so that `refresh` and
     * `reinitializeGallery` can rebuild without the caller passing them again.
     */
    data class Registration(
        val application: Application,
        val appScope: CoroutineScope,
        val ssoKitProvider: ZDSSOKitProvider,
        val targetTypeProvider: () -> TargetType,
        val appVariant: Edition,
        val featureContract: FeatureSupport,
        val applicationId: String,
        val appVersionName: String,
        val appVersionCode: Int,
        val getSavedZaDomain: () -> String?,
        val getOnPremiseHost: () -> String?,
        val whiteLabelDomainUrl: String?
    )

    /**
     * Volatile, so a thread calling `refresh`, `reset` or `currentAppVariant` sees the latest
     * value written by `register` or `reset`.
     */
    @Volatile
    private var registration: Registration? = null

    /**
     * The live session, whose database `applyRegistration` and `reset` close before dropping it;
     * `isRegistered` reads this field, not `registration`.
     */
    @Volatile
    private var currentSession: ServiceSession? = null

    private fun applyRegistration(params: Registration) {
        // The restriction provider and synchronizer are cleared first and set again only at the
        // end, so they are not used while the stack is half rebuilt.
        LegacyProvider.orgOperationRestrictionProvider = null
        ZDKmpLocalDbSynchronizer.clear()

        val targetTypeValue = params.targetTypeProvider()
        LegacyProvider.syncTargetType(targetTypeValue)
        LegacyProvider.syncOnPremiseHost(params.getOnPremiseHost())

        // The user id must be greater than 0; the `check` below throws `IllegalStateException`
        // otherwise.
        val userId = resolveCurrentUserId(targetTypeValue, params.ssoKitProvider)

        val factory = buildNetworkServiceFactory(params)
        LegacyProvider.setEncryptionHandler(factory.encryptionHandler)
        // Until the next apply or reset, the locator hands out this factory's single `kmpService`
        // instance.
        KmpServiceLocator.provider = { factory.kmpService }

        val application = params.application
        AppContextHolder.application = application

        val kmpService = factory.kmpService
        val devKeyProvider = ZDDevKeyProvider()
        val appVariant = params.appVariant

        // The encryption handler, locator and application holder are already replaced when this
        // check runs, so a failed check leaves them pointing at the new factory with no new
        // session.
        check(userId > 0) {
            "userId must be greater than 0"
        }

        // Per-user database.
        val dbFileName = "user_" + userId + "_dashboard_database"
        // The key comes from `ZDDevKeyProvider` for this user and goes to SQLCipher's open helper,
        // so each user's file is encrypted separately; user 42 gets the file
        // "user_42_dashboard_database".
        val dbKey = devKeyProvider.getUserKey(userId)
        val context = application.applicationContext
        // Main-thread queries stay disallowed (allowMainThreadQueries is not called).
        val builder = Room.databaseBuilder(context, ZDUserDatabase::class.java, dbFileName)
        builder.openHelperFactory(SupportOpenHelperFactory(dbKey))
        // If no migration path exists for a schema change, Room drops the tables and recreates
        // them, so cached local data is lost instead of the open failing.
        builder.fallbackToDestructiveMigration(true)
        // Writes from another instance of the same database file, such as one in another process,
        // invalidate observed queries here.
        builder.enableMultiInstanceInvalidation()
        // Room runs its queries on threads from the coroutine IO dispatcher.
        builder.setQueryExecutor(Dispatchers.IO.asExecutor())
        val database = builder.build()

        // A single sync-state repository is shared by `WorkspaceRepository` and the session, so
        // both read and write the same sync records.
        val syncStateRepository = SyncStateRepository(database.syncStateDao())
        val service = UserServiceSession(
            database,
            DataScope(
                WorkspaceRepository(
                    database.workspaceDao(),
                    database.folderDao(),
                    database.viewDao(),
                    syncStateRepository
                ),
                FolderDaoRepository(database.folderDao(), database.folderItemDao(), database.folderMetaDao()),
                ReportDaoRepository(database.reportDao()),
                ViewRepository(database.viewDao()),
                DaoRepository(database.settingsDao())
            ),
            DaoRepository(database.userDao()),
            syncStateRepository
        )

        val featureContractToApply =
            params.featureContract ?: FeatureSupportPolicy(appVariant) { kmpService }

        DataManagerHolder.kmpService = kmpService
        DataManagerHolder.serviceSession = service
        DataManagerHolder.featureSupport = featureContractToApply
        // Features tied to the home screen are checked with `ScreenType.Home`; switch account,
        // close account and report are checked with no screen.
        val supportedFeatures = SupportedFeatures(
            sharedTab = featureContractToApply.isSupported(Feature.SharedTab, ScreenType.Home),
            notification = featureContractToApply.isSupported(Feature.Notification, ScreenType.Home),
            askZia = featureContractToApply.isSupported(Feature.AskZia, ScreenType.Home),
            folderOperation = featureContractToApply.isSupported(Feature.FolderOperation, ScreenType.Home),
            listTypeSelection = featureContractToApply.isSupported(Feature.ListTypeSelection, ScreenType.Home),
            switchAccount = featureContractToApply.isSupported(Feature.SwitchAccount, null),
            closeAccount = featureContractToApply.isSupported(Feature.CloseAccount, null),
            report = featureContractToApply.isSupported(Feature.Report, null)
        )
        // The Ask Zia section is only listed when it is supported on the home screen.
        val homeSections = HomeSection.entries.filter { it != HomeSection.ASKZIA || supportedFeatures.askZia }
        // For example, when `askZia` is false, every `HomeSection` entry except `ASKZIA` is kept,
        // in declared order.
        DataManagerHolder.homeConfig = HomeConfig(homeSections, supportedFeatures)
        DataManagerHolder.workspaceConfig = ZDWorkspaceConfig(
            ZDWorkspaceSupportedFeatures(
                /* showReportItems = */ featureContractToApply.isSupported(Feature.Report, null),
                /* folderOperation = */ featureContractToApply.isSupported(Feature.FolderOperation, ScreenType.Home),
                /* askZia = */ featureContractToApply.isSupported(Feature.AskZia, ScreenType.Home),
                /* showFolderItems = */ featureContractToApply.isSupported(Feature.FoldersTab, ScreenType.Home)
            ),
            2
        )
        DataManagerHolder.trashConfig = TrashConfig(
            /* showReportItems = */ featureContractToApply.isSupported(Feature.Report, null)
        )
        DataManagerHolder.notificationsConfig = NotificationsConfig(
            shared = featureContractToApply.isSupported(Feature.Notification, null)
        )

        val lifecycleScope = params.appScope
            ?: DataManagerHolder.coroutineScope
            ?: CoroutineScope(Job() + Dispatchers.Default)
                .also { DataManagerHolder.coroutineScope = it }
        // The data manager is built only after every holder field above is set; its factory gets
        // this session, the KMP service, the lifecycle scope and the callback.
        DataManagerHolder.zdService = DataManagerHolder.dataManagerFactoryFunction(
            service,
            kmpService,
            lifecycleScope,
            DataManagerCallback(8)
        )

        (currentSession as UserServiceSession?)?.database?.close()
        // The previous session's database was closed on the line before, so the old user's Room
        // instance does not stay open once it is replaced.
        currentSession = service

        // Any existing gallery catalog is disposed before the new one is assigned.
        if (shouldInitializeGallery(params.featureContract)) {
            val initKmpService = factory.kmpService
            val initApplication = params.application
            val repoProvider = ZDDevKeyProvider()

            DataManagerHolder.galleryCatalog?.dispose()
            DataManagerHolder.galleryCatalog = GalleryCatalog(initKmpService, initApplication, repoProvider)
        }

        // An org operation is allowed only when the org with the given id lists the requested value.
        LegacyProvider.orgOperationRestrictionProvider = { userId: String, domain: String ->
            val organizations = DataManagerHolder.getCurrentItems()
            val myId = NumberParser.parseLongOrNull(10, userId)
            val organization = if (myId != null) organizations.firstOrNull { it.id == myId } else null
            organization?.domains?.contains(domain) == true
        }
        // Wired last, after the restriction provider is set again, with the app's scope.
        ZDKmpLocalDbSynchronizer.wire(params.appScope)
    }

    /**
     * Reads the target type again on each call and builds a new factory each time; a null saved
     * domain or on-premise host is passed on as an empty string.
     */
    private fun buildNetworkServiceFactory(params: Registration): ZDNetworkServiceFactory {
        val targetTypeValue = params.targetTypeProvider()
        return ZDNetworkServiceFactory(
            params.application,
            params.ssoKitProvider,
            targetTypeValue,
            params.applicationId,
            params.appVersionName,
            params.appVersionCode,
            params.appVariant,
            params.whiteLabelDomainUrl,
            { params.getSavedZaDomain() ?: "" },
            { params.getOnPremiseHost() ?: "" }
        )
    }

    /**
     * Does nothing when there is no saved registration or when the gallery is not needed.
     * Otherwise it builds a fresh network factory instead of reusing the current session's
     * factory.
     */
    private fun reinitializeGallery() {
        val params = registration ?: return
        if (shouldInitializeGallery(params.featureContract).not()) return

        val factory = buildNetworkServiceFactory(params)
        val initKmpService = factory.kmpService
        val initApplication = params.application
        val repoProvider = ZDDevKeyProvider()

        DataManagerHolder.galleryCatalog?.dispose()
        DataManagerHolder.galleryCatalog = GalleryCatalog(initKmpService, initApplication, repoProvider)
    }

    /**
     * Calling this again replaces the saved registration and rebuilds everything, including a new
     * database for the newly resolved user.
     */
    fun register(
        application: Application,
        appScope: CoroutineScope,
        ssoKitProvider: ZDSSOKitProvider,
        targetTypeProvider: () -> TargetType,
        appVariant: Edition,
        featureContract: FeatureSupport,
        appticsImpl: AppticsFeatureController?,
        applicationId: String,
        appVersionName: String,
        appVersionCode: Int,
        getSavedZaDomain: () -> String? = { null },
        getOnPremiseHost: () -> String? = { null },
        whiteLabelDomainUrl: String? = null
    ) {
        Logger.tag("TIMBER")
        Logger.debug("Enabled on Debug only!")
        // The version code goes to `BuildConfigData` as text, for example 120 becomes "120".
        LegacyProvider.init(
            application,
            featureContract,
            targetTypeProvider,
            ssoKitProvider,
            appVariant,
            BuildConfigData(
                versionName = appVersionName,
                versionCode = appVersionCode.toString(),
                applicationId = applicationId
            ),
            appticsImpl,
            getOnPremiseHost
        )

        registration = Registration(
            application = application,
            appScope = appScope,
            ssoKitProvider = ssoKitProvider,
            targetTypeProvider = targetTypeProvider,
            appVariant = appVariant,
            featureContract = featureContract,
            applicationId = applicationId,
            appVersionName = appVersionName,
            appVersionCode = appVersionCode,
            whiteLabelDomainUrl = whiteLabelDomainUrl,
            getSavedZaDomain = getSavedZaDomain,
            getOnPremiseHost = getOnPremiseHost
        )
        // Re-reads the volatile field just written, so applying always uses what was saved.
        applyRegistration(checkNotNull(registration))
    }

    /**
     * Throws if `register` has not run. `refresh` updates user info only after the new session and
     * holders are in place.
     */
    fun refresh() {
        val params = checkNotNull(registration) {
            "ZDAppDataServicesRegistrar.register() must run before refresh()."
        }
        applyRegistration(params)
        SessionHelperFunctions.updateUserInfo()
    }

    /**
     * This is false after `releaseHeldSession` even though `registration` is still saved.
     */
    val isRegistered: Boolean
        get() = currentSession != null

    val currentAppVariant: Edition?
        get() = registration?.appVariant

    /**
     * Order matters. `releaseHeldSession` runs while `registration` is still set, so it rebuilds
     * the gallery. Only after that are `registration`, the locator and the holders cleared.
     */
    fun reset() {
        LegacyProvider.orgOperationRestrictionProvider = null
        ZDKmpLocalDbSynchronizer.clear()
        (currentSession as UserServiceSession?)?.database?.close()
        releaseHeldSession()
        registration = null
        KmpServiceLocator.provider = null
        DataManagerHolder.clear()
    }

    /**
     * Drops the session reference without closing its database and keeps `registration`, so
     * `refresh` can still rebuild afterwards.
     */
    internal fun releaseHeldSession() {
        LegacyProvider.orgOperationRestrictionProvider = null
        ZDKmpLocalDbSynchronizer.clear()
        currentSession = null
        reinitializeGallery()
    }
}
