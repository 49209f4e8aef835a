/*
 * Defines the sort settings for the home tabs: the tab in view plus one observable sort choice per
 * tab. HomeListContainer keys its reload on each tab's value, so setting any of them triggers a
 * reload.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.home.presenter.ZDHomeNavOption

interface HomeViewSortOption {
    var currentContentType: ZDHomeNavOption?
    var favouritesTabSortOption: MutableState<SortOptionList>
    var dashboardTabSortOption: MutableState<SortOptionList>
    var workspaceTabSortOption: MutableState<SortOptionList>

    fun setSortOption(contentType: ZDHomeNavOption, option: ZDGlobalMoreViewOption)
    /**
     * Default body ignores the click, so implementers override it only when they need it.
     */
    fun onSortIconClick(contentType: ZDHomeNavOption, offset: Offset) = Unit
}
