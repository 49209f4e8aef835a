package com.zoho.dashboards.common

import android.content.Context

/**
 * As a fun interface it takes a lambda, and callers may leave out context.
 */
fun interface CallBack {
    fun option(
        proceed: Boolean,
        context: Context? = null
    )
}
