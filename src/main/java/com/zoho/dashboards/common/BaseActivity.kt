/*
 * Base activity for the app's screens, built on SecurityBaseActivity. onCreate first syncs night
 * mode with the system, picks a style through updateTheme and only then calls super.onCreate;
 * after that it sets up inset padding, orientation and a custom action-bar title. Shared state
 * comes from AppProperties (theme mode, night mode, device type) and from AppDelegate, whose
 * feature object is guarded by isInitialized() in updateTheme and onActivityResult but not in
 * checkAndShowAppticsUpdate. The base class's security hooks are answered with string resources
 * and a Compose alert whose button exits the app.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import unnamed.ElementMapper
import unnamed.ModifierExtensions
import androidx.compose.ui.Modifier
import unnamed.captionContent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.warningTextColor
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.zoho.dashboards.R
import com.zoho.dashboards.askZia.AskZiaInsightsActivity
import com.zoho.dashboards.comments.views.ImageCropActivity
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.settingView.views.TrashActivity
import com.zoho.zdsecurity.SecurityBaseActivity
import unnamed.AppAlertDialog
import unnamed.AppLogger
import unnamed.LocalComposeFlag
import unnamed.DialogButton as NamedAction
import unnamed.isSystemNightMode
import com.zoho.dashboards.zdfeature.reports.tooltip.isLandscape

/**
 * Composable caption that shows the zd_warning_alert drawable with the text "Security Warning", a
 * padding value of 48f through ModifierExtensions.padding, and warningTextColor.
 */
internal val securityWarningContent: @Composable () -> Unit = {
    captionContent(
        ElementMapper.painter(com.zoho.zadashboards.R.drawable.zd_warning_alert), "Security Warning",
        ModifierExtensions.padding(Modifier, 48f),
        warningTextColor
    )
}

