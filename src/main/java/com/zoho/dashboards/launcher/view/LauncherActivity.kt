/*
 * Decides the first screen the app shows and routes to it. onCreate waits for the
 * notification-permission step, then passes the launch intent to onNewIntent, which picks one of
 * three paths: open home straight away for a notification, run the full sign-in chain, or resolve
 * a deep link. The sign-in chain runs validateUserSession, then loginSuccessful and
 * checkAndEnhanceScope, then loads the app config and, when allowed, org details, and finally
 * either loadDeeplink or retrieveData, whose workspace list emission opens the home view. Deep
 * links are parsed into workspace, dashboard or view ids kept in shared fields, and these fields
 * are read later when loadActivity builds the target intent. Failures replace the screen with an
 * error template that can retry the view lookup.
 */
package com.zoho.dashboards.launcher.view

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.OnPremiseRequestUtil
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.setColor
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.databinding.ActivityLauncherBinding
import com.zoho.dashboards.databinding.ErrorTemplateBinding
import com.zoho.dashboards.home.views.HomeViewActivity
import com.zoho.dashboards.launcher.view.presenter.LauncherPresenter
import com.zoho.dashboards.notifications.utils.PushNotificationService
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcommon.logs.DashboardLogger
import me.pushy.sdk.Pushy

class LauncherActivity : BaseActivity() {

