package com.zoho.dashboards.zdfeature.filter.ui

/** A capsule's stable [id] (its identity in a list) plus its ready-to-render [content] and whether it [isLocked]. */
data class FilterCapsuleItem(
    val id: String,
    val content: FilterCapsuleContent,
    val isLocked: Boolean = false,
    // Whether the capsule is marked modified (only the preview sample sets it; nothing reads it yet).
    val isModified: Boolean = false,
)
