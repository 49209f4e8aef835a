/*
 * Holds the report screen's action bar state as Compose mutable state, so every write recomposes
 * the readers of that value. Each public property is a plain getter and setter over a private
 * field backed by mutableStateOf. Callers set flags one by one, and reset switches most of the
 * icon flags off together.
 */
package com.zoho.dashboards.reportView.presenter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ActionBarButtonState {
    /**
     * The backing fields are private, so callers can only change state through the public
     * properties. Every flag starts as false.
     */
    private var shouldShowRefreshIconState by mutableStateOf(false)
    var shouldShowRefreshIcon: Boolean
        get() = shouldShowRefreshIconState
        set(value) { shouldShowRefreshIconState = value}

    private var shouldShowSaveIconState by mutableStateOf(false)
    var shouldShowSaveIcon: Boolean
        get() = shouldShowSaveIconState
        set(value) { shouldShowSaveIconState = value }


    private var shouldShowRevertIconState by mutableStateOf(false)
    var shouldShowRevertIcon: Boolean
        get() = shouldShowRevertIconState
        set(value) { shouldShowRevertIconState = value}

    private var shouldShowCommentIconState by mutableStateOf(false)
    var shouldShowCommentIcon: Boolean
        get() = shouldShowCommentIconState
        set(value) { shouldShowCommentIconState = value}

    private var shouldShowMoreIconState by mutableStateOf(false)
    var shouldShowMoreIcon: Boolean
        get() = shouldShowMoreIconState
        set(value) { shouldShowMoreIconState = value}

    private var shouldShowCancelIconState by mutableStateOf(false)
    var shouldShowCancelIcon: Boolean
        get() = shouldShowCancelIconState
        set(value) { shouldShowCancelIconState = value }

    private var shouldShowSendIconState by mutableStateOf(false)
    var shouldShowSendIcon: Boolean
        get() = shouldShowSendIconState
        set(value) { shouldShowSendIconState = value }

    private var shouldShowExpCollapseState by mutableStateOf(false)
    var shouldShowExpCollapse: Boolean
        get() = shouldShowExpCollapseState
        set(value) { shouldShowExpCollapseState = value }

    /**
     * The title starts as an empty string, so the action bar shows no text until a title is set.
     */
    private var titleState: String by mutableStateOf("")
    var title: String
        get() = titleState
        set(value) { titleState = value }

    private var isPivotCollapsedState: Boolean by mutableStateOf(false)
    var isPivotCollapsed: Boolean
        get() = isPivotCollapsedState
        set(value) { isPivotCollapsedState = value }

    /**
     * This flag is stored only. Nothing in this class sets or clears it apart from its own setter.
     */
    private var isExpandOrCollapseTriggeredState: Boolean by mutableStateOf(false)
    var isExpandOrCollapseTriggered: Boolean
        get() = isExpandOrCollapseTriggeredState
        set(value) { isExpandOrCollapseTriggeredState = value }

    /**
     * Clears seven display flags. The send icon, title, isPivotCollapsed and
     * isExpandOrCollapseTriggered keep their values, so callers must reset those themselves.
     */
    fun reset(){
        shouldShowExpCollapse = false
        shouldShowRefreshIcon = false
        shouldShowSaveIcon = false
        shouldShowRevertIcon = false
        shouldShowCommentIcon = false
        shouldShowMoreIcon = false
        shouldShowCancelIcon = false
    }
}
