/*
 * Compose list rows built on one private layout. A weighted text column holds the title and, when
 * it isn't blank, a faded subtitle. An optional disclosure icon and an optional trailing slot
 * follow it. ZDListItem, ZDListItemSettings and ZDListItemSwitch each call BaseZDListItem with a
 * different mix of these options, so layout changes made there reach all three. The switch variant
 * keeps no state of its own and only reports toggles to its caller.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.dashboards.R
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.getSwitchColor

/**
 * Shared row layout. The public variants differ only in whether the trailing disclosure icon is
 * shown, and in the [trailing] content (the switch of [ZDListItemSwitch]).
 */
@Composable
private fun BaseZDListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    showDisclosure: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {

    // The 44.dp minimum height keeps single-line rows a steady size. SpaceBetween pushes the icon
    // or trailing content to the end edge.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .fillMaxWidth()
            .zdClickable(onClick = onClick)
            .wrapContentHeight()
            .padding(start = 20.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the text all width the trailing parts don't need, so long titles wrap
        // instead of squeezing the icon or switch. The 14.dp end padding keeps a gap between them.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(end = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZDText(title, style = TextStyle.getRegular(fontSize = 14.sp))

            // isBlank hides a subtitle made only of whitespace, as well as an empty one. The extra
            // 10.dp bottom padding is added only when a subtitle shows.
            if (!subtitle.isBlank()) {
                ZDText(
                    subtitle,
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp)
                        .alpha(0.5f),
                    style = TextStyle.getRegular(fontSize = 12.sp),
                )
            }
        }

        // The icon comes before the trailing content. Both would show if both were passed, but
        // each public variant passes at most one.
        if (showDisclosure) {
            Icon(
                painter = painterResource(id = R.drawable.disclosure_indicators_black),
                contentDescription = "Disclose Indicator"
            )
        }
        trailing?.invoke()

    }
}

/**
 * The plain row, with no icon and no trailing content.
 */
@Composable
fun ZDListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    onClick: () -> Unit
) {
    BaseZDListItem(
        modifier = modifier, title = title, subtitle = subtitle, onClick = onClick
    )
}

/**
 * The same row with the disclosure icon at its end.
 */
@Composable
fun ZDListItemSettings(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    onClick: () -> Unit
) {
    BaseZDListItem(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        showDisclosure = true,
        onClick = onClick
    )
}

/**
 * The same row with a trailing switch showing isChecked. A tap on the row or on the switch reports
 * the flipped value; the caller keeps the state.
 */
@Composable
fun ZDListItemSwitch(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    isChecked: Boolean,
    onToggleChange: (Boolean) -> Unit
) {
    // Both the row tap and the Switch report the negation of isChecked. For example, false gives
    // true. The Switch only moves once the caller passes the new value back in.
    BaseZDListItem(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        trailing = { Switch(checked = isChecked, onCheckedChange = onToggleChange, colors = getSwitchColor()) },
        onClick = { onToggleChange(!isChecked) }
    )
}

/**
 * Shows all three variants together. The local state lets the switch preview flip on tap.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ZDListItemPreview() {
    ZDPreviewHelper() {
        var isChecked by remember { mutableStateOf(false) }
        ZDListItemSettings(title = "Title Text", onClick = {})
        ZDListItem(title = "Title Text", onClick = {})
        // Negating the local state matches the value the callback reports, because that value is
        // always !isChecked.
        ZDListItemSwitch(title = "Title Text", isChecked = isChecked, onToggleChange = {
            isChecked = isChecked.not()
        })
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A hand-built row holding only text, with no click handling.
            Text("Custom", modifier = Modifier.weight(1f))

        }
    }
}
