package com.zoho.dashboards.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.getWarningTextColor

/**
 * The app's message bar: a [CustomSnackBarView] shown at the bottom of the current activity, in
 * the highlight color for a success and the warning color for a failure, closed by its close
 * button or after the long duration.
 */
class SimpleCustomSnackbar private constructor(parent: ViewGroup, private val content: CustomSnackBarView) :
    BaseTransientBottomBar<SimpleCustomSnackbar>(parent, content, content) {

    init {
        content.closeButton.setOnClickListener { dismiss() }
        duration = LENGTH_LONG
    }

    companion object {
        /** Null when no activity is on screen to show the bar in. */
        fun make(message: String, status: Boolean): SimpleCustomSnackbar? {
            val activity = AppDelegate.currentActivity ?: return null
            val parent = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
            val content = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_snack_bar, parent, false) as CustomSnackBarView
            content.message.text = message
            content.message.setTextColor(Color.WHITE)
            content.layout.setBackgroundColor(
                if (status) AppProperties.appHighLightColor else getWarningTextColor().toArgb()
            )
            return SimpleCustomSnackbar(parent, content)
        }
    }
}
