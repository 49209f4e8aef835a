/*
 * Sends every change and every submit of the search box to presenter.searchText. On submit it also
 * hides the keyboard for the current BaseActivity's view.
 */
package com.zoho.dashboards.settingView.defaultview

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class QueryListener(val presenter: SettingPresenter) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // postValue may be called from any thread; if several posts arrive before delivery, only
        // the last is delivered on the main thread.
        presenter.searchText.postValue(query)
        (AppDelegate.currentActivity as? BaseActivity)?.let {
            // If the current activity is not a BaseActivity or has no view, the keyboard stays
            // open.
            val view = it.getView() ?: return@let
            val inputMethodManager = ContextCompat.getSystemService(
                view.getContext(),
                InputMethodManager::class.java
            )
            inputMethodManager?.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
            )
        }
        // Returning true marks the query as handled, so SearchView skips its default submit
        // action.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        presenter.searchText.postValue(newText)
        return true
    }
}
