/*
 * Fixed tag strings for the folder editor sheet, one per element, with separate tags for error
 * text and the saving indicator so UI tests can find each node.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder

/** Test tag values for the folder editor sheet. */
object ZDFolderEditorSheetTags {
    const val ROOT = "zd_folder_editor_sheet"
    const val NAME = "zd_folder_editor_name"
    const val NAME_ERROR = "zd_folder_editor_name_error"
    const val DESCRIPTION = "zd_folder_editor_description"
    const val DESCRIPTION_ERROR = "zd_folder_editor_description_error"
    const val CREATE_UNDER = "zd_folder_editor_create_under"
    const val SAVE = "zd_folder_editor_save"
    const val SAVING = "zd_folder_editor_saving"
    const val MAKE_DEFAULT = "zd_folder_editor_make_default"
}
