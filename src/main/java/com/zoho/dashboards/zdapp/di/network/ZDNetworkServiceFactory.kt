/*
 * Sets up the app's network layer. One URL resolver supplies host and ZA-domain lambdas to the
 * auth provider and the payload encryption handler. An AuthContext object exposes these along with
 * alert, config and error handlers. Building the factory has side effects: it sends the product
 * name to AppProperties and starts a background coroutine that follows the theme setting. The
 * top-level helpers keep the on-premise build number the same across two request utils and the
 * session, read the current user id, and build a base URL from the package name.
 */
package com.zoho.dashboards.zdapp.di.network

import android.content.Context
import android.content.res.Configuration
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AuthContext
import unnamed.AuthContextDefaults
import unnamed.AuthProvider
import unnamed.ConfigProvider
import unnamed.DataManagerHolder
import unnamed.Edition
import unnamed.EncryptionHandler
import unnamed.ErrorHandler2
import unnamed.MessageView
import unnamed.OrgMetaList
import unnamed.PayloadEncryptionHandler
import com.zoho.zdcommon.dataModal.TargetType
import com.zoho.dashboards.common.SessionHelperFunctions

/**
 * With the default lambdas, an on-premise target gets an empty ZA domain and an empty on-premise
 * host.
 */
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

    // Hosts are passed as lambdas, so each lookup goes through the resolver when it is called and
    // picks up the cached domain or a later sign-in.
    private val _authProvider = ZDAppAuthProvider(
        context = context,
        ssoKitProvider = ssoKitProvider,
        isOnPremise = targetType.isOnPremise(),
        appVersionName = appVersionName,
        appVersionCode = appVersionCode,
        buildType = buildType,
        getHostNameFn = { isPublic -> urlResolver.resolveHostName(ssoKitProvider, isPublic) },
        getZaDomainUrlFn = {
            urlResolver.resolveZaDomainUrl(
                ssoKitProvider = ssoKitProvider,
                getSavedZaDomain = getSavedZaDomain,
                getOnPremiseHost = getOnPremiseHost
            )
        },
        getOnPremiseHostFn = getOnPremiseHost
    )


    // Initializers run in the order they are declared, so _authProvider exists here but
    // _encryptionHandler and zdkmpService do not exist yet.
    init {
        AppProperties.updateProductName(_authProvider.productName)
    }

    // The crypto util reads its base host from the same resolver, so it shares the cached
    // dashboards domain. Handshake tokens are read and stored per id through AppPreferencesHelper,
    // and the org list is rebuilt from DataManagerHolder each time its lambda runs.
    private val _encryptionHandler: EncryptionHandler = PayloadEncryptionHandler(
        ZDPayloadCryptoUtil(
            context = context,
            applicationId = applicationId,
            getBaseHostUrl = { urlResolver.resolveDomainOnly(ssoKitProvider) },
            getStaticFileHost = { resolveStaticFileHost(targetType, ssoKitProvider.getSSOKit(isOnPremise = false)) },
            getContactsHost = { ZDUserAvatarHelper.resolveContactsHost(targetType, ssoKitProvider.getSSOKit(isOnPremise = false)) },
            { id -> AppPreferencesHelper.getEncryptionHandshakeToken(id) },
            { id, token -> AppPreferencesHelper.setEncryptionHandshakeToken(id, token) }
        ),
        { OrgMetaList(DataManagerHolder.getCurrentItems()) },
        {
            // This always uses the non-on-premise SSO kit, whatever the target type.
            ssoKitProvider.getSSOKit(false).isUserSignedIn()
        }
    )

    val encryptionHandler: EncryptionHandler
        get() = _encryptionHandler

    // kmpService returns this single instance on every access.
    private val zdkmpService = object : AuthContext {

        @Volatile
        var isDarkMode = false

        init {
            // Keeps the night-mode flag in step with the theme setting.
            val job = Job()
            // Collection runs on Dispatchers.Default for as long as the theme flow stays active.
            // isDarkMode is false until the flow first emits.
            CoroutineScope(Dispatchers.Default.plus(job)).launch {
                val zdApp = context.requireZDApp()
                zdApp.settingsRepository.themeFlow().collect { mode ->
                    isDarkMode = when (mode) {
                        // The configuration is read only when the theme flow emits, so a system
                        // night-mode change alone does not update the flag.
                        ZDSettingsThemeMode.Device -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        ZDSettingsThemeMode.Light -> false
                        ZDSettingsThemeMode.Dark -> true
                    }
                }
            }
        }

        // Creates a new handler on each access, as configProvider and errorHandler also do.
        override val alertHandler: MessageView get() = ZDAppAlertHandler()

        override val authProvider: AuthProvider get() = this@ZDNetworkServiceFactory._authProvider

        override fun getCommonHeaders(headersMap: Map<String, String>): Map<Any, Any> {
            return AuthContextDefaults.getCommonHeaders(headersMap)
        }

        override val configProvider: ConfigProvider get() = ZDAppConfigProvider(context)

        override val encryptionHandler: EncryptionHandler get() = this@ZDNetworkServiceFactory._encryptionHandler

        override val errorHandler: ErrorHandler2 get() = ZDAppErrorHandler()

        // Goes through the auth provider, which was given the resolver's host lambda.
        override fun getHostName(isPublic: Boolean): String = authProvider.getHostName(isPublic)

        override fun getProductDomain(): String = authProvider.getAppDomain()

        override suspend fun getServiceHeaders(
            headersMap: Map<String, String>
        ): Map<Any, Any> = AuthContextDefaults.getServiceHeaders(this, headersMap)

        override fun isNightMode(): Boolean = isDarkMode

    }

    val kmpService: AuthContext
        get() = zdkmpService
}

