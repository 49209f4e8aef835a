/*
 * Lets the ViewModel provider build a LoginViewState that holds the given LoginViewActions, since
 * that state needs this constructor argument.
 */
package com.zoho.dashboards.launcher.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.launcher.view.presenter.LoginViewActions
import com.zoho.dashboards.launcher.view.presenter.LoginViewState

class LoginViewFactory(private val loginViewAction: LoginViewActions) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype of LoginViewState is requested, and every other class throws
        // below.
        if (modelClass.isAssignableFrom(LoginViewState::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginViewState(loginViewAction) as T
        }
        throw IllegalArgumentException("ViewModel class of type ${modelClass.name} not found")
    }
}
