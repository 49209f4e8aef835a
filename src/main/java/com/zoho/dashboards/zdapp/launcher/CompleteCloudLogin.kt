/*
 * Completes a cloud login in order: update the Apptics user, run push requestThenRegister, then
 * report completion to the view model.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.di.ZDAppHost

private suspend fun completeCloudLogin(activity: ZDLauncherActivity, app: ZDAppHost) {
    activity.updateAppticsUser(app)
    activity.pushPermissionCoordinator.requestThenRegister()
    activity.launcherViewModel.onLoginCompleted()
}
