/*
 * Extension helpers that hide the soft keyboard, walk a context's wrapper chain down to its
 * Activity, and read whether night mode is on.
 */
package com.zoho.zdcommon

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyBoard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, a new unattached View stands in so that a window token can still be
    // passed.
    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: android.view.View(this)).windowToken,
        0
    )
}

/**
 * Tail-recursive: unwraps each ContextWrapper through baseContext until an Activity appears, or
 * returns null.
 */
tailrec fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * The activity this context belongs to, as [getActivity] finds it.
 */
@get:JvmName("activityOf")
val Context.activity: Activity?
    get() = getActivity()

fun Context.isDarkThemeOn(): Boolean {
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
