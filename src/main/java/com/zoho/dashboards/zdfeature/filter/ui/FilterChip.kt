package com.zoho.dashboards.zdfeature.filter.ui

import unnamed.ChipAvatar

/**
 * A selection chip inside a capsule. [avatar] is null for plain text chips and carries the leading element for a
 * user chip (an initial-letter avatar).
 */
data class FilterChip(
    val text: String,
    val avatar: ChipAvatar? = null,
)
