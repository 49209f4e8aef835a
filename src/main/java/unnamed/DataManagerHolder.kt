package unnamed

import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol
import com.zoho.zdcore.zdservice.ZDDataManagerFactory
import com.zoho.zdcore.zdservice.ZDDatabaseSession
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

/**
 * Process-wide holder of the service objects. Fields stay null until assigned, and the accessors
 * below throw IllegalStateException through error() rather than return null.
 */
object DataManagerHolder {

    /**
     * Volatile makes each field's latest write visible to other threads. Assigning several fields
     * together is still not atomic.
     */
    @Volatile var coroutineScope: CoroutineScope? = null
    @Volatile var appSettings: AppConfig? = null
    @Volatile var serviceSession: ServiceSession? = null
    @Volatile var zdService: AppComponent? = null
    @Volatile var syncState: SyncState? = null
    @Volatile var storageHandler: StorageHandler? = null
    @Volatile var reportDataManager: ReportDataManager? = null
    @Volatile var auxiliaryManager: AuxiliaryManager? = null
    @Volatile var notificationPreferencesManager: NotificationPreferencesManager? = null
    @Volatile var featureSupport: FeatureSupport? = null
    @Volatile var managerFactory: GalleryCatalog? = null

    /**
     * Set by the app's registrar when a session is built: the KMP service it was built with, the
     * screens' configurations (home, workspace, trash, notifications) and the gallery catalog.
     */
    @Volatile var kmpService: AuthContext? = null
    @Volatile var homeConfig: HomeConfig? = null
    @Volatile var workspaceConfig: ZDWorkspaceConfig? = null
    @Volatile var trashConfig: TrashConfig? = null
    @Volatile var notificationsConfig: NotificationsConfig? = null
    @Volatile var galleryCatalog: GalleryCatalog? = null

    /**
     * This factory can be replaced. clear() puts back the default, the AppComponent constructor.
     */
    var dataManagerFactoryFunction: (SessionProvider, AuthContext, CoroutineScope,
                                     () -> Unit) -> AppComponent =
        ::AppComponent


    // Factory function for ZDDataManagerFactory and it's dependencies
    private fun createDataManagerFactory(
        zdDatabaseSession: ZDDatabaseSession,
        settings: ZDKMPServiceProtocol,
        coroutineScope: CoroutineScope,
        onAuthTokenExpired: () -> Unit
    ): ZDDataManagerFactory {
        return object : ZDDataManagerFactory {

            override val databaseSession: ZDDatabaseSession
                get() = zdDatabaseSession

            override fun createStorageHandler(): StorageHandler {
                return StorageHandler(coroutineScope, settings)
            }

            override fun createSyncState(): SyncState {
                return SyncState(coroutineScope, settings)
            }

            override fun createReportDataManager(
                forecastIsSupported: Boolean,
                trendLineIsSupported: Boolean
            ): ReportDataManager {
                // Falls back to the day icon when appSettings has not been set yet.
                val nightMode = appSettings?.isNightMode() ?: false
                val initialReportingIcon = ResIcon.fromFlag(nightMode).getReportingIcon(nightMode)

                return ReportDataManager(
                    chartFeatures = ChartFeatures(
                        forecastIsSupported = forecastIsSupported,
                        trendLineIsSupported = trendLineIsSupported
                    ), initialIcon = initialReportingIcon

                )
            }


            override fun initializeAuxiliaryManagers() {
                // getService() throws if zdService is unset, so this needs the service to be
                // assigned first.
                auxiliaryManager = AuxiliaryManager(

                    // The tree's KMP service protocol has no workspace, organization or record directory: no source, null.
                    workspaceID = null,
                    orgID = null,
                    recordDir = null,
                    disposition = Disposition.defaultDisposition,
                    cacheDatabase = AskZiaRepository(getService().repository),
                    coroutineScope = coroutineScope
                            + Dispatchers.IO
                            + SupervisorJob()
                            + CoroutineExceptionHandler { _, throwable ->
                        ErrorReporter.report(throwable)
                    }, loginClient = settings.authProvider
                )
            }


            override fun onAnalyticsTrackerInitialized(
                manager: SupportAnalyticsTracker,
                reportDataManager: ReportDataManager
            ) {
                PluginRegistry.registerSupportAnalyticsTracker(manager)
                DataManagerHolder.reportDataManager = reportDataManager
                // getService() throws when zdService is unset, so the tracker is registered with
                // PluginRegistry before this can fail.
                getService()?.analyticsTracker = manager
            }

            override fun createSyncDataManager(): SyncDataManager? {
                return null
            }

            override fun onAuthTokenExpired() {
                onAuthTokenExpired()
            }

            override fun onReportDataManagerInitialized(reportDataManager: ReportDataManager) {
                DataManagerHolder.reportDataManager = reportDataManager
            }

            override fun onAuxiliaryManagerInitialized(auxiliaryManager: AuxiliaryManager) {
                DataManagerHolder.auxiliaryManager = auxiliaryManager
            }

            override fun onStorageHandlerInitialized(storageHandler: StorageHandler?) {
                DataManagerHolder.storageHandler = storageHandler
            }

            override fun onSyncStateInitialized(syncState: SyncState) {
                DataManagerHolder.syncState = syncState
            }
        }
    }



