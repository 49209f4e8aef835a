/*
 * Names the three kinds of item a favorite request can refer to.
 */
package com.zoho.dashboards.common

internal enum class LegacyKmpLocalItemType {
    Workspace,
    Dashboard,
    Report,
}
