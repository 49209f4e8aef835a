/*
 * Drives the launcher screen: onCreate holds the splash screen while ZDLauncherViewModel asks,
 * passes it the intent's deep link and notification flag, starts session routing and renders
 * ZDLauncherScreen from its state. Effects are collected only while the activity is started, then
 * dispatched to cloud sign-in, on-premise sign-in, an account switch or a browser handoff. Cloud
 * sign-in and sign-up both end by saving the Cloud target, refreshing data services, awaiting
 * startup and switching to the active zuid. On-premise sign-in saves its session and reports
 * completion directly.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.dashboards.zdapp.R
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.auth.ZDAuthChecker
import com.zoho.dashboards.zdapp.auth.ZDLoginRedirectState
import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import com.zoho.dashboards.zdapp.auth.resolveActiveUserDetails
import com.zoho.dashboards.zdapp.auth.resolveActiveUserDetailsAfterRefresh
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.di.network.OnPremiseRequestUtil
import com.zoho.dashboards.zdapp.di.network.restoreOnPremiseServerBuildNumber
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkDomain
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDServiceViewInfoResolver
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDServiceWorkspaceOrgResolver
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdapp.push.ZDPushPermissionCoordinator
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.Edition
import unnamed.SsoCallback
import unnamed.SsoError
import unnamed.SsoService
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.ZDService
import unnamed.GeoChartHelpers.logError

/**
 * A launcher session can resume only when a data session is registered and exactly one of
 * cloud sign-in or on-premise sign-in (with saved credentials) is active.
 */
internal fun canResumeLauncherSession(
    cloudSignedIn: Boolean,
    onPremiseSignedIn: Boolean,
    hasOnPremiseCredentials: Boolean,
    isDataSessionRegistered: Boolean,
): Boolean = isDataSessionRegistered && (cloudSignedIn xor (onPremiseSignedIn && hasOnPremiseCredentials))

class ZDLauncherActivity : ZDBaseActivity() {

    // Created on first access rather than at construction. The sign-in callbacks save the last
    // login target through it.
    internal val launcherLoginTargetStore: ZDLauncherLoginTargetStore by lazy {
        ZDLauncherLoginTargetStore(this)
    }

    // The login completion paths call its requestThenRegister after the Apptics user update.
    internal val pushPermissionCoordinator = ZDPushPermissionCoordinator(this)
    // Built once on first access, so the app variant is read only then. The same list is passed to
    // every recomposition.
    private val carouselSlides: List<LoginCarouselSlideData> by lazy {
        buildList {
            add(
                LoginCarouselSlideData(
                    R.string.zd_carousel_title_1,
                    R.string.zd_carousel_desc_1,
                    R.drawable.zd_carousel_img_1
                )
            )
            add(
                LoginCarouselSlideData(
                    R.string.zd_carousel_title_2,
                    R.string.zd_carousel_desc_2,
                    R.drawable.zd_carousel_img_2
                )
            )
            // The ZAD variant only shows the first two slides.
            if (ZDAppDataServicesRegistrar.currentAppVariant != Edition.ZAD) {
                add(
                    LoginCarouselSlideData(
                        R.string.zd_carousel_title_3,
                        R.string.zd_carousel_desc_3,
                        R.drawable.zd_carousel_img_3
                    )
                )
                add(
                    LoginCarouselSlideData(
                        R.string.zd_carousel_title_4,
                        R.string.zd_carousel_desc_4,
                        R.drawable.zd_carousel_img_4
                    )
                )
            }
        }
    }
    // Compose state, so the screen recomposes when the header fetch finishes. It stays empty until
    // then and after a failed fetch.
    private var avatarHeaders: Map<String, String> by mutableStateOf(emptyMap())

    override val checkWhatsNewOnEntry: Boolean = false

