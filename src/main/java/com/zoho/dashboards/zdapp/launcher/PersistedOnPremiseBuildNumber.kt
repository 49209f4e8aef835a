/*
 * Wraps ZDOnPremiseBuildNumberReader for one read from the named preferences file. Only
 * GeneralSecurityException and IOException are caught, so any other exception still reaches the
 * caller.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

// Reads the stored on-premise build number; an unreadable store yields an empty string.
private fun persistedOnPremiseBuildNumber(appContext: Context, preferencesName: String): String {
    return try {
        ZDOnPremiseBuildNumberReader(appContext, preferencesName).read()
    } catch (error: GeneralSecurityException) {
        // Timber.tag applies only to the next log call, so it is set again before each warning.
        Timber.tag("ZDLauncherActivity")
        Timber.w("on-premise build number unreadable: ${error.message}")
        ""
    } catch (error: IOException) {
        Timber.tag("ZDLauncherActivity")
        Timber.w("on-premise build number unreadable: ${error.message}")
        ""
    }
}