    /**
     * Assigned only on the sign-in path of onNewIntent, so setupObservers, checkAndEnhanceScope,
     * retrieveData and showHomeView must run after that assignment.
     */
    lateinit var presenter: LauncherPresenter
    /**
     * Taken from the intent's data URI, or parsed from the "deepLinkData" string extra. If it is
     * still non-null after sign-in, loadDeeplink runs instead of retrieveData.
     */
    private var deepLinkData: Uri? = null
    lateinit var binding: ActivityLauncherBinding
    /**
     * Filled either from the deep link path or from the fetched view info, then sent as the
     * "workspaceId" extra.
     */
    var workspaceID: Long? = null
    /**
     * Used only for "Tab" views, where the parent dashboard is opened instead of the tab itself.
     */
    private var parentViewId: Long? = null
    /**
     * Reset at each getData call; the error screen's refresh button reads it again to retry the
     * lookup.
     */
    private var viewId: Long? = null
    var viewName: String? = null
    /**
     * Set by getErrorLayout so that onBackPressed restarts the launcher instead of just leaving.
     */
    var isErrorPage: Boolean = false
    /**
     * Notification payload that is forwarded to HomeViewActivity; an empty string means the launch
     * did not come from a notification.
     */
    var notificationData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDefaultProductSettings()
        supportActionBar?.hide()
        // Routing waits for the permission callback, so the launch intent is handled only after
        // the notification permission dialog has resolved.
        requestNotificationPermission {
            onNewIntent(intent)
        }
    }

    private fun setDefaultProductSettings() {
        // Writes the preference only the first time; later launches see the flag already set and
        // skip the write.
        if (!AppPreferencesHelper.defaultProductSettingsUpdated) {
            AppPreferencesHelper.setDefaultProductSettingsUpdated(true)
        }
    }

    /**
     * permCompletion runs on every branch. Push registration follows it only when the push feature
     * is supported and a user is signed in; on API 33 and above, both wait for the
     * POST_NOTIFICATIONS request callback.
     */
    private fun requestNotificationPermission(permCompletion: () -> Unit) {
        if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.PushNotification) && SessionHelperFunctions.isUserSignedIn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requestPermission(Manifest.permission.POST_NOTIFICATIONS) {
                    permCompletion()
                    PushNotificationService.registerIfNeededed()
                }
            else {
                permCompletion()
                PushNotificationService.registerIfNeededed()
            }
        } else
            permCompletion()
    }



    /**
     * Signed-out users go to login with the pending deep link kept. On-premise sessions are first
     * validated against the host: a success or an action tap continues to loginSuccessful on the
     * UI thread, a network error jumps straight to the home list without loading config, and an
     * invalid token clears SSO data and resets the user. Cloud sessions continue immediately.
     */
    private fun validateUserSession() {
        if (SessionHelperFunctions.isUserSignedIn()) {
            Pushy.listen(this)

            if (SessionHelperFunctions.isOnPremiseUserSignedIn()) {
                OnPremiseRequestUtil().buildValidation(host = SessionHelperFunctions.onPermiseHost, onActionTap = {
                    this@LauncherActivity.runOnUiThread {
                        loginSuccessful()
                    }
                }, onNetworkError = {
                    this@LauncherActivity.showWorkspaceListActivity()
                }, onlogoutTap = {
                    runOnUiThread {
                        SessionHelperFunctions.checkAndLogoutUserDuringInvalidOAuth { isSuccess -> }
                    }
                }) { isSuccess, tokenInvalidLogout ->
                    if (isSuccess) {
                        runOnUiThread {
                            loginSuccessful()
                        }
                    } else if (tokenInvalidLogout) {
                        AppDelegate.zdFeatureImpl.getSSOImplementation(true).clearUserData()
                        SessionHelperFunctions.resetUserDetailsAndOpenLoginView()
                    }
                }
            } else {
                loginSuccessful()
            }
        } else {
            SessionHelperFunctions.resetUserDetailsAndOpenLoginView(this, deepLinkData)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The notification extras are removed after reading so a later pass over the same intent
        // does not treat it as a notification again.
        if (intent != null && intent.getBooleanExtra("isFromNotificationView", false)) {
            intent.removeExtra("isFromNotificationView")
            notificationData = intent.getStringExtra("notificationData").orEmpty()
            intent.removeExtra("notificationData")
        }
        // The data URI takes priority; the string extra is used only when no URI is attached.
        deepLinkData = intent?.data
        if (deepLinkData == null && intent != null) {
            intent.getStringExtra("deepLinkData")?.let {
                deepLinkData = Uri.parse(it)
            }
        }

        // Example: with the app already running and a non-empty notification payload, home opens
        // without any session checks. If the app was closed, there is no deep link, or the user is
        // signed out, the full startup runs. Otherwise, a signed-in running app with a deep link
        // resolves the link directly.
        if (!AppProperties.isAppClosed && notificationData.isNotEmpty()) {
            showWorkspaceListActivity()
        } else if (AppProperties.isAppClosed || deepLinkData == null || !SessionHelperFunctions.isUserSignedIn()) {
            // The presenter's flags are reset so a repeated intent recomputes config and workspace
            // state from scratch.
            presenter = ViewModelProvider(this).get(LauncherPresenter::class.java)
            presenter.appConfigUpdated = false
            presenter.workspaceListUpdated = false
            AppProperties.isThemeCheckNeeded = false
            setupObservers()
            validateUserSession()
        } else
            loadDeeplink()
    }

    /**
     * onSuccess runs only when scope enhancement succeeds; any failure logs the user out to the
     * login view.
     */
    private fun checkAndEnhanceScopes(onSuccess: (() -> Unit)) {

        SessionHelperFunctions.checkAndEnhanceScopes { isSuccess, _ ->
            if (isSuccess) {
                onSuccess()
            } else {
                SessionHelperFunctions.resetUserDetailsAndOpenLoginView()
            }
        }
    }

    private fun setupObservers() {
        // Old observers are removed first because onNewIntent can call this more than once, and
        // stacked observers would open home several times.
        presenter.workspaceListDataStatus.removeObservers(this)
        presenter.workspaceListDataStatus.observe(this, {
            // Status emissions are ignored until the presenter's canShowHomeView allows
            // navigation.
            if (presenter.canShowHomeView) {
                showHomeView()
            }
        })
    }

    private fun loginSuccessful() {
        checkAndEnhanceScope()
    }

    /**
     * Strict order: scopes, then app config, then org details when org operations are allowed.
     * Both branches set appConfigUpdated before choosing between the deep link and normal data
     * loading.
     */
    private fun checkAndEnhanceScope() {
        checkAndEnhanceScopes {
            DashboardDataManager.retrieveAppConfig {
                if (SessionHelperFunctions.allowOrgOperation) {
                    SessionHelperFunctions.getOrgDetails {
                        presenter.appConfigUpdated = true
                        if (deepLinkData != null) {
                            loadDeeplink()
                        } else {
                            retrieveData()
                        }
                    }
                } else {
                    presenter.appConfigUpdated = true
                    if (deepLinkData != null) {
                        loadDeeplink()
                    } else {
                        retrieveData()
                    }
                }
            }
        }
    }

    private fun loadDeeplink() {
        // Without a pending deep link nothing happens; otherwise the default-workspace display is
        // turned off before the link is parsed.
        val deepLink = deepLinkData ?: return
        AppProperties.showDefaultWorkspace = false
        getData(deepLink)
    }

    private fun retrieveData() {
        // The profile image result is only logged. loadWorkspacesList later emits on
        // workspaceListDataStatus, which setupObservers turns into showHomeView.
        DashboardUtils.loadImage(uid = null, sharedUser = binding.userProfile, contactInitial = null) {
            val logMsg = if (it) "successful" else "failed"
            DashboardLogger.i("Loading", "Image loading $logMsg.")
        }
        presenter.getWLZiaInfo()
        presenter.loadWorkspacesList()
    }

    private fun showHomeView() {
        // When an update is needed, defaultDashboard is set to the list's defaultWorkspaceId, or
        // -1 if absent. The value is posted to the defaultWorkspace LiveData and only the
        // "defaultDashboard" field is persisted. Navigation waits for the update callback but
        // ignores its result.
        if (presenter.shouldUpdateConfig) {
            val appConfig = AppProperties.appConfig.copy()
            appConfig.preferences.defaultDashboard = presenter.workspaceListData?.defaultWorkspaceId?.toLong() ?: -1L

            AppProperties.defaultWorkspace.postValue(appConfig.preferences.defaultDashboard)

            AppConfigUtils.update(appConfig, arrayListOf("defaultDashboard"), ArrayList()) { _, _ ->
                    showWorkspaceListActivity()
            }
        } else {
            showWorkspaceListActivity()
        }
    }

    fun showWorkspaceListActivity() {
        // The current activity is used only to reach the UI thread; if there is none, nothing
        // opens. finish removes the launcher from the back stack.
        val mainActivity = AppDelegate.currentActivity ?: return
        mainActivity.runOnUiThread {
            startActivity(Intent(this@LauncherActivity, HomeViewActivity::class.java).apply {
                if (notificationData.isNotEmpty()) {
                    putExtra("notificationData", notificationData)
                    putExtra("isFromNotificationView", true)
                }
            })
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        val animation: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.login_animation)
        // The binding property is nullable, so the animation runs only in layouts that contain
        // this view.
        binding.userProfileAnimation?.startAnimation(animation)
    }

    private fun getData(uri: Uri) {
        // Example: /workspace/123 opens WorkspaceViewActivity with id 123, and a non-numeric id
        // becomes 0. /workspace/sample opens the gallery. /open-view/456 fetches view 456.
        // /open-view/a/b goes to the browser. /workspace/12/view/34 sets workspace 12 and view 34.
        // A "reports" segment is removed first, but only its first occurrence.
        val segmentList: MutableList<String> = uri.pathSegments.toMutableList()
        // Hosts outside the app's domain are handed to a browser instead of being parsed.
        if (!isSameDomain(uri.host)) {
            openBrowser(uri)
        } else {
            if (segmentList.size == 0 || (segmentList.size == 1 && segmentList[0] == "ZDBHome.cc")) {
                loadActivity(Activities.WorkspacesListActivity, null)
                return
            }
            segmentList.remove("reports")
            viewId = null
            when {
                segmentList.size == 2 -> { // Workspace Gallery
                    if (segmentList[0].toString() == "workspace") {
                        if (segmentList[1] == "sample") {
                            loadActivity(Activities.GalleryActivity, null)
                        } else {//WorkspaceViewActivity
                            workspaceID = segmentList[1].toLongOrNull() ?: 0
                            loadActivity(Activities.WorkspaceViewActivity, workspaceID)
                        }
                    } else if (segmentList[0] == "open-view" && segmentList.size == 2) {
                        viewId = segmentList[1].toLongOrNull()
                        if (viewId == null) getErrorLayout(ErrorType.PageNotFound)
                    }
                }
                segmentList.size == 3 && segmentList[0] == "open-view" -> {//Redirect browser
                    openBrowser(uri)
                }
                segmentList.size == 4 && segmentList[2] == "view" -> { // Dashboard, View
                    workspaceID = segmentList[1].toLongOrNull() ?: 0
                    viewId = segmentList[3].toLongOrNull()
                    if (viewId == null) getErrorLayout(ErrorType.PageNotFound)
                }
                else -> {
                    getErrorLayout(ErrorType.PageNotFound)
                }
            }

            // Reached only when a numeric view id was found; the view type is fetched before
            // choosing a screen.
            viewId?.let {
                getViewType(it)
            }
        }
    }

    private fun openBrowser(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        intent.data = url
        // Chrome is tried first, and ActivityNotFoundException falls back to any handler for the
        // URL. The launcher finishes in both cases.
        try {
            intent.setPackage("com.android.chrome")
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            intent.setPackage(null)
            startActivity(intent)
        }
        finish()
    }

    private fun isSameDomain(host: String?): Boolean {
        if (AppDelegate.getInstance() != null) {
            val ssoKitImpl =
                AppDelegate.zdFeatureImpl.getSSOImplementation(false)
            ssoKitImpl.initializeSSO(null, null, null, null)
            return "https://$host" == ssoKitImpl.transformURL(host.orEmpty())
        }
        return false
    }

    // Fetches the viewInfo of the view and opens the page matching its viewType
    private fun getViewType(viewId: Long) {
        // The view info is read from data.viewInfo; parentViewId is optional. Any errorType other
        // than None shows the error screen.
        DashboardUtils.getViewType(viewId) { responseObject, responseString, errorType ->
            if (errorType == ErrorType.None) {
                if (responseObject != null && responseObject.has("data")) {
                    val viewObject =
                        responseObject.getJSONObject("data").getJSONObject("viewInfo")
                    val viewType = viewObject.get("viewType").toString()
                    viewName = viewObject.get("viewName").toString()
                    workspaceID = viewObject.get("workspaceId").toString().toLong()
                    if (viewObject.has("parentViewId")) parentViewId =
                        viewObject.get("parentViewId").toString().toLong()
                    getViewPage(viewType = viewType, viewName = viewName)
                }
            } else {
                getErrorLayout(errorType)
            }
        }
    }

    fun getViewPage(viewType: String?, viewName: String?) {
        viewType ?: return
        // "Dashboard" opens viewId as the dashboard. "Tab" opens the parent dashboard, and
        // loadActivity passes the tab's viewId as tabId; a tab without a parentViewId opens
        // nothing. Every other type opens the report screen with its type and name.
        when (viewType) {
            "Dashboard" -> { // Dashboard View
                loadActivity(Activities.DashboardActivity, viewId)
            }
            "Tab" -> {
                val viewID = parentViewId ?: return
                loadActivity(Activities.DashboardActivity, viewID)
            }
            else -> {
                loadActivity(
                    Activities.ReportViewActivity,
                    viewId,
                    viewType,
                    viewName
                )
            }
        }
    }

    fun loadActivity(
        activity: Activities,
        id: Long?,
        viewType: String = "", viewName: String? = null
    ) {
        // DashboardActivity and ReportViewActivity read the workspaceID field, not the id
        // argument. Every intent is tagged isFromDeeplink, and finishAffinity clears the task so
        // back does not return here.
        val intent: Intent = when (activity) {
            Activities.WorkspacesListActivity -> {
                Intent(this, HomeViewActivity::class.java)
            }
            Activities.GalleryActivity -> {
                Intent(this, HomeViewActivity::class.java).apply {
                    putExtra("OPEN_GALLERY", true)
                }
            }
            Activities.WorkspaceViewActivity -> {
                Intent(this, WorkspaceViewActivity::class.java).apply {
                    putExtra("workspaceId", id)
                }
            }
            Activities.DashboardActivity -> {
                Intent(this, DashboardActivity::class.java).apply {
                    putExtra("workspaceId", workspaceID)
                    putExtra("dashboardId", id)
                    putExtra("tabId", this@LauncherActivity.viewId)
                }
            }
            Activities.ReportViewActivity -> {
                Intent(this, ReportViewActivity::class.java).apply {
                    putExtra("reportId", id)
                    putExtra("viewType", viewType)
                    putExtra("viewName", viewName)
                    putExtra("workspaceId", workspaceID)
                }
            }
            else -> Intent(this, HomeViewActivity::class.java)
        }
        intent.putExtra("isFromDeeplink", true)
        startActivity(intent)
        finishAffinity()
    }

    fun getErrorLayout(errorType: ErrorType) {
        isErrorPage = true
        // Clearing the intent data keeps a reprocessed intent from reloading the same failing
        // link.
        intent.data = null
        val errorBinding = ErrorTemplateBinding.inflate(layoutInflater)
        setContentView(errorBinding.root)
        errorBinding.apply {

            errorContainer.setBackgroundColor(AppProperties.reportViewBackgroundColor)
            toolbar.setBackgroundColor(AppProperties.reportViewBackgroundColor)
            backIcon.setBackgroundResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)

            // Permission and not-found errors hide the refresh button. Network and host errors
            // show a retry with a no-connection message, and every other error shows a generic
            // message with a retry.
            when (errorType) {
                ErrorType.WorkSpaceError,
                ErrorType.ViewError,
                ErrorType.PermissionDenied,
                ErrorType.PageNotFound,
                -> {
                    errorRefreshButton.visibility = View.INVISIBLE
                    ErrorUtils.configureErrorView(
                        context = this@LauncherActivity,
                        errorType = errorType,
                        errorImageView = errorPic,
                        errorTitle = errorSubject,
                        errorMessage = errorText
                    )
                }

                ErrorType.NoNetworkConnection,
                ErrorType.HostNotFound,
                -> {
                    errorPic.setImageResource(R.drawable.no_internet_connection)
                    val boldText = SpannableString(applicationContext.getString(R.string.dashboards_noInternetConnection_title))
                    val textNormal = SpannableString(DashboardUtils.getErrorMessage(errorType, true))

                    // The whole span, from 0 to its length, is recoloured with the theme text
                    // colour.
                    boldText.setColor(AppProperties.textColor, 0, boldText.length)
                    textNormal.setColor(AppProperties.textColor, 0, textNormal.length)
                    errorSubject.text = boldText
                    errorText.text = textNormal
                    errorText.gravity = Gravity.LEFT


                    errorRefreshButton.background = DrawableUtils.getDrawable(1.0, AppProperties.refreshStrokeColor, AppProperties.refreshFillColor, 22.0)

                    errorRefreshButton.visibility = View.VISIBLE
                    errorRefreshButton.setOnClickListener {

                        // The retry repeats the view lookup for the current viewId and does
                        // nothing when no id was parsed.
                        viewId?.let {
                            getViewType(it)
                        }
                    }

                }

                else -> {
                    errorPic.setImageResource(R.drawable.something_went_wrong)
                    val title = SpannableString(applicationContext.getString(R.string.dashboards_unknownError))
                    val textNormal = SpannableString(applicationContext.getString(R.string.view_not_found))
                    title.setColor(AppProperties.textColor, 0, title.length)
                    textNormal.setColor(AppProperties.textColor, 0, textNormal.length)
                    errorSubject.text = title
                    errorText.text = textNormal
                    errorText.gravity = Gravity.LEFT


                    errorRefreshButton.background = DrawableUtils.getDrawable(1.0, AppProperties.refreshStrokeColor, AppProperties.refreshFillColor, 22.0)

                    errorRefreshButton.visibility = View.VISIBLE
                    errorRefreshButton.setOnClickListener {

                        viewId?.let {
                            getViewType(it)
                        }
                    }
                }
            }
            backIcon.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, an error page finishes and restarts the launcher so
        // startup routing runs again. The paired zero transitions suppress the exit and enter
        // animations.
        if (isErrorPage) {
            finish()
            val intent = Intent(this, LauncherActivity::class.java)
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }
}
