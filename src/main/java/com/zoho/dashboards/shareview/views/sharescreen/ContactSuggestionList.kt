/*
 * Renders a rounded, bordered list of contact suggestions, with one row per ContactItem and an
 * indented divider under each row. The list keeps no state of its own. It shows whatever list it
 * is given, and a tap on a row hands that contact back to the caller through onSelection. Each row
 * shows an avatar next to either two lines (name and email) or one line, chosen from the contact's
 * selected flag and whether its name is blank.
 */
package com.zoho.dashboards.shareview.views.sharescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.ZDLazyColumn
import com.zoho.dashboards.ui.theme.getSearchDividerColor
import com.zoho.dashboards.ui.theme.getSearchSuggestionBackgroundColor
import com.zoho.dashboards.ui.theme.getSearchSuggestionBorderColor
import unnamed.ContactItem
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.TextColor

@Composable
fun ContactSuggestionList(modifier: Modifier = Modifier, list: List<ContactItem>, onSelection: (ContactItem) -> Unit) {
    // One shape is shared by background and border, so both follow the same 4dp corners.
    val shape = RoundedCornerShape(4.dp)
    // The top padding comes after background and border in the chain, so it insets the items
    // inside the bordered box rather than outside it.
    ZDLazyColumn(
        modifier = modifier
            .background(getSearchSuggestionBackgroundColor(), shape)
            .border(1.dp, getSearchSuggestionBorderColor(), shape)
            .padding(top = 4.dp)
            .wrapContentHeight(Alignment.Top)
    ) {
        // A divider follows every item, including the last one.
        items(list) { contact ->
            ContactSuggestionItem(contact = contact, onSelection = { onSelection(it) })
            // The 54dp start inset is close to the avatar's 10dp + 32.45dp + 10dp (52.45dp), so
            // the divider begins near the text column instead of under the avatar.
            Divider(
                modifier = Modifier
                    .padding(start = 54.dp, bottom = 3.dp)
                    .height(1.dp)
                    .background(getSearchDividerColor())
                    .fillMaxWidth()
            )
        }
    }
}


@Composable
fun ContactSuggestionItem(contact: ContactItem, onSelection: (ContactItem) -> Unit) {
    val name = contact.name
    val isSelected = contact.selected
    // The click covers the whole row, avatar included, and passes the row's own contact rather
    // than a copy.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 4.dp, bottom = 3.dp)
        .clickable { onSelection(contact) }){
        ZDContactImage(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .height(34.dp)
                .width(32.45.dp)
                .clip(RoundedCornerShape(32.45.dp)),
            name = contact.name,
            id = contact.id,

            isGroup = contact.isGroup
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // The two-line layout is used only for an unselected contact with a non-blank name.
            if (!isSelected && name.isNotBlank()) {
                Text(
                    text = name,
                    color = TextColor,
                    style = TextStyle.getRegular(14.sp, TextColor)
                )
                Text(
                    text = contact.email,
                    color = TextColor,
                    style = TextStyle.getRegular(12.sp, TextColor)
                )
            } else {
                // A selected contact shows its name, and an unselected one with a blank name shows
                // its email, e.g. selected=false and name "  " gives the email.
                val text = if (isSelected) name else contact.email
                // The 6dp top padding pushes the single line down next to the 34dp avatar.
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 6.dp),
                    color = TextColor,
                    style = TextStyle.getRegular(14.sp, TextColor)
                )
            }
        }
    }
}