    fun createRecordDataManager(
        recordData: ZDWorkspaceMeta,
        recordDir: RecordDirectory
    ): RecordDataManager {
        val zdService = getService()
        // Each record manager gets its own scope on Default, separate from any caller's scope.
        val recordCoroutineContext = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val entries = getCurrentItems()
        // A non-numeric orgId becomes null after toLongOrNull, so it matches no entry.
        val matchingEntry = entries.firstOrNull {
            it.id == recordData.orgId.toString().toLongOrNull()
        }

        // With no matching entry this is true. An entry that is disabled or tagged "export" gives
        // false.
        val isInvoiceProduct =
            matchingEntry == null || (!matchingEntry.isDisabled && !matchingEntry.tags.contains("export"))
        // The service's KMP service (the app's AppConfig, which the registrar builds it with).
        val appConfig = zdService.repository

        return RecordDataManager(
            coroutineScope = recordCoroutineContext,
            currentWorkspaceId = recordData.id,
            currentOrgId = recordData.orgId,
            repository = zdService.repository,
            cacheDatabase = AskZiaRepository(appConfig),
            errorHandler = ErrorHandlerAdapter(appConfig.errorHandler),
            recordDir = recordDir,
            loginClient = zdService.repository.authProvider,
            isInvoiceProduct = isInvoiceProduct
        )
    }

    fun createSyncDataManager(recordData: ZDWorkspaceMeta): SyncDataManager {
        val zdService = getService()
        // Offline support is always on here. Each call creates a new IO scope and a new
        // Ask Zia API client (AskZiaRepository).
        return SyncDataManager(
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
            useOfflineSupport = true,
            currentWorkspaceId = recordData.id,
            currentOrgId = recordData.orgId,
            cacheDatabase = AskZiaRepository(zdService.repository),
            loginClient = zdService.repository.authProvider,
            // The service component has no flow factory in the tree (no source): null.
            flowFactory = null,
            settings = zdService.repository
        )
    }

    /**
     * Returns an empty list when zdService is unset, the state is ApiUnit, or a failure has no
     * cached list. On failure, only the Organization elements of the cache are kept.
     */
    fun getCurrentItems(): List<Organization> {
        val zdService = zdService ?: return emptyList()
        val state = zdService.getAppDataManager(null).organizations.value
        val items = when (state) {
            is ApiSuccess -> state.data as List<Organization>
            is ApiFailure -> (state.cachedData as? List<*>)
                ?.filterIsInstance<Organization>()
            ApiUnit -> emptyList()
        }
        return items ?: emptyList()
    }


    /** The current user's session (its database and repositories); throws before the registrar has built one. */
    fun getSession(): ServiceSession = serviceSession
        ?: error("ZDService not initialized. Call initialize(...) before getSession().")

    fun getService(): AppComponent = zdService
        ?: error("ZDService not initialized. Call initialize(...) before accessing DataManagers.")

    /** The current service's workspace, folder, trash and share client; null before the registrar has built the service. */
    val apiClient: WorkspaceViewClient?
        get() = zdService?.apiClient

    /**
     * What the home screen's producers are built from: the session's service component, with its
     * repositories (launcherSession), clients and app data manager.
     */
    fun dependencies(): AppComponent = getService()

    /**
     * The launcher's producer: a [LauncherDataProvider] working in [coroutineScope] over the
     * service's app data manager (made on first use in the service's own scope).
     */
    fun homeDataManager(coroutineScope: CoroutineScope): LauncherDataProvider =
        LauncherDataProvider(coroutineScope, getService().getAppDataManager(null))

    /**
     * The workspace screen's producer, from the service's fields by type: the workspace configuration, the
     * session's repositories, the workspace client holder (endpointScope), the home's item-action handler over
     * a report repository built as the report screen builds it, and the session's org-admin check for folder
     * writes. listener (never read) is the NotificationStrings over the workspace client (profileRepository).
     */
    fun workspaceDataManager(coroutineScope: CoroutineScope): WorkspaceDataManager {
        val service = getService()
        val session = service.getAppDataManager(null)
        val config = workspaceConfig
            ?: error("ZDService not initialized. Call initialize(...) before workspaceDataManager().")
        return WorkspaceDataManager(
            coroutineScope, false, config, service.launcherSession, service.endpointScope,
            ThemeTintFirebaseHelper(
                coroutineScope,
                ReportRepository(coroutineScope, service.launcherSession, service.adminClient, session),
                service.homeCache
            ),
            service.profileRepository, session::isOrganizationAdmin
        )
    }

