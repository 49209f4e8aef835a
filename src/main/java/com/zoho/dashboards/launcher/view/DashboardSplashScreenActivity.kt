/*
 * Acts as the entry screen: it shows the system splash, locks phones to portrait, then starts
 * LauncherActivity and closes itself.
 */
package com.zoho.dashboards.launcher.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.DeviceType

class DashboardSplashScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (AppProperties.deviceType == DeviceType.SmartPhones) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        startActivity(Intent(this, LauncherActivity::class.java))
        // Finishing takes this screen off the back stack, so going back from the launcher does not
        // return here.
        finish()
    }
}