    // Assigned in onCreate before anything reads it. Reading it earlier throws
    // UninitializedPropertyAccessException.
    internal lateinit var launcherViewModel: ZDLauncherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the AndroidX splash screen API requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        val app = requireZDApp()
        val platform = createLauncherPlatform(app)
        // ViewModelProvider reuses an existing view model across configuration changes, so these
        // factory arguments apply only on first creation. The domain check maps links through
        // transformURL and keeps the link unchanged when that returns null.
        val viewModel = ViewModelProvider(
            this,
            ZDLauncherViewModel.factory(
                platform,
                { scope -> ZDService.homeDataManager(scope) },
                ZDServiceWorkspaceOrgResolver(),
                { url ->
                    ZDDeepLinkDomain.isSameDomain(url) { link ->
                        app.ssoKitProvider.getSSOKit().transformURL(link) ?: link
                    }
                },
                ZDServiceViewInfoResolver()
            )
        )[ZDLauncherViewModel::class.java]
        launcherViewModel = viewModel
        // The splash stays up as long as shouldKeepSplashOnScreen returns true.
        splashScreen.setKeepOnScreenCondition(viewModel::shouldKeepSplashOnScreen)
        // Both captures need launcherViewModel assigned above. onNewIntent repeats them for later
        // intents.
        captureDeepLink(intent)
        captureNotificationTap(intent)
        // Routes the session once startup is ready (ZDLauncherActivityOnCreate4).
        lifecycle.coroutineScope.launch { ZDLauncherActivityOnCreate4(app, this@ZDLauncherActivity)(this) }
        lifecycle.coroutineScope.launch {
            updateAppticsUser(app)
        }
        val avatarUrl = ZDUserAvatarHelper.resolveCurrentUserAvatarUrl(app)
        lifecycle.coroutineScope.launch {
            // Cancellation is rethrown so destroying the activity stops the fetch. Other failures
            // are only logged. A null result becomes an empty map.
            try {
                avatarHeaders = ZDUserAvatarHelper.fetchAuthHeaders(app).orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.tag(LOG_TAG)
                AppLogger.log("fetchAvatarHeaders failed: ${e.message}")
            }
        }
        lifecycle.coroutineScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to STARTED, so no effect is handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launcherViewModel.effects.collect { effect -> handleEffect(effect) }
            }
        }
        setEdgeToEdgeContent({
            val launcherState by launcherViewModel.state.collectAsState()
            // Only forced while no account switch is in progress; otherwise left to the default.
            when (val state = launcherState) {
                is ZDLauncherState.ShowSwitchAccount -> null
                is ZDLauncherState.LoginInProgress -> if (state.switchAccountState == null) true else null
                else -> true
            }
        }) {
            // The content collects the state flow separately from the edge-to-edge lambda. The
            // trailing lambda renders ZDOnPremiseScreen for the on-premise state.
            val launcherState by launcherViewModel.state.collectAsState()
            ZDLauncherScreen(
                launcherState,
                carouselSlides,
                app.splashLogoRes,
                avatarUrl,
                avatarHeaders,
                ::navigateToHome,
                ::navigateToNotifications,
                ::navigateToWorkspace,
                ::navigateToDashboard,
                ::navigateToReport,
                launcherViewModel::requestCloudLogin,
                ::openSignUpFlow,
                launcherViewModel::showOnPremiseLogin,
                ::openSampleGallery,
                { item -> launcherViewModel.selectSwitchAccount(item.id) }
            ) { onPremiseState ->
                ZDOnPremiseScreen(
                    onPremiseState,
                    launcherViewModel::onOnPremiseTabChanged,
                    launcherViewModel::onOnPremiseServerUrlChanged,
                    launcherViewModel::onOnPremiseHostNameChanged,
                    launcherViewModel::onOnPremisePortChanged,
                    launcherViewModel::connectOnPremise,
                    launcherViewModel::onDismissOnPremiseError,
                    launcherViewModel::onSslConsentGranted,
                    launcherViewModel::onSslConsentDismissed,
                    launcherViewModel::showCloudLogin,
                    ::openSampleGallery
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the launch intent.
        setIntent(intent)
        captureDeepLink(intent)
        captureNotificationTap(intent)
    }

    private fun captureDeepLink(intent: Intent?) {
        // A null intent, or one without data, sends a null URL and host with no segments. Example:
        // path /workspace/12 gives segments [workspace, 12].
        val data = intent?.data
        launcherViewModel.acceptDeepLink(
            data?.toString(),
            data?.host,
            data?.pathSegments ?: emptyList()
        )
    }

    private fun captureNotificationTap(intent: Intent?) {
        // True only when the intent exists and carries isFromNotification set to true. A missing
        // intent or extra gives false.
        launcherViewModel.acceptNotificationTap(
            intent?.getBooleanExtra("isFromNotification", false) == true
        )
    }

    private fun createLauncherPlatform(app: ZDAppHost): ZDLauncherPlatform =
        ZDLauncherPlatformImpl(this, app, applicationContext)

    internal fun createAuthChecker(app: ZDAppHost): ZDAuthCheckerProtocol {
        // Returns a new checker over the app's SSO kit provider on every call.
        return ZDAuthChecker(app.ssoKitProvider)
    }

    internal fun handleEffect(effect: ZDLauncherEffect) {
        // ZDLauncherEffect is sealed, so adding a subclass requires a new branch here.
        when (effect) {
            ZDLauncherEffect.OpenCloudLogin -> openCloudLoginFlow()
            is ZDLauncherEffect.OpenOnPremiseLogin -> openOnPremiseLoginFlow(effect.auth)
            is ZDLauncherEffect.SwitchAccount -> switchToAccount(effect.accountId)
            is ZDLauncherEffect.OpenDeepLinkInBrowser -> openDeepLinkInBrowser(effect.uri)
        }
    }

    // Each navigate method hands off to ZDAppNavigator and then finishes the launcher, so back
    // does not return to it.
    internal fun navigateToDashboard(workspaceId: Long, orgId: Long, dashboardId: Long) {
        ZDAppNavigator.navigateToDashboard(this, workspaceId, orgId, dashboardId)
        finish()
    }

    internal fun navigateToHome() {
        ZDAppNavigator.navigateToHome(this)
        finish()
    }

    internal fun navigateToNotifications() {
        ZDAppNavigator.navigateToHome(this, true)
        finish()
    }

    internal fun navigateToReport(workspaceId: Long, orgId: Long, reportId: Long) {
        ZDAppNavigator.navigateToReport(this, workspaceId, orgId, reportId)
        finish()
    }

    internal fun navigateToWorkspace(workspaceId: Long, orgId: Long) {
        ZDAppNavigator.navigateToWorkspace(this, workspaceId, orgId)
        finish()
    }

    // Does not finish, so the launcher stays below the sample gallery.
    internal fun openSampleGallery() {
        ZDAppNavigator.navigateToSampleGallery(this)
    }

    // Sign-up errors are ignored and the view model is not told. On success, whatever the returned
    // flag, the Cloud target is saved and data services refreshed. After startup, the active
    // user's zuid is switched to.
    internal fun openSignUpFlow() {
        val ssoKit = requireZDApp().ssoKitProvider.getSSOKit()
        ssoKit.openSignUpView(
            this,
            object : SsoCallback<Boolean> {
                override fun onError(error: SsoError) = Unit

                override fun onSuccess(data: Boolean) {
                    launcherLoginTargetStore.save(ZDLauncherLastLoginTarget.Cloud)
                    val app = this@ZDLauncherActivity.requireZDApp()
                    app.ssoKitProvider.refreshDataServices()
                    lifecycleScope.launch {
                        app.awaitStartupReady()
                        val ownerZuid = resolveActiveUserDetailsAfterRefresh(app)?.zuid
                            ?: return@launch
                        switchToAccount(ownerZuid)
                    }
                }
            }
        )
    }

    private fun openCloudLoginFlow() {
        val ssoKit = requireZDApp().ssoKitProvider.getSSOKit()
        // Cloud sign-in opens with the login flag false and passes false to openSignInView. The
        // on-premise flow passes true for both.
        ZDLoginRedirectState.setLoginInProgress(false)
        ssoKit.openSignInView(
            this,
            false,
            object : SsoCallback<Boolean> {
                override fun onError(error: SsoError) {
                    // The failure is shown as a short toast and reported to the view model as the
                    // same launcher error.
                    val launcherError = error.toCloudLoginError()
                    Toast.makeText(
                        this@ZDLauncherActivity,
                        launcherError.toDisplayMessage(this@ZDLauncherActivity),
                        Toast.LENGTH_SHORT
                    ).show()
                    launcherViewModel.onLoginFailed(launcherError)
                }

                override fun onSuccess(data: Boolean) {
                    // A false result counts as a dismissal: nothing is saved or refreshed.
                    if (!data) {
                        launcherViewModel.onLoginDismissed()
                        return
                    }
                    launcherLoginTargetStore.save(ZDLauncherLastLoginTarget.Cloud)
                    val app = this@ZDLauncherActivity.requireZDApp()
                    app.ssoKitProvider.refreshDataServices()
                    lifecycleScope.launch {
                        app.awaitStartupReady()
                        // A null user or zuid after refresh ends the coroutine without switching
                        // and leaves the view model unchanged.
                        val ownerZuid = resolveActiveUserDetailsAfterRefresh(app)?.zuid
                            ?: return@launch
                        switchToAccount(ownerZuid)
                    }
                }
            }
        )
    }

    private fun openDeepLinkInBrowser(uri: String) {
        val parsedUri = Uri.parse(uri)
        // Chrome first, then any app that handles the browser category.
        val browserIntents = arrayOf(
            Intent(Intent.ACTION_VIEW, parsedUri).setPackage("com.android.chrome"),
            Intent(Intent.ACTION_VIEW, parsedUri).apply {
                // The selector targets a main activity in the browser category, so any installed
                // browser can receive the view intent.
                selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            }
        )
        // The first intent that starts without ActivityNotFoundException wins, and the launcher
        // finishes. If an intent has no target, the next one is tried.
        for (browserIntent in browserIntents) {
            try {
                startActivity(browserIntent)
                finish()
                return
            } catch (_: ActivityNotFoundException) {
            }
        }
        // Reached only when neither intent could start. The launcher still finishes after the
        // toast.
        AppLogger.tag(LOG_TAG)
        AppLogger.log("No browser available for App Link handoff")
        Toast.makeText(this, getString(R.string.zd_launcher_generic_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun openOnPremiseLoginFlow(auth: ZDLauncherOnPremiseAuthModal) {
        // The on-premise kit is initialized with the auth's client id, secret, IAM URL and scopes
        // before the flag is set and the sign-in view opens.
        lifecycle.coroutineScope.launch {
            val app = requireZDApp()
            val ssoKit = app.ssoKitProvider.getSSOKit(true)
            ssoKit.initializeSSO(
                auth.clientId,
                auth.clientSecret,
                auth.iamUrl,
                auth.scopes
            )
            ZDLoginRedirectState.setLoginInProgress(true)
            ssoKit.openSignInView(
                this@ZDLauncherActivity,
                true,
                object : SsoCallback<Boolean> {
                    override fun onError(error: SsoError) {
                        // No toast is shown here. The SSO error goes through the same cloud error
                        // mapping.
                        ZDLoginRedirectState.setLoginInProgress(false)
                        launcherViewModel.onLoginFailed(error.toCloudLoginError())
                    }

                    override fun onSuccess(data: Boolean) {
                        // Cleared before the result check, so both success and dismissal reset it.
                        ZDLoginRedirectState.setLoginInProgress(false)
                        if (!data) {
                            launcherViewModel.onLoginDismissed()
                            return
                        }
                        // On success the session and target are saved and services are refreshed.
                        // Unlike the cloud flow, no account switch follows here.
                        app.onPremiseSession.save(auth.serverUrl, auth.clientId, auth.clientSecret)
                        launcherLoginTargetStore.save(ZDLauncherLastLoginTarget.OnPremise)
                        app.ssoKitProvider.refreshDataServices()
                        launcherViewModel.onLoginCompleted()
                    }
                }
            )
        }
    }

    private fun switchToAccount(accountId: String) {
        val app = requireZDApp()
        // Always uses the cloud kit. The four-argument call below resolves to the top-level
        // switchToAccount, not to this member.
        val ssoKit = app.ssoKitProvider.getSSOKit(false)
        lifecycle.coroutineScope.launch {
            // Switches the user, rebuilds the data services for that user and restarts the
            // launcher (SwitchToAccount.kt, ZDAccountSwitchCoordinator).
            switchToAccount(app, ssoKit, accountId, this@ZDLauncherActivity)
        }
    }

    private suspend fun persistedOnPremiseBuildNumber(app: ZDAppHost): String {
        // With no legacy preferences name there is nothing to read, so an empty string is
        // returned.
        val legacyUpgradePreferencesName = app.legacyUpgradePreferencesName ?: return ""
        val applicationContext = applicationContext
        // Reads on the IO dispatcher. Exceptions from the reader are not caught here.
        return withContext(Dispatchers.IO) {
            ZDOnPremiseBuildNumberReader(applicationContext, legacyUpgradePreferencesName).read()
        }
    }

    // Example: if the number restored into OnPremiseRequestUtil is empty and a stored one exists,
    // the stored one is used. If both are empty, an empty string reaches onPremiseOAuthScopes.
    internal suspend fun onPremiseEnhancementScopes(app: ZDAppHost): String {
        restoreOnPremiseServerBuildNumber()
        var buildNumber = OnPremiseRequestUtil.buildNumber
        if (buildNumber.isEmpty()) {
            buildNumber = persistedOnPremiseBuildNumber(app)
        }
        return ZDOnPremiseSession.onPremiseOAuthScopes(buildNumber)
    }

    internal suspend fun awaitScopeEnhancement(
        ssoKit: SsoService,
        scopes: String?
    ): ZDScopeEnhancementResult =
        suspendCancellableCoroutine { continuation ->
            // The cloud kit checks its own configured scopes; only on-premise passes scopes.
            ssoKit.checkAndEnhanceScope(scopes.orEmpty(), ScopeEnhancementCallback(continuation))
        }

    internal fun resolveAppVersionName(): String =
        runCatching { packageManager.getPackageInfo(packageName, 0).versionName ?: "" }.getOrDefault("")

    private fun resolveCurrentZuid(app: ZDAppHost): String? {
        return resolveActiveUserDetails(app)?.zuid
    }

    internal suspend fun resolveSessionSnapshot(app: ZDAppHost): ZDLauncherSessionSnapshot {
        // Waits for startup before touching either kit. Example: both kits signed in, an
        // on-premise session saved and services registered gives canResume false, because the xor
        // fails. targetType is still OnPremise, because that check comes first. Cloud alone,
        // registered, gives canResume true and the environment's target type.
        app.awaitStartupReady()
        val cloudSsoKit = app.ssoKitProvider.getSSOKit(false)
        val onPremiseSsoKit = app.ssoKitProvider.getSSOKit(true)
        val cloudSignedIn = cloudSsoKit.isUserSignedIn()
        val onPremiseSignedIn = onPremiseSsoKit.isUserSignedIn()
        val hasSession = app.onPremiseSession.hasSession
        val canResume = canResumeLauncherSession(
            cloudSignedIn,
            onPremiseSignedIn,
            hasSession,
            ZDAppDataServicesRegistrar.isRegistered
        )
        // Accounts come from the cloud kit only, even when the on-premise kit is signed in.
        val switchAccountState = resolveSwitchAccountState(app)
        val currentZuid = resolveCurrentZuid(app)
        val targetType: TargetType? = if (onPremiseSignedIn && hasSession) {
            TargetType.OnPremise
        } else if (cloudSignedIn) {
            app.environmentContract.targetType
        } else {
            null
        }
        return ZDLauncherSessionSnapshot(canResume, switchAccountState, currentZuid, targetType)
    }

    private fun resolveSwitchAccountState(app: ZDAppHost): ZDLauncherSwitchAccountState {
        // A null user list becomes empty, null entries are dropped, and a missing current user
        // gives an empty zuid. A RuntimeException is logged and replaced by a default state.
        return try {
            val ssoKit = app.ssoKitProvider.getSSOKit(false)
            val accounts = ssoKit.getUsersList()
                ?.filterNotNull()
                ?.map { user -> ZDLauncherAccountModal(user.zuid, user.displayName, user.email) }
                ?: emptyList()
            val currentZuid = ssoKit.getUserDetails()?.zuid ?: ""
            ZDLauncherSwitchAccountState(accounts, currentZuid, true)
        } catch (e: RuntimeException) {
            logError(e, LOG_TAG, "resolveSwitchAccountState failed")
            ZDLauncherSwitchAccountState()
        }
    }

    // With no email, or no analytics contract or Apptics implementation, nothing is updated. It
    // runs in onCreate and again on the login completion paths.
    internal suspend fun updateAppticsUser(app: ZDAppHost) {
        val userDetails = resolveActiveUserDetailsAfterRefresh(app)
        val email = userDetails?.email
        if (email != null) {
            app.analyticsContract?.appticsImpl?.updateUserKey(email)
        }
    }

    private companion object {
        const val LOG_TAG = "ZDLauncherActivity"
    }
}
