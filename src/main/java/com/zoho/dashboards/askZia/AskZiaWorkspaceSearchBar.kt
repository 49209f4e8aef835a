/*
 * Provides the text field of the workspace search bar. The field holds no text of its own: it
 * shows searchState.searchText, and every edit goes back through valueChange, so the state decides
 * what appears. Other content fades in behind the field while that text is empty, and the field
 * can take the focus as soon as it first shows.
 */
package com.zoho.dashboards.askZia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.textColor

/**
 * The field inside [ZDSearchBar]: the search text of [searchState] (each edit goes to its valueChange), with the
 * placeholder while the text is empty. enableEarlyFocus takes the focus when the field first shows.
 */
@Composable
fun searchBarContent(searchState: ZDSearchState) {
    // remember keeps one FocusRequester across recompositions, so the effect below asks for focus
    // on the same requester the field is bound to.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The content fades in and out as searchText turns empty or not; both it and the field sit
        // at the start edge, centred vertically.
        AnimatedVisibility(visible = searchState.searchText.isEmpty()) {
            AskZiaWorkspaceListViewLambdas.lambda_4.invoke(this)
        }
        BasicTextField(
            value = searchState.searchText,
            onValueChange = { searchState.valueChange(it) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            singleLine = true,
            textStyle = TextStyle.getRegular(14.sp, textColor)
        )
    }
    // LaunchedEffect(Unit) runs once while this branch stays composed, so focus is asked for on
    // first show and not on each keystroke.
    if (searchState.enableEarlyFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
