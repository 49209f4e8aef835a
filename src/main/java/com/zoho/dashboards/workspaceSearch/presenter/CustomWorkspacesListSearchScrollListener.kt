/*
 * Drives the search list's scroll behaviour and reports it to the presenter through its
 * isInScrollState LiveData. While listViewEnabled differs from the offline preference, every state
 * change stops the scroll. Once the list settles, the presenter learns whether it rests away from
 * the top. Any drag hides the keyboard and closes the open toolbar cell.
 */
package com.zoho.dashboards.workspaceSearch.presenter

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties

/**
 * Scroll Listener for Dashboard List
 * Properties:
 * [presenter] - The callback variable for the WorkspacesListSearchPresenter
 */
class CustomWorkspacesListSearchScrollListener (private val presenter: WorkspacesListSearchPresenter): RecyclerView.OnScrollListener(){

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs before the state switch, so the scroll is halted but the new state is still handled
        // below.
        if(AppProperties.listViewEnabled.value != AppProperties.appConfig.preferences.offline) {
            recyclerView.stopScroll()
        }
        when(newState){
            RecyclerView.SCROLL_STATE_IDLE -> {
                // An offset of 0 means the list is at its very top, so the idle list counts as not
                // scrolled; any other offset keeps the scrolled state true.
                if (recyclerView.computeVerticalScrollOffset() == 0){
                    presenter.isInScrollState.postValue(false)
                } else {
                    presenter.isInScrollState.postValue(true)
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                //SearchList View is dragging
                val imm: InputMethodManager? = ContextCompat.getSystemService(recyclerView.context, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                presenter.isInScrollState.postValue(true)
                presenter.moreToggleDashboard?.toggleCellOff()
                // Assigning null goes through the presenter's setter, which also clears the old
                // holder's isToolBarEnabled flag.
                presenter.moreToggleDashboard = null
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //Scrolling SearchList View
    }
}
