package com.zoho.dashboards.reportView

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Keeps the visualisation config a view's web view hands over (ZDBAnalysisConfig.getConfigForViews) under the
 * view's export option id, in the app's preferences, and shows it in [state]; [onUpdate] hears each new value.
 */
class VizConfigureCache(
    private val context: Context,
    private val uri: Uri,
    private val state: MutableState<String?>?,
    private val onUpdate: ((String) -> Unit)?
) {
    fun updateOption(option: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(uri.toString(), option)
            .apply()
        state?.value = option
        onUpdate?.invoke(option)
    }

    private companion object {
        const val PREFERENCES = "viz_configure_cache"
    }
}
