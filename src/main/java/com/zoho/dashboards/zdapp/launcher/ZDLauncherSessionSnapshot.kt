package com.zoho.dashboards.zdapp.launcher

import com.zoho.zdcommon.dataModal.TargetType

/**
 * Minimal state required by the launcher to decide which entry route to show.
 */
data class ZDLauncherSessionSnapshot(
    val hasActiveSession: Boolean,
    val switchAccountState: ZDLauncherSwitchAccountState = ZDLauncherSwitchAccountState(),
    val currentZuid: String? = null,
    val targetType: TargetType? = null
)
