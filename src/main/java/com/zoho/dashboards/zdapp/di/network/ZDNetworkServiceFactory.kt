package com.zoho.dashboards.zdapp.di.network

import android.content.Context
import android.content.res.Configuration
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import unnamed.AppDispatchers
import unnamed.AuthContext
import unnamed.AuthProvider
import unnamed.ComposeUtils
import unnamed.ConfigProvider
import unnamed.CoroutineScopes
import unnamed.DataManagerHolder
import unnamed.Edition
import unnamed.EncryptionHandler
import unnamed.ErrorHandler2
import unnamed.MessageView
import unnamed.OrgMetaList
import unnamed.PayloadEncryptionHandler
import unnamed.ScopeFactory
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.ZdComponents

class ZDNetworkServiceFactory(
    context: Context,
    ssoKitProvider: ZDSSOKitProvider,
    targetType: TargetType,
    applicationId: String,
    appVersionName: String,
    appVersionCode: Int,
    buildType: Edition = Edition.ZA,
    whiteLabelDomainUrl: String? = null,
    getSavedZaDomain: () -> String = { "" },
    getOnPremiseHost: () -> String = { "" },
) {
    private val urlResolver = ZDDashboardUrlResolver(buildType, targetType, whiteLabelDomainUrl)

    // The URLs are passed as lambdas, so each request resolves them again; only the domain is
    // cached, and only after a lookup succeeds.
    private val _authProvider = ZDAppAuthProvider(
        context = context,
        ssoKitProvider = ssoKitProvider,
        targetType = targetType.authTarget,
        appVersionName = appVersionName,
        appVersionCode = appVersionCode,
        buildType = buildType,
        authBaseResolver = { isPublic -> urlResolver.resolveHostName(ssoKitProvider, isPublic) },
        appDomainResolver = {
            urlResolver.resolveZaDomainUrl(
                ssoKitProvider = ssoKitProvider,
                getSavedZaDomain = getSavedZaDomain,
                getOnPremiseHost = getOnPremiseHost
            )
        },
        onPremiseHostProvider = getOnPremiseHost
    )


    // Initializers and init blocks run in declaration order, so this block must stay below
    // _authProvider or it would read a property that is not yet set.
    init {
        AppProperties.updateProductName(_authProvider.productName)
    }

    // The host providers are lambdas, so hosts are looked up at use time, not at construction.
    private val _encryptionHandler: EncryptionHandler = PayloadEncryptionHandler(
        ZDPayloadCryptoUtil(
            context = context,
            applicationId = applicationId,
            dashboardHostProvider = { urlResolver.resolveDomainOnly(ssoKitProvider) },
            staticMediaHostProvidor = { resolveStaticFileHost(targetType, ssoKitProvider.getSSOKit(onPremise = false)) },
            resolveStaticMediaHost = { ZDUserAvatarHelper.resolveContactsHost(targetType, ssoKitProvider.getSSOKit(onPremise = false)) },
            { id -> AppPreferencesHelper.getEncryptionHandshakeToken(id) },
            { id, token -> AppPreferencesHelper.setEncryptionHandshakeToken(id, token) }
        ),
        { OrgMetaList(DataManagerHolder.getCurrentItems()) },
        {
            // The signed-in check always uses the non-on-premise SSO kit.
            ssoKitProvider.getSSOKit(false).isUserSignedIn()
        }
    )

    val encryptionHandler: EncryptionHandler
        get() = _encryptionHandler

    private val zdkmpService = object : AuthContext {

        // Stays false until the theme flow emits its first value.
        var isDarkMode = false

        init {
            // Keeps the night-mode flag in step with the theme setting.
            val job = CoroutineScopes.newJob()
            // The collector keeps running for as long as this job and scope live, so the flag
            // follows every later theme change.
            ComposeUtils.launch(ScopeFactory.create(AppDispatchers.dispatcher.plus(job))) {
                val zdApp = requireZDApp(context)
                zdApp.settingsRepository.themeFlow().collect { mode ->
                    isDarkMode = when (mode) {
                        // Device mode samples the system night flag only when a theme value is
                        // emitted; a later system change with no new emission leaves the flag as
                        // it was.
                        ZDSettingsThemeMode.Device -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        ZDSettingsThemeMode.Light -> false
                        ZDSettingsThemeMode.Dark -> true
                    }
                }
            }
        }

        // A new handler instance is made on each call.
        override fun getAlertHandler(): MessageView = ZDAppAlertHandler()

        override fun getAuthProvider(): AuthProvider = this@ZDNetworkServiceFactory._authProvider

        override fun getCommonHeaders(headerParams: Map<String, String?>): Map<Any?, Any?> {
            return ZdComponents.withDefaultParams(headerParams)
        }

        override fun getConfigProvider(): ConfigProvider = ZDAppConfigProvider(context)

        override fun getEncryptionHandler(): EncryptionHandler = this@ZDNetworkServiceFactory._encryptionHandler

        override fun getErrorHandler(): ErrorHandler2 = ZDAppErrorHandler()

        // Host resolution goes through the auth provider, which calls the URL resolver with the
        // same isPublic flag.
        override fun getHostName(isPublic: Boolean): String? = getAuthProvider().getHostName(isPublic)

        override fun getProductDomain(): String? = getAuthProvider().appDomain

        override suspend fun getServiceHeaders(
            headerParams: Map<String, String?>
        ): Map<Any?, Any?> = ZdComponents.fetchHeaders(this, headerParams)

        override fun isNightMode(): Boolean = isDarkMode

    }

    val kmpService: AuthContext
        get() = zdkmpService
}
