package com.zoho.dashboards.zdfeature.gallery.ui

/**
 * The Gallery sort menu's labels.
 */
internal data class GallerySortMenuStrings(
    /** The menu's own title. */
    val sortByTitle: String,
    /** "Name" field row. */
    val name: String,
    /** "Recently accessed" field row. */
    val recentlyAccessed: String,
    /** "Created on" field row. */
    val createdOn: String,
    /** Direction row: Ascending. */
    val ascending: String,
    /** Direction row: Descending. */
    val descending: String,
)
