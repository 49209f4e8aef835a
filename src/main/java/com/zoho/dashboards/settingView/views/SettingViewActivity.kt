/*
 * Runs the settings screen: onCreate sets up the toolbar, theme colours, the user's name and
 * email, and binds the default workspace name from SettingPresenter's LiveData. onStart runs each
 * time the screen becomes visible. It clears the shared operationInProgress flag, rebinds every
 * card's click handler, shows or hides cards by feature checks, and paints icons for the current
 * theme. Most handlers share that one flag: the first tap sets it, and later taps return early
 * until onStart or sign-out completion clears it. The theme switch flips night mode, recreates the
 * activity, then saves the change through AppConfigUtils.update and reports the result in a
 * snackbar.
 */
package com.zoho.dashboards.settingView.views

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Settings
import com.zoho.dashboards.launcher.view.ZDWhatsNewCard
import com.zoho.dashboards.settingView.defaultview.DefaultDashboardActivity
import com.zoho.dashboards.settingView.presenter.SettingPresenter
import com.zoho.dashboards.settingView.tipsView.TipsViewProtocol
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcommon.logs.DashboardLogger

/**
 * Settings activity; it also overrides onScroll and scrollStoped, which move the toolbar elevation
 * between 10 while scrolling and 0 at rest.
 */
