package com.zoho.dashboards.zdapp.di

import android.app.Application
import android.content.Intent
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BuildType
import com.zoho.dashboards.common.CustomTrustManager
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.auth.clearDataAndNotify
import com.zoho.dashboards.zdapp.di.network.restoreOnPremiseServerBuildNumber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppMeta
import unnamed.AppticsFeatureProvider
import com.zoho.zdcommon.APITrackingConstants as AppticsKey
import unnamed.BuildConfigData
import unnamed.DataCenter
import unnamed.EncryptionHandler
import unnamed.SsoError
import unnamed.Feature
import unnamed.FeatureItem
import unnamed.FeatureSupport
import unnamed.ScreenType
import unnamed.SsoCallback
import unnamed.SsoService
import unnamed.AppticsFeatureController
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.ViewKind
import unnamed.Edition as ZDAppEdition
import timber.log.Timber

object LegacyProvider {

    private const val LOG_TAG = "LegacyProvider"

    /**
     * Volatile so a provider set on one thread is seen by `isOrgOperationRestricted` calls on
     * others.
     */
    @Volatile
    internal var orgOperationRestrictionProvider: ((orgId: String, operation: String) -> Boolean)? = null

    fun setEncryptionHandler(handler: EncryptionHandler) {
        ZDAppSetup.encryptionHandler = handler
    }

    fun syncOnPremiseHost(host: String?) {
        // A null host is stored as the same empty string in all three globals.
        val resolved = host.orEmpty()
        SessionHelperFunctions.lastOnPermiseHost = resolved
        SessionHelperFunctions.onPermiseHost = resolved
        CustomTrustManager.setOnPremiseHost(resolved)
        // Runs only after all three globals hold the new host.
        restoreOnPremiseServerBuildNumber()
    }

    fun syncTargetType(targetType: TargetType) {
        AppProperties.setTargetType(targetType.toLegacyTargetType())
    }

    fun syncTheme(isDark: Boolean) {
        // LiveData notifies observers even for an equal value, so the check avoids redundant theme
        // updates. `setValue` must be called on the main thread.
        if (AppProperties.nightModeLiveData.value != isDark) {
            AppProperties.nightModeLiveData.value = isDark
        }
    }

    /**
     * Builds the sign-out listener: signs the user out of the SSO kit and then hands over to
     * [onSignedOut] (by default clears the app's data and relaunches through the host launcher).
     * A failed SSO sign-out reports `false` to the completion handler.
     */
    internal fun createSignOutListener(
        application: Application,
        ssoKitProvider: ZDSSOKitProvider,
        onSignedOut: (Application, (Boolean) -> Unit) -> Unit = LegacyProvider::clearAndLaunchAfterSignOut,
    ): ((Boolean) -> Unit) -> Unit = { completionHandler ->
        signOutSsoUser(ssoKitProvider, onSignedOut, application, completionHandler)
    }

