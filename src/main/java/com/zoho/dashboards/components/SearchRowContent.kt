/*
 * A search input row built as a composable function object. A text field is bound to a
 * caller-owned MutableState<String>, with a placeholder while it is empty and a clear icon while
 * it is not blank. Both typing and clearing write the new text into that shared state first and
 * then pass it to the debouncing listener, so the field and the listener see the same query.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.gallery.DebouncingQueryTextListener
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.textHintColor

internal class SearchRowContent(
    private val debouncingQueryTextListener: DebouncingQueryTextListener,
    private val searchText: MutableState<String>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // onValueChange stores the new text before notifying the listener. Passing
            // searchText.value therefore forwards exactly the value the field now shows.
            BasicTextField(
                value = searchText.value, onValueChange = {
                searchText.value = it
                debouncingQueryTextListener.onQueryTextChange(searchText.value)
            },
                textStyle = TextStyle.getRegular(14.sp, textColor),
                keyboardOptions = KeyboardOptions.Default
                    .copy(imeAction = ImeAction.Search),
                cursorBrush = SolidColor(textColor),
                decorationBox = { innerTextField ->
                    // Placeholder shown while the query is empty
                    if (searchText.value.isEmpty()) {
                        // The placeholder checks isEmpty, so typing a single space hides it. The
                        // clear icon below uses isNotBlank instead, so text such as "  " shows
                        // neither the placeholder nor the icon.
                        Text(
                            LocalContext.current.getString(R.string.share_advanced_settings_search_placeholder),
                            modifier = Modifier.fillMaxWidth(1f),
                            fontSize = 14.sp,
                            color = textHintColor
                        )
                    }
                    innerTextField()
                },
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(start = 15.dp),
            )
        }

        // The icon is emitted outside the Row, so its position depends on the layout the caller
        // invokes this in.
        if (searchText.value.isNotBlank()) {
            Icon(
                painter = painterResource(R.drawable.close_white),
                contentDescription = "Search bar cancel button",
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .size(24.dp)
                    .padding(end = 5.dp)
                    .zdClickable {
                        // Clearing goes through the same state-then-listener order as typing. This
                        // way the debounced query path also receives the empty string, not just
                        // the visible field.
                        searchText.value = ""
                        debouncingQueryTextListener.onQueryTextChange(searchText.value)
                    }

            )
        }
    }
}
