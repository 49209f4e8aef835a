/*
 * Callbacks the share screen sends out to its host: sharing mode, navigation, contact selection
 * and search, sending the share, and supplying a debounced query listener.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ContactItem
import unnamed.QueryLauncher

interface ShareScreenOutActions {
    fun toggleSharingMode(isOn: Boolean)
    fun openRoute(route: String)
    fun addSelectedItem(contact: ContactItem)
    /**
     * contact defaults to null, so callers may invoke this without naming a contact.
     */
    fun removeSelectedItem(contact: ContactItem? = null)
    fun openAccess()
    fun openURL(screenName: String)
    fun shareView(subject: String, message: String, notify: Boolean, shouldSendCopyMail: Boolean )
    fun onBackPressed()
    fun searchModeToggle(isEnabled: Boolean)
    fun getContacts(text: String)
    fun getDebouncingQueryTextListener() : QueryLauncher
}
