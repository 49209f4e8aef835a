package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleContent
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleItem
import com.zoho.dashboards.zdfeature.filter.ui.FilterChip
import com.zoho.dashboards.zdfeature.reports.R
import java.util.Calendar
import java.util.TimeZone
import unnamed.ApiResult
import unnamed.ApiUnit
import unnamed.FilterOptionsState as DSClauseOptions
import unnamed.EmptyState
import unnamed.ErrorResult
import unnamed.ItemsWrapper
import unnamed.ListState
import unnamed.RangeState
import unnamed.Slider
import unnamed.SuccessResult
import unnamed.TimelineState
import unnamed.ValueStatusItem
import unnamed.VariableSelection

/**
 * Maps [ApiResult] filter emissions into the UI-side [FilterCapsuleItem] /
 * [FilterCapsuleContent] shape consumed by the filter capsule composables.
 */

private const val MAX_VISIBLE_CAPSULE_CHIPS = 3
/**
 * Filter dates arrive as epoch seconds, and this scales them to the milliseconds Calendar expects.
 */
private const val MILLIS_PER_SECOND = 1_000.0

/**
 * Returns the user-controlled [FilterCapsuleItem] list ready for the chip row,
 * recomputed when the result or any of the labels change.
 */
@Composable
fun ApiResult.rememberUserFilterCapsuleItems(): List<FilterCapsuleItem> {
    val dateUnknownLabel = stringResource(R.string.zd_reports_filter_date_unknown)
    val allSelectedLabel = stringResource(R.string.zd_reports_filter_all_selected)
    val excludedChipTemplate = stringResource(R.string.zd_reports_filter_chip_excluded)
    // The labels are keys too, so new string resources cause a remap.
    return remember(this, dateUnknownLabel, allSelectedLabel, excludedChipTemplate) {
        toCapsuleItemsOrEmpty(dateUnknownLabel, allSelectedLabel, excludedChipTemplate)
    }
}

fun ApiResult.toCapsuleItemsOrEmpty(
    unknownDatePlaceholder: String,
    allSelectedLabel: String,
    excludedChipTemplate: String,
): List<FilterCapsuleItem> = when (this) {
    is SuccessResult -> {
        // A SuccessResult must carry an ItemsWrapper, or this cast throws ClassCastException.
        val items = data as ItemsWrapper
        items.items.map { it.toCapsuleItem(unknownDatePlaceholder, allSelectedLabel, excludedChipTemplate) }
    }

    is ErrorResult -> {
        // Map the cached data, if there is any.
        val items = (cachedData as? ItemsWrapper)?.items
        // An error with no cached data gives an empty list rather than failing.
        items.orEmpty().map { it.toCapsuleItem(unknownDatePlaceholder, allSelectedLabel, excludedChipTemplate) }
    }

    ApiUnit -> emptyList<FilterCapsuleItem>()

}

/**
 * Maps a single filter to its capsule item.
 */
fun ValueStatusItem.toCapsuleItem(
    unknownDatePlaceholder: String,
    allSelectedLabel: String,
    excludedChipTemplate: String,
): FilterCapsuleItem = FilterCapsuleItem(
    id = filterMeta.id,
    content = toCapsuleContent(unknownDatePlaceholder, allSelectedLabel, excludedChipTemplate),
)

private fun ValueStatusItem.toCapsuleContent(
    unknownDatePlaceholder: String,
    allSelectedLabel: String,
    excludedChipTemplate: String,
): FilterCapsuleContent.Selection {
    val opts = content.optionsState
    // chipsFor drops ids that match no selected option.
    val selectedOptionsById = opts.selectedOptions.associateBy { it.id }
    fun chipsFor(ids: List<String>): List<FilterChip> = ids
        .mapNotNull { selectedOptionsById[it]?.displayName?.let(::FilterChip) }

    val allChips: List<FilterChip> = when (val s = content.selectedDv) {
        EmptyState -> emptyList()

        is ListState -> selectionChips(s, opts, allSelectedLabel, excludedChipTemplate, ::chipsFor)

        is VariableSelection -> chipsFor(s.selectedOptionIds.filterIsInstance<String>())

        is Slider -> sliderChip(s)?.let(::listOf) ?: emptyList()

        is RangeState -> dateRangeChip(s, unknownDatePlaceholder)?.let(::listOf) ?: emptyList()

        is TimelineState -> timelineChips(s, unknownDatePlaceholder, ::chipsFor)

        // FilterState2 is abstract (its Java subclass VariableSelection can't extend a sealed class), so the compiler
        // doesn't know the cases above are all; any other value shows no chips, as EmptyState.
        else -> emptyList()
    }

    // For example, 5 chips give 3 visible and a pill count of 2.
    val (visible, overflow) = allChips.splitForCapsule()
    return FilterCapsuleContent.Selection(
        title = filterMeta.icon,
        chips = visible,
        overflowCount = overflow,
    )
}

