/*
 * Maps each access filter of the home filter chips to its test tag, and also exposes that mapping
 * as a function value.
 */
package com.zoho.dashboards.zdfeature.home.ui

import unnamed.AccessFilter as ZDItemFilter

internal val ZDHomeFilterChipsTestTagReference: (ZDItemFilter) -> String = ::homeFilterTabTestTag

/** Test tag of the home filter tab for [filter] (one ZDHomeTestTags.FILTER_TAB_* per filter). */
internal fun homeFilterTabTestTag(filter: ZDItemFilter): String = when (filter) {
    // The when expression has no else branch, so adding a filter constant stops compilation until
    // that constant gets a tag here.
    ZDItemFilter.ALL -> ZDHomeTestTags.FILTER_TAB_ALL
    ZDItemFilter.OWNED -> ZDHomeTestTags.FILTER_TAB_OWNED
    ZDItemFilter.SHARED -> ZDHomeTestTags.FILTER_TAB_SHARED
    ZDItemFilter.WORKSPACES -> ZDHomeTestTags.FILTER_TAB_WORKSPACES
    ZDItemFilter.DASHBOARDS -> ZDHomeTestTags.FILTER_TAB_DASHBOARDS
    ZDItemFilter.REPORTS -> ZDHomeTestTags.FILTER_TAB_REPORTS
    ZDItemFilter.FOLDERS -> ZDHomeTestTags.FILTER_TAB_FOLDERS
}
