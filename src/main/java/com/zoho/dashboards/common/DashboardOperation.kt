/*
 * Enumerates dashboard actions, including bulk updates of layout and timestamps.
 */
package com.zoho.dashboards.common

enum class DashboardOperation { Favorite, NotFavorite, Default, Delete, Export, Access, None, UPDATE_ALL_LAYOUT, UPDATE_ALL_LAST_ACCESSED_TIME, UPDATE_ALL_REFRESHED_TIME }
