/*
 * Gives the presenter the host activity, an optional context defaulting to null, and back
 * handling.
 */
package com.zoho.dashboards.explorer

import android.content.Context

interface ExplorerViewProtocol {
    val viewContext: Context?
        get() = null

    val activity: ExplorerActivity

    fun backPressed() {

    }
}