    /** Signs out of the active SSO kit, forwarding only the caller's completion flag. */
    private fun signOutSsoUser(
        ssoKitProvider: ZDSSOKitProvider,
        onSignedOut: (Application, (Boolean) -> Unit) -> Unit,
        application: Application,
        completionHandler: (Boolean) -> Unit,
    ) {
        val ssoKit = resolveSignOutSsoKit(ssoKitProvider)
        ssoKit.signOutUser(object : SsoCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                onSignedOut(application, completionHandler)
            }

            // On SSO failure `onSignedOut` never runs, so local data is kept and there is no
            // relaunch.
            override fun onError(error: SsoError) {
                completionHandler(false)
            }
        })
    }

    /**
     * Uses the cloud SSO kit (`false` = not on-premise) when it reports a signed-in user,
     * otherwise falls back to the on-premise SSO kit.
     */
    private fun resolveSignOutSsoKit(ssoKitProvider: ZDSSOKitProvider): SsoService {
        val preferred = ssoKitProvider.getSSOKit(false)
        // The cloud kit wins only when it has a signed-in user. If neither kit has one, the
        // on-premise kit is still asked to sign out.
        if (preferred.isUserSignedIn()) return preferred
        return ssoKitProvider.getSSOKit(true)
    }

    /**
     * Clears the app's cached data in the background and, when the clear reports a performed
     * logout, relaunches through the host launcher on the main thread. [completionHandler]
     * receives whether the logout was performed, or `false` when the cleanup fails.
     */
    private fun clearAndLaunchAfterSignOut(application: Application, completionHandler: (Boolean) -> Unit) {
        // Any throw inside the launched block, including from `requireZDApp`, ends here and
        // reports `false`. In that case the completion handler runs on the failing IO thread, not
        // on Main.
        val crashHandler = CoroutineExceptionHandler { _, throwable ->
            val message = "sign-out cleanup failed: ${throwable.message}"
            Timber.tag(LOG_TAG)
            Timber.e(message)
            completionHandler(false)
        }
        // A fresh scope per sign-out, tied to no lifecycle, so the cleanup keeps running after the
        // caller's screen is gone.
        val signOutScope = CoroutineScope(Dispatchers.IO + crashHandler)
        signOutScope.launch {
            var isLogoutPerformed = false
            val host = application.requireZDApp()
            // The flag stays false unless the callback reports true before the switch to Main, so
            // a silent clear means no relaunch and a `false` completion.
            clearDataAndNotify(host) { isLogoutPerformed = it }
            withContext(Dispatchers.Main) {
                if (isLogoutPerformed) {
                    val intent = Intent().apply {
                        // The target is named by string, so renaming or moving the launcher
                        // activity is not caught at compile time.
                        setClassName(application, "com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity")
                        // Starting an activity from an Application context requires NEW_TASK.
                        // CLEAR_TASK drops the existing back stack so signed-in screens can't be
                        // returned to.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    application.startActivity(intent)
                }
                completionHandler(isLogoutPerformed)
            }
        }
    }

    /**
     * Resolves the host app's display label and launcher icon for [AppMeta], falling back to the
     * host's splash logo when the app has no icon.
     */
    private fun Application.toAppMeta(): AppMeta {
        val label = applicationInfo.loadLabel(packageManager).toString()
        // A zero icon id means the app declares no icon.
        val iconRes = applicationInfo.icon.takeIf { it != 0 } ?: this.requireZDApp().splashLogoRes
        return AppMeta(label, iconRes)
    }

    /** Maps a contract [FeatureItem] to its :zdapp [Feature], or null for features it has no counterpart for. */
    internal fun FeatureItem.toKmpFeature(): Feature? = when (this) {
        FeatureItem.Insights -> Feature.Insights
        FeatureItem.ReportsTab -> Feature.Report
        FeatureItem.PEPNS -> Feature.PEPNS
        // A null result makes `isSupported` answer true for this feature.
        FeatureItem.ReportSave -> null
        FeatureItem.OnPremise -> Feature.OnPremise
        FeatureItem.Gallery -> Feature.Gallery
        FeatureItem.Export -> Feature.Export
        FeatureItem.ListTypeSelection -> Feature.ListTypeSelection
        FeatureItem.Notification -> Feature.Notification
        FeatureItem.PushNotification -> Feature.PushNotification
        FeatureItem.SharedTab -> Feature.SharedTab
        FeatureItem.FoldersTab -> Feature.FoldersTab
        FeatureItem.WebLayouts, FeatureItem.WhatsNewCard, FeatureItem.MapDataLabel -> null
        FeatureItem.CloseAccount -> Feature.CloseAccount
        FeatureItem.SwitchAccount -> Feature.SwitchAccount
        FeatureItem.ProfileIcon -> Feature.ProfileIcon
        FeatureItem.Webview -> Feature.Webview
        FeatureItem.Forecast -> Feature.Forecast
        FeatureItem.Trendline -> Feature.Trendline
        FeatureItem.Anomaly -> Feature.Anomaly
        FeatureItem.FolderOperation -> Feature.FolderOperation
        FeatureItem.Share -> Feature.Share
        FeatureItem.Comments -> Feature.Comments
        FeatureItem.VUD -> Feature.VUD
        FeatureItem.AskZia -> Feature.AskZia
    }

    /** Maps a contract [ViewKind] to its :zdapp [ScreenType]. */
    internal fun ViewKind?.toKmpView(): ScreenType? = when (this) {
        ViewKind.Workspace -> ScreenType.Home
        ViewKind.Dashboard -> ScreenType.Dashboard
        ViewKind.Report -> ScreenType.Report
        null -> null
    }

    /** Maps [ZDAppEdition] to the base app's [BuildType] for `AppDelegate.initialize`. */
    private fun ZDAppEdition.toLegacyBuildType(): BuildType = when (this) {
        ZDAppEdition.ZA -> BuildType.ZA
        ZDAppEdition.ZAD -> BuildType.ZAD
        ZDAppEdition.ZD -> BuildType.ZD
        ZDAppEdition.WL -> BuildType.WL
        ZDAppEdition.MEAP -> BuildType.MEAP
        ZDAppEdition.MEAPD -> BuildType.MEAPD
    }

    /** Maps [TargetType] to the base app's [DataCenter]. */
    internal fun TargetType.toLegacyTargetType(): DataCenter = when (this) {
        TargetType.IDC -> DataCenter.IDC
        TargetType.PreIDC -> DataCenter.PreIDC
        TargetType.Local -> DataCenter.Local
        TargetType.Csez -> DataCenter.Csez
        TargetType.WL -> DataCenter.WL
        TargetType.OnPremise -> DataCenter.OnPremise
    }

    /**
     * Builds the base app's [AppticsFeatureProvider] that routes [isSupported],
     * [isOrgOperationRestricted], the target type and [getSSOImplementation] to the supplied
     * [featureContract], [targetTypeProvider] and [ssoKitProvider].
     */
    internal fun createFeatureProvider(
        featureContract: FeatureSupport,
        targetTypeProvider: () -> TargetType,
        ssoKitProvider: ZDSSOKitProvider,
        appticsImpl: AppticsFeatureController?
    ): AppticsFeatureProvider {
        return object : AppticsFeatureProvider {
            override fun getAppticsImpl(): AppticsFeatureController? = appticsImpl

            /**
             * Apptics initialisation is a no-op in this provider.
             */
            override fun initializeApptics() {}
            fun initializeAskzia() {}

            override fun getSSOImplementation(isOnpremise: Boolean): SsoService =
                ssoKitProvider.getSSOKit(isOnpremise)

            override fun getTargetType(): DataCenter? = targetTypeProvider().toLegacyTargetType()

            override fun isOrgOperationRestricted(orgId: String, operation: String): Boolean =
                orgOperationRestrictionProvider?.invoke(orgId, operation) ?: false

            fun getMoreOption() {}

            override fun isSupported(view: ViewKind?, feature: FeatureItem): Boolean =
                feature.toKmpFeature()?.let { featureContract.isSupported(it, view.toKmpView()) } ?: true

            /**
             * Every Apptics key reads as 0.
             */
            override fun getAppticsStringValue(key: AppticsKey): Long = 0L
        }
    }

    /**
     * Primes the base app's global state (`AppDelegate` + `SessionHelperFunctions`) from the
     * host [application]: build type, app metadata, the feature provider, the sign-out listener
     * (signs out of SSO, clears account data and relaunches through the host launcher) and the
     * on-premise host.
     */
    fun init(
        application: Application,
        featureContract: FeatureSupport,
        targetTypeProvider: () -> TargetType,
        ssoKitProvider: ZDSSOKitProvider,
        appVariant: ZDAppEdition,
        configData: BuildConfigData,
        appticsImpl: AppticsFeatureController?,
        getOnPremiseHost: () -> String?,
    ) {
        val buildType = appVariant.toLegacyBuildType()
        val metadata = application.toAppMeta()
        val featureProvider = createFeatureProvider(
            featureContract = featureContract,
            targetTypeProvider = targetTypeProvider,
            ssoKitProvider = ssoKitProvider,
            appticsImpl = appticsImpl,
        )
        AppDelegate.initialize(application, featureProvider, configData, buildType, metadata)
        // The base app's own database (the legacy screens' layouts and reports), which its start opened.
        DashboardDataManager.initializeUserDataBase(application)
        SessionHelperFunctions.signOutListener = createSignOutListener(application, ssoKitProvider)
        // Prime the on-premise host globals with the value available now.
        syncOnPremiseHost(getOnPremiseHost())
    }
}
