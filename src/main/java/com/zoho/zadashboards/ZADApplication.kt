/*
 * Serves as the app's Application and host: it implements several provider contracts by returning
 * itself, and it builds the cloud and on-premise SSO services lazily. The target type is OnPremise
 * only when an on-premise session is stored and its SSO service reports a signed-in user, and
 * feature support, push registration and the SSO kit chosen all depend on that answer. onCreate
 * sets up settings, privacy consent, Apptics, the push runtime and a native library, then starts a
 * startup coordinator. The coordinator is wired to load on-premise user info, initialize SSO and
 * register data services. One background scope is shared by settings migrations, the coordinator,
 * the push runtime and data-service registration.
 */
package com.zoho.zadashboards

import android.app.Application
import com.zoho.dashboards.zdapp.ZDAnalyticsContract
import com.zoho.dashboards.zdapp.ZDLegalUrlsContract
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.ZDOnPremiseStartupCoordinator
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseBuildNumberReader
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseSession
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentDataStore
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentRepository
import com.zoho.dashboards.zdapp.push.ZDFcmProvider
import com.zoho.dashboards.zdapp.push.ZDPepnsPayloadDecryptor
import com.zoho.dashboards.zdapp.push.ZDPushNotificationPresenter
import com.zoho.dashboards.zdapp.push.ZDPushRegistrar
import com.zoho.dashboards.zdapp.push.ZDPushRuntime
import com.zoho.dashboards.zdapp.push.ZDPushTokenStore
import com.zoho.dashboards.zdapp.push.ZDPushyProvider
import com.zoho.dashboards.zdapp.push.ZDServicePushTokenGateway
import com.zoho.dashboards.zdapp.security.installSecurityActionCallback
import com.zoho.dashboards.zdapp.settings.ZDSettingsItemsProvider
import com.zoho.dashboards.zdapp.settings.data.ZDSettingsDataStore
import com.zoho.dashboards.zdapp.settings.forVariant
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsRepositoryProtocol
import com.zoho.apptics.core.AppticsCore
import com.zoho.apptics.core.AppticsDataCenter
import com.zoho.apptics.core.AppticsExecutor
import unnamed.AppticsFeatureController
import com.zoho.apptics.core.AppticsLoader
import com.zoho.apptics.core.AppticsModule
import unnamed.Edition
import unnamed.Feature2
import unnamed.FeatureSupport
import unnamed.FeatureSupportPolicy
import unnamed.ModuleType
import unnamed.NotificationText
import unnamed.ScreenType
import unnamed.SsoAuthImpl
import unnamed.SsoService
import unnamed.SsoServiceImpl
import unnamed.StringUtils
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.TargetTypeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchTask

