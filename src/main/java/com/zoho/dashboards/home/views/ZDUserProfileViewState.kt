/*
 * Defines what a profile host exposes: mutable flags for the loading dialog and back icon, plus
 * callbacks that carry user actions out of the views.
 */
package com.zoho.dashboards.home.views

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.dashboards.common.ZDAppTheme

interface ZDUserProfileViewState {

  val showLoadingDialog: MutableState<Boolean>

  val showProfileViewBackIcon: MutableState<Boolean>

  fun onProfileViewBackButtonPressed()

  fun onThemeSelected(selectedTheme: ZDAppTheme)

  fun openSwitchAccountView()

  fun signOut()

  fun closeAccount(context: Context)
}
