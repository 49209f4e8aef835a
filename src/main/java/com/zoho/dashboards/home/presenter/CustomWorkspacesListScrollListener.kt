package com.zoho.dashboards.home.presenter

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the home workspace lists: dragging hides the keyboard, and the presenter's
 * isInScrollState tells whether the list is scrolled away from its top (the section header then
 * shows its shadow).
 */
class CustomWorkspacesListScrollListener(
    private val presenter: WorkspacesListPresenter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                ContextCompat.getSystemService(recyclerView.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                presenter.isInScrollState.postValue(true)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // An offset of 0 means the list is back at its top.
                presenter.isInScrollState.postValue(recyclerView.computeVerticalScrollOffset() != 0)
            }
        }
    }
}
