package com.zoho.dashboards.zdfeature.filter.ui

/**
 * Content model for a capsule item, one variant per capsule type.
 *
 * @see FilterCapsule which renders this model.
 * @see FilterCapsuleSize for the size variants
 */
sealed class FilterCapsuleContent {

    /**
     * Default "Filter" capsule. It carries no data, so it has no parameters.
     */
    data object Filter : FilterCapsuleContent()

    /**
     * Capsule showing chips together with an include/exclude mode.
     *
     * @property title Label of the capsule.
     * @property isExclusionMode Whether the chips are excluded rather than included.
     * @property chips The filter chips rendered inside the capsule.
     * @property overflowCount Number of further values not shown as chips, if any.
     */
    data class IncludeExclude(
        val title: String,
        val isExclusionMode: Boolean = false,
        val chips: List<FilterChip>,
        val overflowCount: Int? = null
    ) : FilterCapsuleContent()

    /**
     * Reset action capsule.
     *
     * @property label Text shown on the capsule.
     */
    data class Reset(
        val label: String
    ) : FilterCapsuleContent()

    /**
     * Capsule showing the selected filter chips.
     *
     * @property title Label of the capsule.
     * @property chips The filter chips rendered inside the capsule.
     * @property overflowCount Number of further values not shown as chips, if any.
     */
    data class Selection(
        val title: String,
        val chips: List<FilterChip> = emptyList(),
        val overflowCount: Int? = null
    ) : FilterCapsuleContent()
}
