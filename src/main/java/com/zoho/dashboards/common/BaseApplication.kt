/*
 * Application subclass that logs startup, installs the process-wide security logout handler, and
 * reacts to memory pressure. onCreate puts the handler in a static field on SecurityBaseActivity,
 * so it is set before any activity starts. Low-memory events show a toast and ask for garbage
 * collection, while trim events are only logged.
 */
package com.zoho.dashboards.common

import android.app.Application
import android.widget.Toast
import com.zoho.dashboards.R
import com.zoho.zdsecurity.SecurityActionCallback
import com.zoho.zdsecurity.SecurityBaseActivity
import unnamed.AppLog

open class BaseApplication : Application(){
    override fun onCreate() {
        super.onCreate()
        AppLog.tag("Application")
        AppLog.info("--------------------------------------- Application Started Successfully -------------------------------------")
        setupSecurityCallback()
    }


    private fun setupSecurityCallback() {
        SecurityBaseActivity.securityActionCallback = object :
            SecurityActionCallback {
            override fun onSecurityLogoutRequired(onComplete: () -> Unit) {
                val sessionHelper = SessionHelperFunctions
                // onComplete runs once on either path: after sign-out finishes, or at once when
                // nobody is signed in.
                if (sessionHelper.isUserSignedIn()) {
                    sessionHelper.handleSignOutUser {
                        onComplete()
                    }
                } else {
                    onComplete()
                }
            }
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        AppLog.tag("Application Warning ")
        AppLog.warn("Low Memory warning")
        val message = getString(R.string.application_lowMemeoryMessage)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The level is logged as a raw number, and nothing is trimmed here.
        val message = "Trim Memory requested $level"
        AppLog.tag("Application Warning ")
        AppLog.warn(message)
    }
}
