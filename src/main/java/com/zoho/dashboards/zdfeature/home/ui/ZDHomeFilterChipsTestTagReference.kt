package com.zoho.dashboards.zdfeature.home.ui

import com.zoho.zdcore.zdservice.modals.ZDItemFilter

/**
 * Same function as homeFilterTabTestTag, so every caller derives identical filter tags.
 */
internal val ZDHomeFilterChipsTestTagReference: (ZDItemFilter) -> String = ::homeFilterTabTestTag
