/*
 * Enumerates seven cell types, three of them search variants.
 */
package com.zoho.dashboards.common

enum class Celltype {
    MyDashboards,
    Shared,
    SearchAll,
    SearchMyDashboards,
    SearchShared,
    Tabbed,
    Favorite;
}
