/*
 * Gives a presenter the hosting activity, which may be null when there is none.
 */
package com.zoho.dashboards.explorer.views

import androidx.fragment.app.FragmentActivity

interface FolderListViewProtocol {
    fun getCurrentActivity(): FragmentActivity?
}
