package com.zoho.dashboards.zdapp.launcher

/** Row model for the launcher account modal. */
data class ZDLauncherAccountModal(val id: String, val displayName: String, val email: String)
