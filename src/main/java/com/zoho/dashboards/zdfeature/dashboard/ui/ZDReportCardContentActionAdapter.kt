/*
 * Turns an action raised inside a report card's content into the CardAction the card handles, or
 * into null when there is no card-level equivalent. mapReportContentActionToCardAction switches on
 * the event type and unwraps the inner action. It hands pivot, table and filter actions to small
 * private mappers, each of which returns null for variants it does not support.
 */
package com.zoho.dashboards.zdfeature.dashboard.ui

import unnamed.CardAction
import unnamed.ContentActionEvent
import unnamed.DrillAction
import unnamed.DrillContentAction
import unnamed.DrillEvent
import unnamed.Filter2
import unnamed.BaseStateHolder as FilterAction
import unnamed.FilterContentAction
import unnamed.PivotAction
import unnamed.PivotContentAction
import unnamed.PivotExpandAction
import unnamed.PivotExpandCardAction
import unnamed.PivotResetAction
import unnamed.PivotResetCardAction
import unnamed.PivotSortAction
import unnamed.PivotSortCardAction
import unnamed.TableAction
import unnamed.TableCardAction
import unnamed.TableContentAction
import unnamed.TableSelectAction

/**
 * Filter actions pass through only when the card shows user filters; otherwise they are dropped as
 * null.
 */
private fun mapFilter(action: FilterAction, showsUserFilters: Boolean): CardAction? =
    if (showsUserFilters) Filter2(action = action) else null

/**
 * Expand and sort carry their value over. Reset has no payload and maps to PivotResetCardAction
 * directly, and any other pivot action yields null.
 */
private fun mapPivot(action: PivotAction): CardAction? {
    return when (action) {
        is PivotExpandAction -> PivotExpandCardAction(action = action.value)
        is PivotResetAction -> PivotResetCardAction
        is PivotSortAction -> PivotSortCardAction(action = action.value)
        else -> null
    }
}

/**
 * Only selection maps, and the whole TableSelectAction is wrapped rather than a value taken from
 * it.
 */
private fun mapTable(action: TableAction): CardAction? =
    when (action) {
        is TableSelectAction -> TableCardAction(action = action)
        else -> null
    }

internal fun mapReportContentActionToCardAction(
    action: ContentActionEvent,
    showsUserFilters: Boolean
): CardAction? {
    // Drill arrives two ways: wrapped in DrillContentAction, whose inner action is used, or as a
    // bare DrillEvent passed whole. Both become DrillAction, and unlisted event types return null.
    return when (action) {
        is DrillContentAction -> DrillAction(action = action.action)
        is PivotContentAction -> mapPivot(action = action.action)
        is DrillEvent -> DrillAction(action = action)
        is TableContentAction -> mapTable(action = action.action)
        is FilterContentAction -> mapFilter(action = action.action, showsUserFilters = showsUserFilters)
        else -> null
    }
}
