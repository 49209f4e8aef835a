/*
 * Converts between a Compose TextFieldValue and SearchBoxState, keeping only text and one cursor,
 * clamped into 0..text.length both ways.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.SearchBoxState

/**
 * Only selection.start survives and token state resets, e.g. selection 2..5 on "hello" gives
 * cursor 2.
 */
internal fun TextFieldValue.toAskZiaSearchBox(): SearchBoxState =
    SearchBoxState(
        text = annotatedString.text,
        cursor = selection.start.coerceIn(0, annotatedString.text.length),
        restoreTokens = false,
        previousTokens = null,
        selectedToken = null,
    )

/**
 * Out-of-range cursors move to the nearest end: 9 on "abc" gives 3, -1 gives 0.
 */
internal fun SearchBoxState.toTextFieldValue(): TextFieldValue {
    val clampedCursor = cursor.coerceIn(0, text.length)
    return TextFieldValue(
        text = text,
        selection = TextRange(clampedCursor),
    )
}
