/*
 * Handles a list-type change for the favourites section by rebuilding the section, redrawing every
 * row, then scrolling the list to the top after 300 ms.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.home.presenter.ListType

internal class FavouritesSectionScroller(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter
    ) : (ListType?) -> Unit {
        override fun invoke(p1: ListType?) {
            pageContainerAdapter.updateFavouriteSection()
            pageContainerAdapter.favouritesSectionAdapter.notifyDataSetChanged()
            // No scroll is posted when the view holder or its list is null.
            pageContainerAdapter.favouritesSectionViewHolder?.listRecyclerView?.postDelayed({
                pageContainerAdapter.favouritesSectionViewHolder?.listRecyclerView?.scrollToPosition(0)
            }, 300)
        }
    }
