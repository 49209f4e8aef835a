/*
 * Runs the same three completion steps as cloud login, in the same order, after a sign-up.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.di.ZDAppHost

private suspend fun completeSignUp(activity: ZDLauncherActivity, app: ZDAppHost) {
    activity.updateAppticsUser(app)
    activity.pushPermissionCoordinator.requestThenRegister()
    activity.launcherViewModel.onLoginCompleted()
}
