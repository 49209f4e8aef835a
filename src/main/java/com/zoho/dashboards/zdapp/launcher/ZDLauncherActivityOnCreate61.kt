/*
 * Collects the launcher view model's effects flow, passing each effect to
 * ZDLauncherActivityOnCreate611; suspends until collection ends.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate61(
    private val activity: ZDLauncherActivity,
) {

    suspend operator fun invoke(launchScope: kotlinx.coroutines.CoroutineScope) {
        activity.launcherViewModel.effects.collect(ZDLauncherActivityOnCreate611(activity))
    }
}
