/*
 * Passes the given URL string unchanged to shareScreenActions.openURL.
 */
package com.zoho.dashboards.shareview.views

class OpenUrlAction(private val shareScreenActions: ShareScreenOutActions): (String) -> Unit {
    override fun invoke(it: String) {

        shareScreenActions.openURL(it)


    }
}
