/*
 * Forwards each effect the collected flow emits to the activity's handleEffect, one at a time, in
 * emission order.
 */
package com.zoho.dashboards.zdapp.launcher

import kotlinx.coroutines.flow.FlowCollector

internal class ZDLauncherActivityOnCreate611(
    private val activity: ZDLauncherActivity,
) : FlowCollector<ZDLauncherEffect> {

    override suspend fun emit(value: ZDLauncherEffect) {
        activity.handleEffect(value)
    }
}