class SettingViewActivity  : BaseActivity(),
    TipsViewProtocol {

    /**
     * Container with id settingsOption; openGridSettings adds GridSettingsFragment into this same
     * container id.
     */
    lateinit var privacyScreen: FragmentContainerView
    /**
     * Obtained through ViewModelProvider, so the same presenter instance is handed back to the new
     * activity after recreate().
     */
    lateinit var presenter: SettingPresenter
    private lateinit var settingLayout: ConstraintLayout
    /**
     * Single re-entry guard shared by most tap handlers; when true, a handler returns without
     * acting. onStart resets it, and sign-out resets it when the callback runs on a live activity.
     */
    var operationInProgress = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every creation, including the one triggered by recreate() after a theme
        // toggle.
        ZDEvents.addEvent(ZD_Settings.Access)
        setContentView(R.layout.activity_setting_view)

        settingLayout = findViewById(R.id.settingsConstraintLayout)
        privacyScreen = findViewById(R.id.settingsOption)
        presenter = ViewModelProvider(this).get(SettingPresenter::class.java)
        val toolbar = findViewById<Toolbar>(R.id.SettingViewToolBar)
        val backButton = findViewById<ImageView>(R.id.settingsBackIcon)

        backButton.setOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        // The toolbar starts flat; onScroll raises it to 10 and scrollStoped drops it back to 0.
        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val scroll = findViewById<ScrollView>(R.id.scrollView)

        if(AppProperties.isNightMode()) {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.toolbarborder_black))
            backButton.setImageResource(R.drawable.back_bhite)
            scroll.setBackgroundColor(Color.parseColor("#202020"))
        }
        else {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rectanglewith_droshadow))
            backButton.setImageResource(R.drawable.back_black)
            scroll.setBackgroundColor(Color.parseColor("#EBEFEF"))
        }
        // Scroll changes anywhere in this view tree reach CustomSettingScrollListener, which is
        // given this activity and the scroll view.
        scroll.viewTreeObserver.addOnScrollChangedListener(CustomSettingScrollListener(this,scroll))
        val zohoName =  SessionHelperFunctions.displayName
        val zohoMailId = SessionHelperFunctions.email



        val username = findViewById<TextView>(R.id.username)
        val userMailId = findViewById<TextView>(R.id.useremailid)

        val userImage = findViewById<ImageView>(R.id.userimageView)
        // The placeholder avatar is set first so the view shows something if loadImage fails; the
        // callback only logs whether loading succeeded.
        userImage.setImageResource(if (AppProperties.isNightMode()) R.drawable.no_profile_black else R.drawable.no_profile_white)
        DashboardUtils.loadImage(null, userImage, null) { status ->
            val successString = if (status) "successful" else "failed"
            DashboardLogger.i("Loading", "Image loading $successString.")
        }


        username.text = zohoName
        userMailId.text = zohoMailId

        val defaultWorkspace = findViewById<TextView>(R.id.defaultDashboardValue)
        val liveDefaultWorkspaceName = presenter.defaultWorkspaceName
        // The observer is bound to this activity's lifecycle; a null workspace name falls back to
        // the default-workspace string resource.
        liveDefaultWorkspaceName.observe(this,{value ->
            if (value != null) {
                defaultWorkspace.text = value
            } else {
                defaultWorkspace.text = getString(R.string.settingsView_defaultWorkspace_value)
            }
        })

    }
    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Clearing the flag here re-enables taps after returning from DefaultDashboardActivity,
        // TrashActivity or any handler that left the flag set.
        operationInProgress = false
        val versionLabel = findViewById<TextView>(R.id.appinfolabel)
        val appDeviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} | Android : ${Build.VERSION.RELEASE}"

        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName,  PackageManager.GET_ACTIVITIES)

        // Label reads as the version prefix, then "<versionName> | <MANUFACTURER> <MODEL> |
        // Android : <RELEASE>".
        versionLabel.text =getString(R.string.settingsView_FeedBack_AppVersion) +pInfo.versionName+" | "+appDeviceInfo

        val defaultWorkspaceCard = findViewById<CardView>(R.id.defaultDashboard_card)
        defaultWorkspaceCard.setOnClickListener { showDefaultDashboardView() }

        val feedBack = findViewById<CardView>(R.id.feedback)
        // Feedback is hidden entirely for white-label builds.
        feedBack.visibility = if (AppProperties.buildType.isWhiteLabel) View.GONE else View.VISIBLE
        feedBack.setOnClickListener { showFeedback() }

        val rateUs = findViewById<CardView>(R.id.rateourapp)
        rateUs.setOnClickListener {
            // The layout turns grey before showRatingCard runs, even when that call returns early
            // because an operation is already in progress.
            settingLayout.setBackgroundColor(Color.GRAY)
            showRatingCard()
        }

        val privacy = findViewById<CardView>(R.id.privacy)
        privacy.setOnClickListener { showPrivacy() }

        val trash = findViewById<CardView>(R.id.trash)
        trash.setOnClickListener { showTrashView() }

        val gallery = findViewById<CardView>(R.id.gallery)
        gallery.setOnClickListener { showGalleryView() }
        // Gallery, notification, What's New and close-account cards are shown only when their
        // FeatureItem is supported; each check passes null as the first argument.
        gallery.visibility = if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Gallery)) View.VISIBLE else View.GONE

        val notificationPreferences = findViewById<CardView>(R.id.notificationSettings)
        notificationPreferences.visibility = if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Notification)) View.VISIBLE else View.GONE
        notificationPreferences.setOnClickListener { showNotificationPreferences() }

        val gridSettings = findViewById<CardView>(R.id.gridSettings)
        gridSettings.setOnClickListener {
            openGridSettings()
        }

        val productSettings = findViewById<CardView>(R.id.product_settings)
        productSettings.setOnClickListener {
            openProductSettings()
        }

        // Looked up as nullable, so a layout without this card leaves its visibility and click
        // handling untouched instead of failing.
        val whatsNewCard = findViewById<CardView?>(R.id.whatsNewCard)
        whatsNewCard?.visibility = if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.WhatsNewCard)) View.VISIBLE else View.GONE
        whatsNewCard?.setOnClickListener { openWhatsNewScreen() }

        val tips = findViewById<CardView>(R.id.tips)
        tips.setOnClickListener { showTipsView() }

        val signOutIcon = findViewById<ImageView>(R.id.signouticon)
        signOutIcon.setOnClickListener { logout() }

        val about = findViewById<CardView>(R.id.about)
        about.setOnClickListener { showAboutView() }

        val closeAccountCard = findViewById<CardView>(R.id.closeAccountButton)
        closeAccountCard.visibility = if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.CloseAccount)) View.VISIBLE else View.GONE
        closeAccountCard.setOnClickListener { openCloseAccount() }

        val reportTabCard = findViewById<CardView>(R.id.reportTab_Card)
        val folderTabCard = findViewById<CardView>(R.id.folderTab_Card)
        // titleTextView is not declared in this class, so it comes from BaseActivity.
        titleTextView.text = getString(R.string.settingsView_settings_title)
        val defaultWorkspaceImg = findViewById<ImageView>(R.id.defaulticon)
        val offlineImg = findViewById<ImageView>(R.id.offlineicon)
        val themeImg = findViewById<ImageView>(R.id.themeicon)
        val connectionsImg = findViewById<ImageView>(R.id.connectionicon)
        val trashImg = findViewById<ImageView>(R.id.trashicon)
        val galleryImg = findViewById<ImageView>(R.id.galleryIcon)
        val productSettingsIcon = findViewById<ImageView>(R.id.product_settings_icon)
        val whatsNewIcon = findViewById<ImageView>(R.id.whatsNewIcon)
        val notificationImg = findViewById<ImageView>(R.id.notificationIcon)
        val tipsImg = findViewById<ImageView>(R.id.tipsicon)
        val planLicenseImg = findViewById<ImageView>(R.id.plan_licenseicon)
        val privacyImg = findViewById<ImageView>(R.id.privacyicon)
        val feedbackImg = findViewById<ImageView>(R.id.feedbackicon)
        val rateUsImg = findViewById<ImageView>(R.id.rateourappicon)
        val userLabel = findViewById<FrameLayout>(R.id.user)
        val appInfo = findViewById<CardView>(R.id.appinfo)
        // Looked up again because the scroll view from onCreate was only a local.
        val scroll = findViewById<ScrollView>(R.id.scrollView)
        val themeSwitch = findViewById<SwitchCompat>(R.id.themeSwitch)

        val gridSettingsIcon = findViewById<ImageView>(R.id.gridIcon)
        val closeAccountIcon = findViewById<ImageView>(R.id.closeAccountIcon)

        val reportTabSwitch = findViewById<SwitchCompat>(R.id.reportTabSwitch)
        val folderTabSwitch = findViewById<SwitchCompat>(R.id.folderTabSwitch)

        // Both tab cards stay hidden, though their switches are still initialised and wired below.
        reportTabCard.visibility = View.GONE
        folderTabCard.visibility = View.GONE

        // On the first onStart no listener is attached yet, so these assignments write nothing to
        // preferences.
        reportTabSwitch.isChecked = AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)
        folderTabSwitch.isChecked = AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab)

        // Each user toggle stores the new tab support flag through AppPreferencesHelper.
        reportTabSwitch.setOnCheckedChangeListener { _ , isChecked -> AppPreferencesHelper.setReportTabSupport(isChecked)  }
        folderTabSwitch.setOnCheckedChangeListener { _, isChecked -> AppPreferencesHelper.setFolderTabSupport(isChecked) }

        // themeSwitch is set to match isNightMode in both branches, so a listener left from an
        // earlier onStart returns at its first check instead of starting a theme change.
        if(AppProperties.isNightMode()) {
            defaultWorkspaceImg.setImageResource(R.drawable.setting_default_w)
            offlineImg.setImageResource(R.drawable.setting_offline_w)
            themeImg.setImageResource(R.drawable.setting_nightmode_w)
            connectionsImg.setImageResource(R.drawable.setting_integration_w)
            trashImg.setImageResource(R.drawable.setting_trash_w)
            galleryImg.setImageResource(R.drawable.settings_gallery_icon_white)
            productSettingsIcon.setImageResource(R.drawable.product_settings_icon_white)
            whatsNewIcon?.setImageResource(R.drawable.whats_new_icon_white)
            notificationImg.setImageResource(R.drawable.notifications_icon_white)
            tipsImg.setImageResource(R.drawable.setting_tips_w)
            planLicenseImg.setImageResource(R.drawable.setting_license_w)
            privacyImg.setImageResource(R.drawable.setting_privacy_w)
            feedbackImg.setImageResource(R.drawable.setting_suport_w)
            rateUsImg.setImageResource(R.drawable.setting_rate_w)
            gridSettingsIcon.setImageResource(R.drawable.zd_grid_setting_icon_w)
            closeAccountIcon.setImageResource(R.drawable.zd_close_account_icon_light)
            userLabel.setBackgroundColor(Color.parseColor("#141516"))
            appInfo.setBackgroundColor(Color.parseColor("#202020"))
            scroll.setBackgroundColor(Color.parseColor("#202020"))
            themeSwitch.isChecked =true
        }
        else {
            defaultWorkspaceImg.setImageResource(R.drawable.setting_default_b)
            offlineImg.setImageResource(R.drawable.setting_offline_b)
            themeImg.setImageResource(R.drawable.setting_nightmode_b)
            connectionsImg.setImageResource(R.drawable.setting_integration_b)
            trashImg.setImageResource(R.drawable.setting_trash_b)
            galleryImg.setImageResource(R.drawable.settings_gallery_icon)
            productSettingsIcon.setImageResource(R.drawable.product_settings_icon_black)
            whatsNewIcon?.setImageResource(R.drawable.whats_new_icon_black)
            notificationImg.setImageResource(R.drawable.notifications_icon_black)
            tipsImg.setImageResource(R.drawable.setting_tips_b)
            planLicenseImg.setImageResource(R.drawable.setting_license_b)
            privacyImg.setImageResource(R.drawable.setting_privacy_b)
            feedbackImg.setImageResource(R.drawable.setting_suport_b)
            rateUsImg.setImageResource(R.drawable.setting_rate_b)
            gridSettingsIcon.setImageResource(R.drawable.zd_grid_setting_icon_b)
            userLabel.setBackgroundColor(Color.WHITE)
            appInfo.setBackgroundColor(Color.parseColor("#ebefef"))
            themeSwitch.isChecked =false
        }
        // Only real toggles reach the theme flow: a change that already matches the current theme
        // is ignored, and the operationInProgress check also blocks re-entry when line 266 resets
        // isChecked from inside this listener.
        themeSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (operationInProgress || isChecked == AppProperties.isNightMode())
                return@setOnCheckedChangeListener
            else
                operationInProgress = true
            // Reached only when isChecked differs from isNightMode, so this test passes whether or
            // not the change came from a press.
            if (view.isPressed || isChecked != AppProperties.isNightMode()) {
                ZDEvents.addEvent(ZD_Settings.Dark_mode)
                // Flips the mode: with isNightMode false and the switch turned on, the value
                // becomes true, the switch is set to true (no change, no callback) and
                // isNightModeChanged records the switch.
                AppProperties.nightModeLiveData.value = !AppProperties.isNightMode()
                themeSwitch.isChecked = AppProperties.isNightMode()
                AppProperties.isNightModeChanged = true
                // This copy carries the new mode and is what AppConfigUtils.update receives, with
                // the changed-key list naming only nightMode.
                val config = AppProperties.appConfig.copy()
                config.preferences.nightMode = AppProperties.isNightMode()
                // updateTheme runs before recreate(), so the rebuilt activity's onCreate and
                // onStart pick up the new theme colours and icons.
                updateTheme()
                recreate()
                // The in-memory config takes the new mode right away, whatever the update outcome.
                AppProperties.appConfig.preferences.nightMode = AppProperties.isNightMode()
                // On success the mode is stored again and the config is persisted through
                // dashboardDBHelper; on failure only a failure message is shown and the theme
                // stays switched.
                AppConfigUtils.update(config, arrayListOf("nightMode"), ArrayList()) { status, _ ->
                    if (status) {
                        AppProperties.appConfig.preferences.nightMode = AppProperties.isNightMode()
                        DashboardDataManager.dashboardDBHelper.updateAppConfig {  }
                        // The success text depends on the direction: the apply message when night
                        // mode is now on, the remove message when it is off.
                        val message = if (AppProperties.isNightMode()) {
                            this@SettingViewActivity.getString(R.string.settingsView_apply_nightMode_successMessage)
                        }
                        else  { this@SettingViewActivity.getString(R.string.settingsView_remove_nightMode_successMessage) }
                        showMessage(message, true)
                    }
                    else {
                        showMessage(getString(R.string.settingsView_themeFailed_notify), false)
                    }
                }
            }
        }
    }

    /**
     * Unlike most handlers, this one only checks the flag and never sets it, so opening the card
     * does not block other taps.
     */
    private fun openWhatsNewScreen() {
        if (operationInProgress)
            return
        val composeView = findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            DashboardsTheme {
                // The lambda given to ZDWhatsNewCard replaces the content with an empty
                // DashboardsTheme, which removes the card from composeView.
                ZDWhatsNewCard {
                    composeView.setContent {
                         DashboardsTheme {  }
                    }
                }
            }
        }
    }

    private fun showRatingCard() {
        if (operationInProgress)
            return else operationInProgress = true
        // The rating flow's theme is set to match the current night mode; the flag stays set until
        // the next onStart.
        AppDelegate.zdFeatureImpl.getAppticsImpl()?.setDarkTheme(AppProperties.isNightMode())
    }

    private fun showGalleryView() {
        // The event is logged before the guard, so repeated taps are still counted while an
        // operation is in progress.
        ZDEvents.addEvent(ZD_Settings.Gallery)
        if (operationInProgress)
             return
        else
            operationInProgress = true
    }

    private fun openProductSettings() {

    }

    private fun showAboutView() {
        if (operationInProgress) {
            return
        }
        operationInProgress = true

    }
    private fun showDefaultDashboardView() {
        // Logged before the guard, like the gallery, tips and feedback events.
        ZDEvents.addEvent(ZD_Settings.Default_workspace)
        if (operationInProgress) {
            return
        }
        else {
            operationInProgress = true
        }
        // The flag stays true while DefaultDashboardActivity is open; onStart clears it when this
        // screen returns.
        val intent = Intent(this, DefaultDashboardActivity::class.java)
        startActivity(intent)
    }

    private fun showTrashView() {
        if (operationInProgress)
            return else operationInProgress = true
        val intent = Intent(this, TrashActivity::class.java)
        startActivity(intent)
    }
    private fun showTipsView() {
        ZDEvents.addEvent(ZD_Settings.Tips)

        if (operationInProgress) {
            return
        }
        else {
            operationInProgress = true
        }

    }

    private fun openGridSettings() {
        // The tag lookup, not operationInProgress, keeps a second tap from stacking another
        // grid-settings fragment.
        if (supportFragmentManager.findFragmentByTag("GridSettings Fragment") != null)
            return
        val gridSettingsFragment = GridSettingsFragment()
        // Animations are given in the order enter, exit, pop-enter, pop-exit; the back-stack entry
        // lets Back pop the fragment with the reverse slide.
        val ft = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right)
            .addToBackStack("Grid Settings")
            .add(R.id.settingsOption, gridSettingsFragment, "GridSettings Fragment")

        ft.commit()
        // Running the commit immediately makes the fragment findable by tag at once, so a quick
        // second tap hits the early return.
        supportFragmentManager.executePendingTransactions()
    }
    private fun showFeedback() {
        ZDEvents.addEvent(ZD_Settings.Feedback)

        if (operationInProgress) {
            return
        } else {
            operationInProgress = true
        }
        val isNightMode = AppProperties.isNightMode()
        // getAppticsImpl may return null, in which case no feedback screen opens and the flag
        // stays set until the next onStart.
        AppDelegate.zdFeatureImpl.getAppticsImpl()?.openFeedbackActivity(this)
    }

    private fun showPrivacy() {

    }
    override fun onScroll() {
        this.supportActionBar?.elevation = 10F
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun scrollStoped() {

        // Besides dropping elevation, this reapplies the themed toolbar background that onCreate
        // also chose.
        this.supportActionBar?.elevation = 0F
        if (AppProperties.isNightMode()) {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbarborder_black))
        } else {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rectanglewith_droshadow))
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The flag keeps a repeated home press from calling onBackPressed twice.
                if (!operationInProgress) {
                    operationInProgress = true
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun openCloseAccount() {
    }

    private fun logout() {
        if (operationInProgress) {
            return
        } else {
            operationInProgress = true
        }
        // Cleared before sign-out so a pending night-mode change is not carried forward.
        AppProperties.isNightModeChanged = false
        // A non-cancelable dialog covers the screen until the sign-out callback dismisses it.
        val progressBuilder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.fragment_signout_dialog, null)
        progressBuilder.setView(view)
        progressBuilder.setCancelable(false)
        val dialog = progressBuilder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        SessionHelperFunctions.handleSignOutUser { isSuccess ->
            if (!this@SettingViewActivity.isFinishing && !this.isDestroyed) {
                if (isSuccess) {
                    dialog.dismiss()
                    operationInProgress = false
                    com.zoho.zdcommon.utils.Utils.showMessage(this, getString(R.string.application_signOutSuccess))
                    DashboardLogger.d("OtherAppOrganizations", "Logout Success")
                } else {
                    dialog.dismiss()
                    operationInProgress = false
                    com.zoho.zdcommon.utils.Utils.showMessage(this, getString(R.string.application_signOutFailure))
                }
            }
        }
    }
    /**
     * status selects the success or failure style of SimpleCustomSnackbar; when make returns null,
     * nothing is shown.
     */
    fun showMessage(message: String, status: Boolean) {
        val snack = SimpleCustomSnackbar.make(message, status)
        snack?.show()
    }


    private fun showNotificationPreferences() {
    }
}
