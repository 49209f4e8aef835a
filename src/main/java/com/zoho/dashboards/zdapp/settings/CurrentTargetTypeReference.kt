/*
 * Wraps the activity's current target type as a no-argument function that reads it fresh on each
 * call.
 */
package com.zoho.dashboards.zdapp.settings

import com.zoho.zdcommon.dataModal.TargetType

/**
 * Reads the current [TargetType] from [ZDSettingsActivity.currentTargetType].
 */
private class CurrentTargetTypeReference(private val host: ZDSettingsActivity) : () -> TargetType {
    override fun invoke(): TargetType = host.currentTargetType()
}
