/*
 * Wraps a navigation callback so callers can forward each navigation event to it through handle.
 */
package com.zoho.dashboards.zdfeature.home.handler

import com.zoho.zdcore.zdservice.events.ZDNavigationEvent as NavigationEvent

class ZDHomeEventHandler(
    private val onNavigationEvent: (NavigationEvent) -> Unit
) {
    fun handle(event: NavigationEvent) {
        onNavigationEvent(event)
    }
}
