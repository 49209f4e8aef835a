/*
 * Tags the kind of content a list holds, among seven fixed values.
 */
package com.zoho.dashboards.common

enum class ListDataType {
    Workspaces,
    Dashboard,
    Report,
    Folder,
    WS,
    FAV,
    WS_FOLDERED;
}
