/*
 * Draws a bottom card of more-option rows in a LazyColumn, one 44 dp row per entry of
 * moreOptionList, each with a 32 dp icon, a localized label and, when the option carries a switch
 * value, a trailing Switch. Row taps go through MoreOptionClickAction, which gets the caller's
 * isInfoVisible and isVisible states. Switch changes call onSwitchChange in coroutineScope and
 * then set isVisible to false on the main thread. The caller's visibility states are therefore how
 * a choice closes the card.
 */
package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.MoreOption
import com.zoho.dashboards.ui.theme.chipBackgroundColor
import com.zoho.dashboards.ui.theme.switchThumbColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.warningTextColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isVisible and isInfoVisible belong to the caller; this composable only passes them to the click
 * action or writes isVisible after a switch change.
 */
@Composable
internal fun AnimatedVisibilityScope.ZDMoreOptionAnimatedContent(
    cardModifier: Modifier,
    moreOptionList: List<MoreOption>,
    coroutineScope: CoroutineScope,
    onClick: (MoreOption) -> Unit,
    onSwitchChange: (MoreOption, Boolean) -> Unit,
    isInfoVisible: MutableState<Boolean>,
    isVisible: MutableState<Boolean>
) {
    // Only the top corners are rounded, and wrapContentHeight aligned to the bottom keeps the card
    // against the lower edge of the space cardModifier allows.
    Surface(
        modifier = cardModifier.wrapContentHeight(align = Alignment.Bottom),
        shape = RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp),
        contentColor = textColor,
        color = chipBackgroundColor
    ) {
        LazyColumn(
            modifier = Modifier.padding(vertical = 12.dp)
        ) {
            // No key is given, so rows are tracked by position; for example 4 options give 4 × 44
            // = 176 dp of rows plus 24 dp of vertical padding, 200 dp in all.
            items(moreOptionList) { it ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Section entries are not clickable, except for comment delete
                        .zdClickable(enabled = if (it == MoreOption.FavouriteSection || it == MoreOption.DefaultSection || it == MoreOption.CommentDelete) it == MoreOption.CommentDelete else true,
                            // The row's click as the tree's lowered click lambda states it: InfoSection shows the
                            // info card, any other option closes the sheet and is reported 300 ms later.
                            onClick = MoreOptionClickAction(it, coroutineScope, isInfoVisible, isVisible) { option -> option?.let(onClick) })
                        .height(44.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Section, delete and like icons are drawn untinted
                    if (it != MoreOption.FavouriteSection && it != MoreOption.DefaultSection && it != MoreOption.CommentDelete && it != MoreOption.CommentLike) {
                        // Icon tints the drawable with the current content color, which the
                        // Surface sets to textColor; the Image branch keeps the drawable's own
                        // colors.
                        Icon(
                            painter = painterResource(id = it.drawableResoure),
                            contentDescription = "more option icon",
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .size(32.dp)
                        )
                    } else {
                        Image(
                            painter = painterResource(id = it.drawableResoure),
                            contentDescription = "more option icon",
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .size(32.dp)
                        )
                    }
                    // it.text is a string resource id, resolved against the current context on
                    // each composition.
                    val text = LocalContext.current.getString(it.text)
                    ZDText(
                        text, modifier = Modifier.padding(start = 10.dp),
                        color = if (it == MoreOption.CommentDelete) warningTextColor else textColor
                    )

                    // A null isSwitchEnable means a plain row with no switch; true or false shows
                    // the switch in that state.
                    it.isSwitchEnable?.let { isChecked ->
                        Switch(
                            checked = isChecked,
                            onCheckedChange = { checked ->
                                coroutineScope.launch {
                                    // The Switch is controlled by isChecked from the option, so
                                    // the toggle shows the new state only if the caller supplies
                                    // an updated option list.
                                    onSwitchChange.invoke(it, checked)
                                    // Switching to Dispatchers.Main keeps the state write on the
                                    // main thread whatever dispatcher coroutineScope uses, and it
                                    // runs only after onSwitchChange returns.
                                    withContext(Dispatchers.Main) {
                                        isVisible.value = false
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentWidth(align = Alignment.End)
                                .size(width = 44.dp, height = 24.dp).padding(end = 20.dp),
                            colors = SwitchDefaults.colors(
                                uncheckedThumbColor = switchThumbColor
                            )
                        )
                    }
                }
            }
        }
    }
}
