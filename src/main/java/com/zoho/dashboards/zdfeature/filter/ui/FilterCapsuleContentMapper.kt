package com.zoho.dashboards.zdfeature.filter.ui

import unnamed.FilterOptionsState
import unnamed.FilterState2 as FilterState
import unnamed.FirstLetterFilter
import unnamed.ListState
import unnamed.NoFilter
import unnamed.RangeState
import unnamed.Slider
import unnamed.TimelineState
import unnamed.VariableSelection

/** A date-range chip reading "from - to" via [ZDEpochDateFormat]; null when neither bound is set. */
fun dateRangeChip(value: RangeState, unknownDatePlaceholder: String): FilterChip? {
    // Only both bounds missing drops the chip; with one bound set, the missing side shows the
    // placeholder text.
    if (value.min == null && value.max == null) return null
    val from = ZDEpochDateFormat.formatEpochSeconds(value.min, unknownDatePlaceholder)
    val to = ZDEpochDateFormat.formatEpochSeconds(value.max, unknownDatePlaceholder)
    return FilterChip("$from - $to")
}

/**
 * Maps an applied filter value to its capsule content. Selection/scope ids resolve to display names through the
 * options (selected + available), date ranges format via [ZDEpochDateFormat], and user selection chips carry an
 * initial avatar.
 */
fun mapFilterToCapsuleContent(
    displayName: String,
    appliedValue: FilterState,
    optionsState: FilterOptionsState,
    unknownDatePlaceholder: String,
): FilterCapsuleContent {
    // One id → option lookup shared by the ListState, VariableSelection, and TimelineState branches.
    val optionLookup = buildMap(
        optionsState.selectedOptions.size + optionsState.options.size,
    ) {
        // Selected options go in first, so if an id also appears in options, that later entry
        // replaces the selected one.
        for (option in optionsState.selectedOptions + optionsState.options) put(option.id, option)
    }
    // Ids with no matching option are dropped rather than shown raw. Chip order follows the id
    // list.
    val chipsFor: (List<String>) -> List<FilterChip> = { ids ->
        ids.mapNotNull { id -> optionLookup[id]?.let { FilterChip(it.displayName) } }
    }
    return when (appliedValue) {
        // Even with no filter the result is an empty capsule, not null.
        NoFilter -> FilterCapsuleContent.Selection(displayName, chips = emptyList())
        is ListState ->
            FilterCapsuleContent.IncludeExclude(
                title = displayName,
                isExclusionMode = appliedValue.exclude,
                chips = chipsFor(if (appliedValue.exclude) appliedValue.excludedIds else appliedValue.includedIds),
            )
        // Each selected user chip carries an initial-avatar.
        is VariableSelection ->
            FilterCapsuleContent.Selection(
                title = displayName,
                chips = appliedValue.selectedOptionIds.mapNotNull { id ->
                    optionLookup[id]?.let { option ->
                        FilterChip(option.displayName, avatar = FirstLetterFilter(nameInitials(option.displayName)))
                    }
                },
            )
        is Slider -> FilterCapsuleContent.Selection(displayName, chips = listOfNotNull(sliderChip(appliedValue)))
        is RangeState ->
            FilterCapsuleContent.Selection(displayName, chips = listOfNotNull(dateRangeChip(appliedValue, unknownDatePlaceholder)))
        is TimelineState ->
            FilterCapsuleContent.Selection(
                displayName,
                chips = timelineChips(appliedValue, unknownDatePlaceholder, chipsFor),
            )
        // FilterState2 is abstract (its Java subclass VariableSelection can't extend a sealed class), so the compiler
        // doesn't know the cases above are all; any other state reads as no filter.
        else -> FilterCapsuleContent.Selection(displayName, chips = emptyList())
    }
}

/** Uppercased initials for an initial-avatar chip: first letter of the first word plus first letter of the last word. */
fun nameInitials(name: String): String {
    // The filter discards the single empty part that splitting a blank name leaves. For example, "
    // mary ann  smith " gives parts [mary, ann, smith] and initials "MS".
    val parts = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return when (parts.size) {
        // A blank name yields empty initials.
        0 -> ""
        1 -> parts[0].first().uppercaseChar().toString()
        else -> "${parts[0].first().uppercaseChar()}${parts.last().first().uppercaseChar()}"
    }
}

fun sliderChip(value: Slider): FilterChip? {
    // Both bounds must be set; a half-open slider shows no chip.
    val min = value.selectedMin ?: return null
    val max = value.selectedMax ?: return null
    // toLong truncates toward zero, so 2.9 shows as "2".
    return FilterChip("${min.toLong()} - ${max.toLong()}")
}

/** A timeline capsule summary: a custom range reads as the date chip; a slicer or periods read by option name. */
fun timelineChips(
    value: TimelineState,
    unknownDatePlaceholder: String,
    chipsFor: (List<String>) -> List<FilterChip>,
): List<FilterChip> = when {
    // A custom range takes precedence over the slicer and the periods. A set range whose bounds are
    // both null gives no chips instead of falling through.
    value.customRange != null -> listOfNotNull(dateRangeChip(value.customRange, unknownDatePlaceholder))
    value.selectedSlicer != null -> chipsFor(listOf(value.selectedSlicer.id))
    else -> chipsFor(value.periodIds)
}