/** Fallback user id when the SSO kit's user details have no parseable id. */
const val DEV_USER_ID_FALLBACK: Long = 1L

/**
 * On-premise targets use the on-premise SSO kit. A missing user, a missing zuid or a non-numeric
 * zuid all give 1.
 */
fun resolveCurrentUserId(targetType: TargetType, ssoKitProvider: ZDSSOKitProvider): Long {
    ssoKitProvider.getSSOKit(targetType.isOnPremise()).getUserDetails()?.zuid?.toLongOrNull()?.let { return it }
    return DEV_USER_ID_FALLBACK
}

/** Clears the on-premise build number in both request utils and the session. */
fun clearOnPremiseServerBuildNumber() {
    OnPremiseRequestUtil.buildNumber = ""
    com.zoho.dashboards.common.OnPremiseRequestUtil.buildNumber = ""
    SessionHelperFunctions.buildNumber = ""
}

/** Records the on-premise build number in both request utils and the session. */
fun recordOnPremiseServerBuildNumber(buildNumber: String) {
    OnPremiseRequestUtil.buildNumber = buildNumber
    com.zoho.dashboards.common.OnPremiseRequestUtil.buildNumber = buildNumber
    SessionHelperFunctions.buildNumber = buildNumber
}

/**
 * Restores the on-premise build number from common session prefs when [OnPremiseRequestUtil] is empty.
 */
fun restoreOnPremiseServerBuildNumber() {
    // Fills in the value only when the in-memory value is empty. The session value is the source,
    // so it is not written back.
    if (OnPremiseRequestUtil.buildNumber.isNotEmpty()) return
    val persisted = SessionHelperFunctions.buildNumber
    if (persisted.isEmpty()) return
    OnPremiseRequestUtil.buildNumber = persisted
    com.zoho.dashboards.common.OnPremiseRequestUtil.buildNumber = persisted
}

/** Resolves the API base URL used for network for this application. */
fun resolveBaseUrlForApplication(
    context: Context,
    ssoKitProvider: ZDSSOKitProvider,
    targetType: TargetType,
    whiteLabelDomainUrl: String? = null,
): String {
    // Unknown package names fall back to Edition.ZA.
    val edition: Edition = when (context.packageName) {
        "com.zoho.reports" -> Edition.ZA
        "com.manageengine.analyticsplus" -> Edition.MEAP
        "com.zoho.zadashboards" -> Edition.ZAD
        "com.zoho.aplusdashboards" -> Edition.MEAPD
        else -> Edition.ZA
    }
    // A fresh resolver is made on each call, so this never shares a factory's cached domain.
    return ZDDashboardUrlResolver(edition, targetType, whiteLabelDomainUrl)
        .resolveBaseUrl(ssoKitProvider)
}
