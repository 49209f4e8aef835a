package com.zoho.dashboards.zdfeature.home.ui

/**
 * Copy for [ZDItemSortMenu].
 *
 * @property sortByTitle Root menu heading.
 * @property name “Name” option.
 * @property recentlyAccessed “Recently accessed” option.
 * @property createdOn “Created on” option.
 * @property ascending “Ascending” option.
 * @property descending “Descending” option.
 */
public data class ZDItemSortMenuStrings(
    val sortByTitle: String,
    val name: String,
    val recentlyAccessed: String,
    val createdOn: String,
    val ascending: String,
    val descending: String,
)
