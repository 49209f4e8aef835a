/*
 * Forwards a chosen contact, which may be null, to shareScreenActions.removeSelectedItem.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ContactItem

class RemoveSelectedItemAction(private val shareScreenActions: ShareScreenOutActions): (ContactItem?) -> Unit {
    override fun invoke(it: ContactItem?) = shareScreenActions.removeSelectedItem(it)
}
