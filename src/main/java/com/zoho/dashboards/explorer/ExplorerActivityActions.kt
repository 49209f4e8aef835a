/*
 * Merges folder-menu, top-bar and item-card callbacks into one contract for the explorer's
 * actions.
 */
package com.zoho.dashboards.explorer

import com.zoho.dashboards.home.views.HomeItemCardAction

interface ExplorerActivityActions : FolderMoreOptionAction, ExploreTopBarAction, HomeItemCardAction {

}
