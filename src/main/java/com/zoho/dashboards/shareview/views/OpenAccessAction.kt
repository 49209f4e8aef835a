/*
 * Forwards a no-argument click straight to shareScreenActions.openAccess.
 */
package com.zoho.dashboards.shareview.views

class OpenAccessAction(private val shareScreenActions: ShareScreenOutActions): () -> Unit {
    override fun invoke() =
        shareScreenActions.openAccess()


}
