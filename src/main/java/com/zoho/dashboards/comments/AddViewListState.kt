/*
 * Holds the state for picking a view to attach to a comment. The constructor splits the shared
 * view list by whether each item is a dashboard and picks matching title and empty-state
 * resources. A search flag and search text then drive a derived filtered list.
 */
package com.zoho.dashboards.comments

import com.zoho.dashboards.R
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem as CommentShareViewItem
import com.zoho.dashboards.askZia.ZDSearchState as SearchFieldState
import unnamed.StateFactory2
import unnamed.StringUtils

class AddViewListState(val viewType: String, allViewList: List<CommentShareViewItem>) : SearchFieldState{

    var viewList: List<CommentShareViewItem>
    var title: Int
    var emptyIcon: Int
    var listEmptyMessage: Int

    override var enableEarlyFocus: Boolean = false

   /**
    * All four vars get their values only here. The else branch covers every viewType other than
    * exactly "Dashboard", so "Report" or any other string keeps all non-dashboard items and uses
    * the report resources.
    */
   init{
       if(viewType == "Dashboard"){
           viewList = allViewList.filter { it.viewType == "Dashboard" }
           title = R.string.zd_comment_add_dashboard_view_title
           emptyIcon = R.drawable.no_dashboards
           listEmptyMessage = R.string.zd_comment_no_dashboard_share_message
       }
       else{
           viewList = allViewList.filter { it.viewType != "Dashboard" }
           title = R.string.zd_comment_add_reports_view_title
           emptyIcon = R.drawable.no_reports
           listEmptyMessage = R.string.zd_comment_no_reports_share_message
       }
   }

    private val isViewSearchActiveState = StateFactory2.createMutableState(false)

    private val filteredViewsState = StateFactory2.createDerivedState {
        if(isViewSearchActive())
            // This runs only while search is active, so the result is empty even if searchText is
            // set. It checks each viewName against searchText with StringUtils.contains, its flag
            // set to true.
            viewList.filter { StringUtils.contains(it.viewName, searchText, true) }
        else emptyList()
    }

    val filteredViews: List<CommentShareViewItem>
        get() = filteredViewsState.value



    private val searchTextState = StateFactory2.createMutableState("")

    override var searchText: String
        get() = searchTextState.value
        set(value) { searchTextState.value = value }

    /**
     * The search field's callback stores the typed text, and that text feeds filteredViews.
     */
    override var valueChange: (String) -> Unit = { searchText = it }

    fun isViewSearchActive(): Boolean{
        return isViewSearchActiveState.value
    }

    fun setViewSearchActive(searchActive: Boolean){
        isViewSearchActiveState.value = searchActive
    }
}
