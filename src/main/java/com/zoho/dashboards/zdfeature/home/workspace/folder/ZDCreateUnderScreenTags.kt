/*
 * Gives the create-under picker fixed test tags for its screen, list, search, empty state, rows
 * and chevrons.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder

object ZDCreateUnderScreenTags {
    const val ROOT = "zd_create_under_screen"
    const val LIST = "zd_create_under_list"
    const val SEARCH = "zd_create_under_search"
    const val EMPTY = "zd_create_under_empty"

    /**
     * A null id gives the suffix root.
     */
    fun row(folderId: Long?): String = "zd_create_under_row_" + (folderId ?: "root")

    fun chevron(folderId: Long): String = "zd_create_under_chevron_" + folderId
}
