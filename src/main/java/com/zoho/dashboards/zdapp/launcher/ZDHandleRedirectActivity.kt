package com.zoho.dashboards.zdapp.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zoho.dashboards.zdapp.auth.ZDLoginRedirectState
import com.zoho.dashboards.zdapp.di.requireZDApp
import unnamed.AppLog

private const val LOG_TAG = "ZDHandleRedirectActivity"

/** Receives the login redirect deep link and hands it to the SSO kit. */
class ZDHandleRedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.data
        // Only a VIEW intent that carries a URI is treated as a login redirect.
        if (intent?.action == Intent.ACTION_VIEW && data != null) {
            // Use the SSO kit that matches the kind of login in progress.
            val isOnPremise = ZDLoginRedirectState.isOnPremiseLoginInProgress()
            requireZDApp().ssoKitProvider.getSSOKit(isOnPremise).handleRedirection(this)
            // Cleared after handling, so a later redirect does not reuse this login's on-premise
            // flag.
            ZDLoginRedirectState.clearLoginInProgress()
        } else {
            val message = "Received unexpected intent (action=${intent?.action}); ignoring."
            val log = AppLog.root
            log.tag(LOG_TAG)
            log.warn(message)
            finish()
        }
    }
}