    /** The default-workspace settings' services: the session's workspace repository and the service's clients. */
    fun defaultWorkspaceServices(): DefaultWorkspaceServices = DefaultWorkspaceServices(getService(), dataScope)

    /** The settings screen's data: the same services as the default-workspace settings (its [DefaultWorkspaceServices.store]). */
    fun settingsDataSource(): DefaultWorkspaceServices = defaultWorkspaceServices()

    val dataScope: DataScope get() = serviceSession?.dataScope
        ?: error("ZDService not initialized. Call initialize(...) before getDataScope().")

    /**
     * Throws when featureSupport is unset instead of returning false.
     */
    fun isFeatureSupported(feature: Feature): Boolean = featureSupport?.isSupported(feature, null)
        ?: error("ZDService not initialized. Call initialize(...) before checking feature support.")

    fun notificationPreferencesDataManager(coroutineScope: CoroutineScope): NotificationPreferencesDataManager {
        val zdService = getService()
        // Throws when notificationsConfig (the registrar sets it) is unset, even if the service exists.
        return notificationsConfig?.let {
            NotificationPreferencesDataManager(
                coroutineScope, false, it,
                zdService.analyticsTracker)
        } ?: error("ZDService not initialized. Call initialize(...) before notificationPreferencesDataManager().")
    }

    /**
     * Every call builds a new ReportDataManager and replaces the stored one. Forecast and
     * trend-line flags are read from featureSupport at that moment.
     */
    fun reportDataManager(): ReportDataManager {
        val nightMode = appSettings?.isNightMode() ?: false
        val initialIcon = ResIcon.fromFlag(nightMode).getReportingIcon(nightMode)

        val featureSupport = featureSupport
            ?: error("ZDService not initialized. Call initialize(...) before checking feature support.")

        reportDataManager = ReportDataManager(
            chartFeatures = ChartFeatures(
                forecastIsSupported = featureSupport.isSupported(Feature.Forecast, null),
                trendLineIsSupported = featureSupport.isSupported(Feature.Trendline, null)
            ), initialIcon = initialIcon
        )
        return reportDataManager
            ?: error("ZDService not initialized. Call initialize(...) before reportDataManager().")
    }

    fun clear() {
        // Releases the factory while it is still referenced. Once the field is nulled, it can no
        // longer be reached.
        managerFactory?.releaseManager()
        appSettings = null
        serviceSession = null
        zdService = null
        featureSupport = null
        syncState = null
        storageHandler = null
        auxiliaryManager = null
        notificationPreferencesManager = null
        reportDataManager = null
        managerFactory = null
        kmpService = null
        homeConfig = null
        workspaceConfig = null
        trashConfig = null
        notificationsConfig = null
        galleryCatalog = null
        // Restores the default factory so a replacement does not outlive clear().
        dataManagerFactoryFunction = ::AppComponent
    }


    /** The gallery screen's producer (ZDGalleryActivity); throws before the gallery's manager is set. */
    fun galleryProducer(coroutineScope: CoroutineScope): ViewModelContract = createFactoryManager(coroutineScope)
        ?: error("ZDService not initialized. Call initialize(...) before galleryProducer().")

    /** The producer of one gallery workspace's dashboard list ([createRecordLoader] for that workspace id). */
    fun dashboardListProducer(viewId: Long, coroutineScope: CoroutineScope): DashboardListProducer =
        createRecordLoader(viewId, coroutineScope)
            ?: error("ZDService not initialized. Call initialize(...) before dashboardListProducer().")

    fun createRecordLoader(
        recordId: Long,
        coroutineScope: CoroutineScope
    ): DashboardListProducer? {
        val manager = galleryCatalog

        // With no factory this returns null and acquires nothing.
        if (manager != null) {
            // Each acquire is paired with the releasePool callback handed to the loader, which
            // releases the same manager.
            manager.acquire()
            return DashboardListProducer(
                coroutineScope = coroutineScope,
                isSingleFragment = false, documentId = recordId,
                imageDownloadHelper = manager.imageDownloadHelper.value,
                imageLoader = manager.getImageLoader.value,
                releasePool = manager::releaseManager
            )
        }
        return null
    }

    fun createFactoryManager(
        coroutineScope: CoroutineScope
    ): FilterViewModel? {
        val manager = galleryCatalog

        if (manager != null) {
            // Same acquire and release pairing as createRecordLoader. It returns null without
            // acquiring when no factory is set.
            manager.acquire()
            return FilterViewModel(
                coroutineScope,
                false,
                manager.imageDownloadHelper.value,
                manager.getImageLoader.value,
                manager::releaseManager
            )
        }
        return null
    }

}