open class BaseActivity : SecurityBaseActivity() {
    /**
     * Assigned in onCreate from the inflated action-bar layout; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var titleTextView: TextView
    /**
     * Set when showDeviceCompromisedAlert adds its ComposeView to the content root; null until
     * then.
     */
    private var securityAlertComposeView: ComposeView? = null
    /**
     * Calls back with true at once when the permission is already held; otherwise it launches the
     * system request, and the callback gets the user's answer. A new launcher is registered on
     * every call, before the check.
     */
    fun requestPermission(permission:String,isPermissionGranted: (Boolean) -> Unit){
        val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted -> isPermissionGranted(isGranted) }
        if(ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED){
            isPermissionGranted(true)
        } else {
            permissionLauncher.launch(permission)
        }
    }
    /**
     * Reads the isLargeScreen boolean resource through the application's resources; the Activity
     * extension below reads the same flag through the activity's own resources.
     */
    fun isLargeScreen(): Boolean {
        return application.resources.getBoolean(R.bool.isLargeScreen)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Resyncs only when the theme follows the device: if the stored night mode differs from
        // the system's, or a check was requested, it copies the system value, stamps
        // themeUpdateTime and calls onThemeChange. With Light or Dark chosen, nothing changes
        // here.
        if ((AppProperties.nightModeLiveData.value != isSystemNightMode(application)) || AppProperties.isThemeCheckNeeded) {
            if(AppProperties.currentThemeMode.isDeviceDefaultTheme()) {
                AppProperties.nightModeLiveData.value = isSystemNightMode(application)
                AppProperties.themeUpdateTime = System.currentTimeMillis()
                onThemeChange()
            }
        }
        // Maps the chosen theme mode onto AppCompat's per-activity night mode; Device defers to
        // the system setting.
        delegate.localNightMode =
            when (AppProperties.currentThemeMode) {
                ZDAppTheme.Light -> AppCompatDelegate.MODE_NIGHT_NO
                ZDAppTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
                ZDAppTheme.Device -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        // updateTheme calls setTheme, so it runs before super.onCreate and the style is in place
        // before the activity's views are built.
        updateTheme()
        super.onCreate(savedInstanceState)
        val fullscreenView = findViewById<ViewGroup>(android.R.id.content)
        // Touches are discarded while another visible window covers this content.
        fullscreenView?.filterTouchesWhenObscured = true
        // Every inset change goes through applyWindowInsets, which pads the content view itself.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { view, insets ->
            applyWindowInsets(view, insets)
        }
        AppProperties.itemCardTapInProcess = false
        // On phones, every screen except the report, dashboard and Ask Zia activities is locked to
        // portrait; other device types keep their orientation.
        if ((AppProperties.deviceType == DeviceType.SmartPhones) && this !is ReportViewActivity && this !is DashboardActivity && this !is AskZiaInsightsActivity)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val actionBar = supportActionBar
        // Inflated with a null parent because setCustomView attaches it, hence the InflateParams
        // suppression; titleTextView is taken from this view even when there is no action bar to
        // show it.
        val view: View = layoutInflater.inflate(R.layout.action_bar_layout, null)
        val layout = ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.gravity = Gravity.CENTER
        titleTextView = view.findViewById<TextView>(R.id.actionbar_text_view)!!
        if (actionBar != null) {
            actionBar.setCustomView(view, layout)
            actionBar.show()
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
        }
    }

    // Pads the content for the system bars; horizontal insets only apply in landscape
    internal fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the system-bar insets are applied, and the same insets object is returned
        // unchanged.
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            if (isLandscape()) systemBarsInsets.left else 0,
            systemBarsInsets.top,
            if (isLandscape()) systemBarsInsets.right else 0,
            systemBarsInsets.bottom
        )
        WindowCompat.getInsetsController(window, window.decorView)
        return insets
    }

    /**
     * Reports night mode to the getAppticsImpl() object when AppDelegate is ready, then picks a
     * style by night mode, activity type and orientation. For example, a ReportViewActivity in
     * dark landscape gets reportThemeResource(true, true), which is ReportBlackThemeLandscape; an
     * activity not listed gets BlackTheme or AppTheme.
     */
    fun updateTheme(){
        if(AppDelegate.isInitialized()){
            val zdFeatureImpl = AppDelegate.zdFeatureImpl
            zdFeatureImpl.getAppticsImpl()?.setDarkTheme(AppProperties.isNightMode())
        }
        if (AppProperties.isNightMode()) {
            when (this) {
                is DashboardActivity, is ImageCropActivity -> {
                    if (isLandscape()) {
                        setTheme(R.style.DashboardBlackThemeLandscape)
                    } else {
                        setTheme(R.style.DashboardBlackTheme)
                    }
                }
                is ReportViewActivity -> setTheme(reportThemeResource(true, isLandscape()))
                is TrashActivity, is DashboardsWebViewActivity -> setTheme(R.style.SettingsBlackThemeWithoutAnimation)
                else -> setTheme(R.style.BlackTheme)
            }
            AppLogger.tag("Theme : ")
            AppLogger.log("Changed to Black")
        } else {
            AppLogger.tag("Theme : ")
            AppLogger.log("Changed to White")
            when (this) {
                is DashboardActivity, is ImageCropActivity -> {
                    if (isLandscape()) setTheme(R.style.DashboardAppThemeLandscape)
                    else setTheme(R.style.DashboardAppTheme)
                }
                is ReportViewActivity -> setTheme(reportThemeResource(false, isLandscape()))
                is TrashActivity, is DashboardsWebViewActivity -> setTheme(R.style.SettingsAppThemeWithOutAnimation)
                else -> setTheme(R.style.AppTheme)
            }
        }
    }
    /**
     * Called from onCreate when the device-following night mode changes; a subclass override skips
     * handleCompositionLocalThemeProviderOnThemeChange unless it calls super.
     */
    open fun onThemeChange() {
        handleCompositionLocalThemeProviderOnThemeChange()
    }

    fun getView(): ViewGroup {
        return findViewById(android.R.id.content)
    }

    /**
     * Does nothing if the layout lacks navigationToolbar or navigationBackIcon. Otherwise it sets
     * a back icon matching night mode that calls onBackPressed, and makes the toolbar the support
     * action bar with no elevation and no title.
     */
    open fun setupBaseToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.navigationToolbar) ?: return
        val backIcon = findViewById<ImageView>(R.id.navigationBackIcon) ?: return
        backIcon.setImageResource(if (AppProperties.isNightMode()) R.drawable.back_bhite else R.drawable.back_black)
        backIcon.setOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Adds a ComposeView over the content root on the UI thread and shows a dialog built from the
     * three overridden strings below. The dismiss-request handler is empty, so only the close
     * button acts, and it calls exitApp.
     */
    override fun showDeviceCompromisedAlert() {
        runOnUiThread {
            val rootLayout = findViewById<ViewGroup>(android.R.id.content)
            val composeView = LayoutInflater.from(this)
                .inflate(R.layout.common_compose_layout, rootLayout, false) as ComposeView
            securityAlertComposeView = composeView
            rootLayout?.addView(composeView)
            composeView.setContent {
                CompositionLocalProvider(LocalComposeFlag provides true) {
                    DashboardsTheme {
                        AppAlertDialog(
                            title = securityAlertTitle,
                            message = securityAlertMessage,
                            dismissButton = NamedAction(
                                securityAlertCloseButton,
                                { exitApp() }
                            ),
                            onDismissRequest = {}
                        )
                    }
                }
            }
        }
    }

    /**
     * The alert texts that the base class asks for are read from string resources each time they
     * are accessed.
     */
    override val securityAlertMessage: String get() {
        return getString(R.string.security_device_compromised_message)
    }

    override val securityAlertTitle: String get() {
        return getString(R.string.security_device_compromised_title)
    }

    override val securityAlertCloseButton: String get() {
        return getString(R.string.security_device_compromised_close)
    }

    /**
     * After the base handling, each result goes to handleAppUpdateResult on the getAppticsImpl()
     * object, but only when AppDelegate is initialized and that object is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(AppDelegate.isInitialized()){
            AppDelegate.zdFeatureImpl.getAppticsImpl()?.handleAppUpdateResult(requestCode, resultCode)
        }
    }

    /**
     * Reads AppDelegate.zdFeatureImpl without an isInitialized() check, so callers need
     * AppDelegate ready; a null getAppticsImpl() result means no dialog is shown.
     */
    fun checkAndShowAppticsUpdate() {
        AppDelegate.zdFeatureImpl.getAppticsImpl()?.showUpdateDialog(this)
    }
}
/**
 * Same flag as BaseActivity.isLargeScreen(), usable on any Activity.
 */
val Activity.isLargeScreen: Boolean
    get() =
        this.resources.getBoolean(R.bool.isLargeScreen)

/**
 * Branch order matters because night mode with landscape is tested first: (true, true) gives
 * ReportBlackThemeLandscape, (true, false) gives ReportBlackTheme, (false, true) gives
 * ReportAppThemeLandsCape, and (false, false) gives ReportAppTheme.
 */
fun reportThemeResource(isNightMode: Boolean, isLandscape: Boolean): Int = when {
    isNightMode && isLandscape -> R.style.ReportBlackThemeLandscape
    isNightMode -> R.style.ReportBlackTheme
    isLandscape -> R.style.ReportAppThemeLandsCape
    else -> R.style.ReportAppTheme
}
