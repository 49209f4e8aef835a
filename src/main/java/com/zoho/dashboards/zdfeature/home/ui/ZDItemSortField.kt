/*
 * Three item fields a sort can order by.
 */
package com.zoho.dashboards.zdfeature.home.ui

enum class ZDItemSortField {
    NAME,
    RECENTLY_ACCESSED,
    CREATED_ON,
}
