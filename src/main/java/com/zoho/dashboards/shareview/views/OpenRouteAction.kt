/*
 * Passes the given route string unchanged to shareScreenActions.openRoute.
 */
package com.zoho.dashboards.shareview.views

class OpenRouteAction(private val shareScreenActions: ShareScreenOutActions): (String) -> Unit {
    override fun invoke(it: String) {

        shareScreenActions.openRoute(it)


    }
}
