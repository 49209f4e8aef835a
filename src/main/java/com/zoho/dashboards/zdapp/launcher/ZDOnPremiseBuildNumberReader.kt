/*
 * Reads the saved on-premise build number from a named preferences file, which is opened encrypted
 * unless another opener is passed in.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import android.content.SharedPreferences

/** Reads the on-premise build number. */
internal class ZDOnPremiseBuildNumberReader(
    context: Context,
    private val preferencesName: String,
    private val openPreferences: (Context, String) -> SharedPreferences = ::openEncryptedPreferences
) {
    private val appContext = context.applicationContext

    /**
     * Reopens the preferences on every call; a missing or null buildNumber entry yields an empty
     * string.
     */
    fun read(): String =
        openPreferences(appContext, preferencesName)
            .getString("buildNumber", "")
            .orEmpty()
}
