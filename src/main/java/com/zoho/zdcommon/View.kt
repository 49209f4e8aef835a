/*
 * Names the three screens that ZDFeatureProvider.isSupported can scope a feature check to.
 */
package com.zoho.zdcommon

enum class View {
    Workspace,
    Dashboard,
    Report
}
