package com.zoho.dashboards.zdfeature.home.ui

import unnamed.AccessFilter as ZDItemFilter

/**
 * Same function as homeFilterTabTestTag, so every caller derives identical filter tags.
 */
internal val ZDHomeFilterChipsTestTagReference: (ZDItemFilter) -> String = ::homeFilterTabTestTag