/**
 * Chip reductions for a [ListState]:
 *  - **All selected** — a single "All" chip instead of one chip per option.
 *  - **Exclude selected** — one chip per unselected id, showing the option's
 *    display name (or the raw id) inside the `zd_reports_filter_chip_excluded`
 *    template.
 *  - Otherwise one chip per selected id via [chipsFor].
 */
private fun selectionChips(
    value: ListState,
    optionsState: DSClauseOptions,
    allSelectedLabel: String,
    excludedChipTemplate: String,
    chipsFor: (List<String>) -> List<FilterChip>,
): List<FilterChip> {
    // isAll is checked before isExclude, so an all-selected state shows only the "All" chip.
    if (value.isAll) return listOf(FilterChip(allSelectedLabel))
    if (value.isExclude) {
        // For a duplicate id, associateBy keeps the entry from options. An id that matches nothing
        // shows as the raw id.
        val optionsById = (optionsState.selectedOptions + optionsState.options).associateBy { it.id }
        return value.unSelectedIds.map { id ->
            val name = optionsById[id]?.displayName ?: id
            FilterChip(excludedChipTemplate.format(name))
        }
    }
    return chipsFor(value.selectedIds)
}

private fun sliderChip(value: Slider): FilterChip? {
    // Both bounds are required, so a half-set slider shows no chip. toLong truncates, so 2.9
    // becomes 2.
    val min = value.selectedMin ?: return null
    val max = value.selectedMax ?: return null
    return FilterChip(
        text = "${min.toLong()} - ${max.toLong()}",
    )
}

private fun dateRangeChip(value: RangeState, unknownDatePlaceholder: String): FilterChip? {
    // A chip is skipped only when both ends are null. A single missing end shows the placeholder.
    if (value.min == null && value.max == null) return null
    val from = formatEpochSeconds(value.min, unknownDatePlaceholder)
    val to = formatEpochSeconds(value.max, unknownDatePlaceholder)
    return FilterChip(text = "$from - $to")
}

private fun timelineChips(
    value: TimelineState,
    unknownDatePlaceholder: String,
    chipsFor: (List<String>) -> List<FilterChip>,
): List<FilterChip> {
    val customRangeState = value.customRange
    val singleSelectedTag = value.selectedSlicer
    // A custom range wins over a single tag, which wins over the tag list.
    return when {
        customRangeState != null -> listOfNotNull(
            dateRangeChip(customRangeState, unknownDatePlaceholder),
        )
        singleSelectedTag != null -> listOf(
            FilterChip(singleSelectedTag.id),
        )
        else -> chipsFor(value.periodIds)
    }
}

/**
 * Splits a chip list at [MAX_VISIBLE_CAPSULE_CHIPS] -- the first three are
 * rendered, the rest are summarised in the "+N" pill via
 * `FilterCapsuleContent.Selection.morePillCount`. Returns `(visible, overflow)`
 * where a null `overflow` means no pill should be rendered.
 */
private fun List<FilterChip>.splitForCapsule(): Pair<List<FilterChip>, Int?> {
    // Three or fewer chips give a null overflow, so no pill is shown.
    if (size <= MAX_VISIBLE_CAPSULE_CHIPS) return this to null
    val visible = take(MAX_VISIBLE_CAPSULE_CHIPS)
    return visible to (size - MAX_VISIBLE_CAPSULE_CHIPS)
}

/**
 * Raw-epoch formatter — produces `MM/DD/YYYY` in UTC, or [placeholder]
 * when [seconds] is null.
 */
private fun formatEpochSeconds(seconds: Double?, placeholder: String): String {
    if (seconds == null) return placeholder
    // UTC keeps the date from shifting with the device time zone.
    val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // For example, 86400.0 seconds becomes 86_400_000 ms, which formats as 01/02/1970. Fractional
    // milliseconds are truncated.
    cal.timeInMillis = (seconds * MILLIS_PER_SECOND).toLong()
    val month = (cal.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
    val day = cal.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
    val year = cal.get(Calendar.YEAR)
    return "$month/$day/$year"
}
