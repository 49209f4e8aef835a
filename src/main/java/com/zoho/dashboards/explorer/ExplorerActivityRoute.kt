/*
 * Two route values, CREATE_FOLDER and MOVE_TO_FOLDER, for explorer activity code to choose
 * between.
 */
package com.zoho.dashboards.explorer

internal enum class ExplorerActivityRoute{
    CREATE_FOLDER,
    MOVE_TO_FOLDER
}
