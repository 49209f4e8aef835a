package com.zoho.dashboards.common

/**
 * Favorite and NotFavorite are separate values rather than one toggle.
 */
enum class DashboardOperation { Favorite, NotFavorite, Default, Delete, Export, Access, None }
