/*
 * Display flags for a home list item, with favIcon shown by default.
 */
package com.zoho.dashboards.dataModals

data class HomeViewListItemDataModal(
    val shouldShowFavIcon: Boolean = true,
    val isGalleyView: Boolean = false,
    val isSearchView: Boolean = false,
    val parentFolderName: String = "",
)
