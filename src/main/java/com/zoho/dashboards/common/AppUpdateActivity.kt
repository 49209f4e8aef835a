/*
 * Activities that extend this one ask the optional appticsImpl to show an update dialog when
 * created and pass activity results to it; nothing happens when appticsImpl is null.
 */
package com.zoho.dashboards.common

import android.content.Intent
import android.os.Bundle

open class AppUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDelegate.zdFeatureImpl.appticsImpl?.showUpdateDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppDelegate.zdFeatureImpl.appticsImpl?.handleAppUpdateResult(requestCode, resultCode)
    }
}
