package com.zoho.dashboards.zdfeature.settings.viewmodel

import unnamed.CollectableFlow

/**
 * Function interface, so a lambda can provide the flow.
 */
fun interface ZDDefaultWorkspaceNameProvider {
    fun create(): CollectableFlow
}
