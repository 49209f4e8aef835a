package com.zoho.dashboards.zdcore.tips

import unnamed.StableList

/**
 * Groups row definitions under one section id and title resource.
 */
data class ZDTipsListSectionDefinition(
    val sectionId: String,
    val titleRes: Int,
    val rows: StableList<ZDTipsListRowDefinition>
)
