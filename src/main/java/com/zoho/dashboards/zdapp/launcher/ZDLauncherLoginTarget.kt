package com.zoho.dashboards.zdapp.launcher

/** Where the launcher logs in: the cloud or an on-premise server. */
sealed class ZDLauncherLoginTarget {
    /**
     * Stateless singletons. data object adds a readable toString and equals.
     */
    data object Cloud : ZDLauncherLoginTarget()
    data object OnPremise : ZDLauncherLoginTarget()
}
