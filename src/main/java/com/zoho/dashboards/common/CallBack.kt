package com.zoho.dashboards.common

import android.content.Context

/**
 * As a fun interface it takes a lambda; callers without a context pass null.
 */
fun interface CallBack {
    fun option(
        proceed: Boolean,
        context: Context?
    )
}
