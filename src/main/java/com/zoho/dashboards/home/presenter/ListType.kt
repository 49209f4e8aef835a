/*
 * Three list scopes: All, Owned and Shared.
 */
package com.zoho.dashboards.home.presenter

enum class ListType {
    All, Owned, Shared
}
