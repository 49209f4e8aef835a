/*
 * Groups tips row definitions in an immutable list under a section id and title.
 */
package com.zoho.dashboards.zdcore.tips

import kotlinx.collections.immutable.ImmutableList

data class ZDTipsListSectionDefinition(
    val id: String,
    val titleRes: Int,
    val rows: ImmutableList<ZDTipsListRowDefinition>
)