class ZADApplication : Application(), ZDAppHost, FeatureSupport, TargetTypeProvider,
    ZDAnalyticsContract,
    ZDLegalUrlsContract,
    ZDSSOKitProvider,
    ZDSettingsItemsProvider {
    override val appNameResource: NotificationText = NotificationText(resId = R.string.app_name)

    override val splashLogoRes: Int = R.drawable.zd_splash_logo

    override val aboutLogoRes: Int = R.drawable.zd_settings_about_logo

    /**
     * The same name is given to the push registrar as its legacy preferences and to the on-premise
     * build number reader used by initializeSSO.
     */
    override val legacyUpgradePreferencesName = "ZAD_preferences"

    /**
     * Both are assigned in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException; registerDataServices reads settingsRepository inside a
     * lambda, so the value is read when the lambda runs.
     */
    override lateinit var settingsRepository: ZDSettingsRepositoryProtocol
    override lateinit var privacyConsentRepository: ZDPrivacyConsentRepository

    /**
     * Stays null until initializeApptics finishes, and also serves as that method's run-once
     * guard; registerDataServices passes whatever value it holds at call time.
     */
    private var zdAppticsImpl: AppticsFeatureController? = null

    override val appticsImpl: AppticsFeatureController?
        get() = zdAppticsImpl

    /**
     * A Job plus the Default dispatcher; the shown code never cancels it.
     */
    private val dataServicesScope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * Lazy, so getString runs only on first use, from getSSOKit, initializeSSO or the legal URL
     * getters.
     */
    private val cloudSSOKit: SsoService by lazy {
        SsoServiceImpl(
            context = this,
            primaryClientId = getString(R.string.app_name),
            serviceName = getString(R.string.service_scope)
        )
    }

    override val ssoKitProvider: ZDSSOKitProvider
        get() = this

    override val settingsItemsProvider: ZDSettingsItemsProvider
        get() = this

    private val settingsProvider = ZDSettingsItemsProvider.forVariant(variant = Edition.ZAD)
    override fun provideSettingsItems(isOnPremise: Boolean): List<ZDSettingsItem> =
        settingsProvider.provideSettingsItems(isOnPremise = isOnPremise)

    override fun getSSOKit(isOnPremise: Boolean): SsoService =
        if (isOnPremise) onPremiseSSOKit
        else cloudSSOKit

    private val onPremiseSSOKit: SsoService by lazy {
        SsoAuthImpl(
            this,
            getString(R.string.redir_url)
        )
    }

    override val onPremiseSession: ZDOnPremiseSession by lazy { ZDOnPremiseSession(context = this) }

    /**
     * The lambda re-reads the target type on each check, so feature support follows changes in the
     * on-premise session and sign-in.
     */
    override val featureContract = FeatureSupportPolicy(Edition.ZAD) { getTargetType().isOnPremise() }

    /**
     * Lazy, so it is built inside onCreate when start() is called; awaitStartupReady later waits
     * on this same instance.
     */
    private val startupCoordinator by lazy {
        ZDOnPremiseStartupCoordinator(
            scope = dataServicesScope,
            awaitSessionLoaded = { refreshOnPremiseUserInfo() },
            initializeSso = ::initializeSSO,
            registerDataServices = ::registerDataServices,
        )
    }

    override suspend fun awaitStartupReady() {
        startupCoordinator.awaitReady()
    }

    override var pushRuntime: ZDPushRuntime? = null
        private set

    /**
     * A single token store is shared by the decryptor, the registrar and the runtime, so all three
     * see the same stored tokens.
     */
    private fun createPushRuntime(): ZDPushRuntime {
        val tokenStore = ZDPushTokenStore(context = this)
        val decryptor = ZDPepnsPayloadDecryptor(
            context = this,
            store = tokenStore,
        )
        val registrar = ZDPushRegistrar(
            store = tokenStore,
            fcmProvider = ZDFcmProvider(),
            pushyProvider = ZDPushyProvider(
                context = this,
                enterpriseApiUrl = getString(R.string.za_pushy_server_api_end_point_url),
                enterpriseMqttUrl = getString(R.string.za_pushy_server_mtt_end_point_url),
            ),
            decryptor = decryptor,
            tokenGateway = ZDServicePushTokenGateway(),
            isCnUser = { isCnSsoUser() },
            isPepnsSupported = { featureContract.isSupported(Feature2.PEPNS, null) },
            currentZuid = { currentSsoUser()?.zuid.orEmpty() },
            isPushSupported = {
                runCatching { featureContract.isSupported(Feature2.PushNotification, null) }.getOrDefault(false)
            },
            applicationId = "com.zoho.zadashboards",
            appContext = applicationContext,
            legacyPreferencesName = legacyUpgradePreferencesName,
            isOnPremise = { getTargetType().isOnPremise() },
        )
        return ZDPushRuntime(
            store = tokenStore,
            registrar = registrar,
            decryptor = decryptor,
            presenter = ZDPushNotificationPresenter(context = this),
            scope = dataServicesScope,
            currentZuid = { currentSsoUser()?.zuid.orEmpty() },
        )
    }

    /**
     * Asks the kit that matches the current target type first, then falls back to the cloud kit;
     * for example, with target OnPremise and no on-premise user details, the cloud user is
     * returned.
     */
    private fun currentSsoUser() =
        getSSOKit(isOnPremise = getTargetType().isOnPremise()).getUserDetails()
            ?: getSSOKit(isOnPremise = false).getUserDetails()

    /**
     * With no user, a null location is passed to the comparison with "cn".
     */
    private fun isCnSsoUser(): Boolean =
        StringUtils.isEqual(currentSsoUser()?.location, "cn")

    /**
     * Both conditions must hold; a stored session whose on-premise kit is signed out still gives
     * IDC. The check creates the lazy on-premise kit on first call.
     */
    override fun getTargetType(): TargetType = if (
        onPremiseSession.hasSession &&
        onPremiseSSOKit.isUserSignedIn()
    ) {
        TargetType.OnPremise
    } else {
        TargetType.IDC
    }

    /**
     * getTargetType is passed as a function reference, and the grid domain and host are passed as
     * lambdas, so the registrar reads current values rather than values captured at registration.
     */
    fun registerDataServices() {
        ZDAppDataServicesRegistrar.register(
            this,
            dataServicesScope,
            this,
            ::getTargetType,
            Edition.ZAD,
            featureContract,
            zdAppticsImpl,
            "com.zoho.zadashboards",
            "3.0.0",
            215,
            { settingsRepository.snapshotZaGridDomain() },
            { onPremiseSession.host },
        )
    }

    override fun initializeSSO() {
        // The cloud kit is initialized every time, with no explicit credentials.
        cloudSSOKit.initializeSSO(null, null, null, null)
        if (onPremiseSession.hasSession) {
            onPremiseSSOKit.initializeSSO(
                consumerKey = onPremiseSession.clientId,
                consumerSecret = onPremiseSession.clientSecret,
                serverUrl = "${onPremiseSession.host}/iam",
                scopes = ZDOnPremiseSession.onPremiseOAuthScopes(
                    buildNumber = ZDOnPremiseBuildNumberReader(this, legacyUpgradePreferencesName).read(),
                ),
            )
        }
    }

    override val privacyPolicyUrl: String
        get() = cloudSSOKit.transformURL("https://www.vendor.example/privacy.html") ?: "https://www.vendor.example/privacy.html"

    override val termsOfServiceUrl: String
        get() = cloudSSOKit.transformURL("https://www.vendor.example/terms.html") ?: "https://www.vendor.example/terms.html"

    /**
     * Returns 0L for every apiId.
     */
    override fun getAppticsStringValue(apiId: Int) = 0L

    override val legalUrlsContract: ZDLegalUrlsContract get() = this

    override val analyticsContract: ZDAnalyticsContract get() = this

    override val environmentContract: TargetTypeProvider get() = this

    override fun isSupported(feature: Feature2, view: ScreenType?): Boolean =
        featureContract.isSupported(feature, view)

    override fun onCreate() {
        super.onCreate()
        installSecurityActionCallback(this)
        val settingsDataStore = ZDSettingsDataStore(context = this)
        // Assigned before the migrations launch and before the coordinator starts, so lambdas that
        // read settingsRepository find it set.
        settingsRepository = settingsDataStore
        // Migrations run in the background and are not awaited; the steps below continue at once.
        dataServicesScope.launchTask { settingsDataStore.runStartupMigrations() }
        privacyConsentRepository = ZDPrivacyConsentDataStore(context = this)
        // Runs before the coordinator starts, so registerDataServices can receive the controller
        // once it is set.
        initializeApptics()
        pushRuntime = createPushRuntime()
        // Loaded before the coordinator starts, and so before data services are registered.
        System.loadLibrary("sqlcipher")
        // Creates the lazy coordinator and starts it on the shared background scope.
        startupCoordinator.start()
    }

    override fun initializeApptics() {
        // Later calls do nothing once a controller is stored.
        if (zdAppticsImpl == null) {
            val controller = AppticsFeatureController()
            // These flags are set before any module loads.
            AppticsModule.enabled = true
            AppticsLoader.verifyDataCenter = true
            AppticsCore.application = this
            // Each known module type loads its implementation class by name; any other type is
            // ignored.
            for (module in ModuleType.values()) {
                when (module) {
                    ModuleType.ANALYTICS ->
                        AppticsLoader.loadModule("com.zoho.apptics.analytics.AnalyticsModuleImpl")
                    ModuleType.CRASH_TRACKER ->
                        AppticsLoader.loadModule("com.zoho.apptics.crash.AppticsCrashTracker")
                    ModuleType.QUARTZ ->
                        AppticsLoader.loadModule("com.zoho.apptics.feedback.screenRecord.QuartzModuleImpl")
                    ModuleType.IN_APP_FEEDBACK ->
                        AppticsLoader.loadModule("com.zoho.apptics.feedback.AppticsFeedbackModuleImpl")
                    ModuleType.IN_APP_UPDATE ->
                        AppticsLoader.loadModule("com.zoho.apptics.appupdates.AppUpdateModuleImpl")
                    ModuleType.IN_APP_RATING ->
                        AppticsLoader.loadModule("com.zoho.apptics.rateus.AppticsInAppRatings")
                    ModuleType.REMOTE_CONFIG ->
                        AppticsLoader.loadModule("com.zoho.apptics.remoteconfig.RemoteConfigModuleImpl")
                    ModuleType.CROSS_PROMOTION ->
                        AppticsLoader.loadModule("com.zoho.apptics.crosspromotion.AppticsCrossPromotion")
                    ModuleType.LOGGER ->
                        AppticsLoader.loadModule("com.zoho.apptics.logger.AppticsLoggerModuleImpl")
                    ModuleType.PUSH_NOTIFICATION ->
                        AppticsLoader.loadModule("com.zoho.apptics.pns.AppticsPushNotification")
                    else -> {}
                }
            }
            run {
                if (AppticsLoader.verifyDataCenter) {
                    // Modules start right away only when the stored data center is still the current one.
                    val baseDc = AppticsCore.preferences().getString("base_dc", null)
                    if (baseDc != null) {
                        AppticsCore.prepare()
                        if (baseDc == AppticsDataCenter.getInstance().getDataCenter()) {
                            for (appticsModule in AppticsModule.modules) {
                                appticsModule.initialize()
                            }
                            return@run
                        }
                    }
                    val dispatcher: CoroutineDispatcher = Dispatchers.Default
                    // A new scope on the Apptics dispatcher, not tied to dataServicesScope, so
                    // initialization may still be running after this method returns.
                    CoroutineScope(AppticsExecutor.dispatcher).launchTask {
                        for (appticsModule in AppticsModule.modules) {
                            appticsModule.initialize()
                        }
                    }
                } else {
                    for (appticsModule in AppticsModule.modules) {
                        appticsModule.initialize()
                    }
                }
            }
            // Stored only after the module initialization has been started, so the guard sees it
            // only once the work above is under way.
            zdAppticsImpl = controller
        }
    }

    private companion object {
        @Deprecated("Use legacyUpgradePreferencesName")
        const val LEGACY_UPGRADE_PREFERENCES_NAME = "ZAD_preferences"
    }
}
