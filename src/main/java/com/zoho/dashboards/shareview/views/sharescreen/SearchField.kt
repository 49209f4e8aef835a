/*
 * Draws a bordered search box where contact chips flow ahead of a single-line query field, and the
 * chip rows scroll vertically once they outgrow the box. ShareSearchField sizes the box,
 * searchBodyContent lays out the scrolling FlowRow, and userRowsContent draws one chip per contact
 * followed by the text field. All state is hoisted: the query, the chip list and the focused chip
 * come from the caller, and edits, focus changes, chip clicks and removals go back through
 * callbacks. One FocusRequester is shared between the text field and a tap handler, so a tap
 * anywhere in the chip area focuses the field.
 */
package com.zoho.dashboards.shareview.views.sharescreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.shareview.views.ZDUserChips
import com.zoho.dashboards.ui.theme.TextColor
import com.zoho.dashboards.ui.theme.TextHintColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ContactItem
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * Key codes compared against keyEvent.key.keyCode in the text field's key handler; a key down on
 * either one with a blank query asks for a chip removal.
 */
val DELETE_KEYS: List<Long> = listOf(Key.Backspace.keyCode, Key.Delete.keyCode)

@Composable
fun ShareSearchField(
    modifier: Modifier = Modifier,
    searchText: String,
    onFocusChange: (FocusState) -> Unit,
    onQueryChange: (String) -> Unit,
    shareWithChips: List<ContactItem>,
    focusedChipItem: ContactItem? = null,
    onChipsItemClick: (ContactItem) -> Unit,
    removeUser: (ContactItem?) -> Unit,
) {
    // Remembered so the same requester survives recomposition; userRowsContent attaches it to the
    // text field and the tap handler requests focus through it.
    val focusRequesterField = remember { FocusRequester() }
    val keyboardController = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val shape = RoundedCornerShape(4.dp)
    val border = BorderStroke(1.dp, Color.Gray)
    // The 125dp cap stops the box growing with many chips so the inner FlowRow scrolls instead,
    // while the 38dp minimum keeps one row's height when there are no chips.
    Surface(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 38.dp)
            .heightIn(min = 38.dp, max = 125.dp)
            .wrapContentHeight(align = Alignment.CenterVertically),
        shape = shape,
        border = border,
    ) {
        searchBodyContent(
            focusRequesterField,
            shareWithChips,
            coroutineScope,
            keyboardController,
            onChipsItemClick,
            focusedChipItem,
            removeUser,
            onFocusChange,
            searchText,
            onQueryChange
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun searchBodyContent(
    focusRequesterField: FocusRequester,
    shareWithChips: List<ContactItem>,
    coroutineScope: CoroutineScope,
    keyboardController: FocusManager,
    onChipsItemClick: (ContactItem) -> Unit,
    focusedChipItem: ContactItem?,
    removeUser: (ContactItem?) -> Unit,
    onFocusChange: (FocusState) -> Unit,
    searchText: String,
    onQueryChange: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The handler is remembered and pointerInput is keyed on Unit, so the tap detector is started
    // once rather than restarted on each recomposition.
    val focusHandler = remember { ShareSearchFieldFocusHandler(focusRequesterField) }
    FlowRow(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .verticalScroll(scrollState, enabled = true)
            .pointerInput(Unit, focusHandler),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        userRowsContent(
            shareWithChips,
            coroutineScope,
            scrollState,
            keyboardController,
            onChipsItemClick,
            focusedChipItem,
            removeUser,
            onFocusChange,
            focusRequesterField,
            searchText,
            onQueryChange
        )
    }
}

@Composable
private fun userRowsContent(
    shareWithChips: List<ContactItem>,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    keyboardController: FocusManager,
    onChipsItemClick: (ContactItem) -> Unit,
    focusedChipItem: ContactItem?,
    removeUser: (ContactItem?) -> Unit,
    onFocusChange: (FocusState) -> Unit,
    focusRequesterField: FocusRequester,
    searchText: String,
    onQueryChange: (String) -> Unit
) {
    // The scroll is launched during composition, once per chip on every recomposition, so three
    // chips queue three scrolls to the bottom; maxValue is read when each coroutine runs, not when
    // it is launched.
    shareWithChips.forEach { chip ->
        // Keeps the newest chips in view
        coroutineScope.launch {
            scrollState.scrollTo(scrollState.maxValue)
        }
        val name = chip.name.ifBlank { chip.email }
        // Only the chip equal to focusedChipItem shows a close icon, and its dismiss passes
        // focusedChipItem rather than this chip to removeUser.
        ZDUserChips(
            name = name,
            email = chip.email,
            isShowClose = chip == focusedChipItem,
            style = TextStyle.getRegular(14.sp, Color.Black),
            modifier = Modifier
                .height(27.dp)
                .clickable {
                    // Clearing focus first takes focus away from the text field, so onFocusChange
                    // reports the loss before the chip click is delivered.
                    keyboardController.clearFocus()
                    onChipsItemClick(chip)
                },
            highlightImage = false,
            onDismiss = { removeUser(focusedChipItem) }
        )
    }
    Row(
        modifier = Modifier
            .height(27.dp)
            .padding(start = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field is controlled: it shows only the searchText that the caller passes back after
        // onQueryChange.
        BasicTextField(
            value = searchText,
            onValueChange = { onQueryChange(it) },
            modifier = Modifier
                .padding(0.dp)
                .onFocusChanged {
                    onFocusChange(it)
                }
                .focusRequester(focusRequesterField)
                .onKeyEvent { keyEvent ->
                    // A delete key on an empty query removes a chip
                    if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key.keyCode in DELETE_KEYS && searchText.isBlank()) {
                        // Passing null leaves the choice of which chip to remove to the caller;
                        // because the check uses isBlank, a query of only spaces also triggers a
                        // removal, and returning true consumes the key.
                        removeUser(null)
                        true
                    } else {
                        // Only a chip removal is reported as handled.
                        false
                    }
                },
            textStyle = TextStyle.getRegular(14.sp, TextColor),
            cursorBrush = SolidColor(TextColor),
            decorationBox = { innerTextField ->
                if (searchText.isEmpty() && shareWithChips.isEmpty()) {
                    // The hint appears only when both the query and the chip list are empty, so
                    // once any chip exists the field stays blank even with no text typed.
                    Text(
                        text = LocalContext.current.getString(R.string.share_view_email_id_group_name),
                        modifier = Modifier.fillMaxWidth(),
                        color = TextHintColor,
                        fontSize = 14.sp,
                    )
                }
                innerTextField()
            }
        )
    }
}
