/*
 * Backs ZDSearchState for Compose. Only the search text lives in snapshot state, so edits to it
 * trigger recomposition in readers, while enableEarlyFocus and valueChange are plain fields whose
 * changes do not.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.zoho.dashboards.askZia.ZDSearchState

@Stable
internal class ZDSearchStateImpl(
        initialText:String,
        initialEnableEarlyFocus: Boolean
): ZDSearchState {

    override var enableEarlyFocus: Boolean = initialEnableEarlyFocus

    private val searchTextState: MutableState<String> = mutableStateOf(initialText)

    override var searchText: String
        get()       = searchTextState.value
        set(text)   { searchTextState.value = text }

    /**
     * The default callback does nothing. Assigning searchText never invokes valueChange, so
     * callers must call it themselves.
     */
    override var valueChange: (String) -> Unit = ::ignoreValueChange

    private fun ignoreValueChange(inputText: String) {}
}
