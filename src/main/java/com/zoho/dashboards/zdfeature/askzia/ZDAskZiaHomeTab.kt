/*
 * The two tabs the Ask Zia home switches between: Skills and Recents.
 */
package com.zoho.dashboards.zdfeature.askzia

internal enum class ZDAskZiaHomeTab { Skills, Recents }
