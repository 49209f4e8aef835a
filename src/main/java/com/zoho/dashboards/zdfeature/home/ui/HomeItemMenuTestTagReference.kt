/*
 * Holds homeItemMenuTestTag as a function value from menu option to test tag.
 */
package com.zoho.dashboards.zdfeature.home.ui

import com.zoho.dashboards.zdfeature.home.ui.HomeItemMenuOption as ZDHomeItemOption

internal val HomeItemMenuTestTagReference: (ZDHomeItemOption) -> String = ::homeItemMenuTestTag
