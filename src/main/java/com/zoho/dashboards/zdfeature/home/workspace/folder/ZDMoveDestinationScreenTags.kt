package com.zoho.dashboards.zdfeature.home.workspace.folder

/** Test tag values for the move destination screen. */
object ZDMoveDestinationScreenTags {
    const val ROOT = "zd_move_destination_screen"
    const val SEARCH = "zd_move_destination_search"
    const val LIST = "zd_move_destination_list"
    const val EMPTY = "zd_move_destination_empty"
    const val CONFIRM_DIALOG = "zd_move_destination_confirm_dialog"

    /** Tag for a destination row; 'root' when [folderId] is null, otherwise the folder id. */
    fun row(folderId: Long?): String = "zd_move_destination_row_${folderId ?: "root"}"

    /** Tag for a row's chevron. */
    fun chevron(folderId: Long): String = "zd_move_destination_chevron_$folderId"
}
