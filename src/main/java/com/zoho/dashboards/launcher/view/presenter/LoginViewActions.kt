/*
 * Actions a login screen provides, with failure callbacks for sign-in and sign-up.
 */
package com.zoho.dashboards.launcher.view.presenter

interface LoginViewActions {
    fun loadMainView()
    fun openCloudSignView(signInFailCallBack: () -> Unit)
    fun openCloudSignUpView(signUpFailCallBack: () -> Unit)
}
