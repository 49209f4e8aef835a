/*
 * Shows a confirmation dialog from an AlertViewData: a screen-filling tinted layer with a rounded
 * card centred on it. The card holds an optional title, the message and two tappable texts,
 * dismiss and confirm. The texts sit side by side or stacked, depending on isHorizontal. The
 * composable keeps no state of its own. Each tap only calls the matching callback on data, so the
 * dialog stays until the caller stops composing it.
 */
package com.zoho.dashboards.components

import com.zoho.dashboards.shareview.AlertViewData
import com.zoho.dashboards.ui.theme.blurColor
import com.zoho.dashboards.ui.theme.popUpErrorBackground
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.warningTextColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Both button layouts call the same two callbacks and differ only in spacing and arrangement.
 */
@Composable
fun ZDConfirmationAlert(data: AlertViewData) {
    // zIndex(1f) draws this layer above siblings with a lower zIndex in the same parent, so the
    // blurColor tint covers the content behind the card.
    Surface(
        modifier = Modifier.fillMaxSize().zIndex(1f),
        color = blurColor
    ) {
        // Padding comes before wrapContentSize, so the card keeps at least 22dp from every edge of
        // the layer. It is then centred in what remains, and its width is capped at 315dp on wide
        // screens.
        Surface(
            modifier = Modifier
                .padding(22.dp)
                .wrapContentSize(Alignment.Center)
                .widthIn(max = 315.dp),
            color = popUpErrorBackground,
            contentColor = textColor,
            shape = RoundedCornerShape(10.dp)
        ) {
            // The top inset is 28dp with a title and 18dp without one, which keeps the message
            // from starting too far down when the heading is missing.
            Column(
                modifier = Modifier
                    .padding(top = if (data.title == null) 18.dp else 28.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // A null title adds no element at all, not even an empty one, so the message
                // becomes the first child of the column.
                if (data.title != null)
                    Text(
                        text = data.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 27.dp),
                        style = TextStyle(
                            fontSize = 17.sp
                        )
                    )
                // The message is always shown, with the same 27dp side insets as the title so both
                // line up.
                Text(
                    text = data.message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 27.dp, top = 10.dp, end = 27.dp),
                    style = TextStyle(
                        fontSize = 12.sp
                    )
                )
                // This Surface reuses the card's background colour, so the button area does not
                // show as a separate band under the message.
                Surface(
                    modifier = Modifier
                        .padding(top = 21.dp)
                        .fillMaxWidth(),
                    color = popUpErrorBackground
                ) {
                    // Buttons are laid out side by side or stacked, aligned to the end
                    val horizontal = data.isHorizontal
                    // With isHorizontal true, dismiss and confirm share one 44dp-high row pushed
                    // to the end, with dismiss on the left and confirm on the right. Otherwise
                    // they stack in a column, dismiss above confirm.
                    if (horizontal) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 37.dp)
                                .height(44.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = data.dismissText,
                                modifier = Modifier.clickable {
                                    // Only the text's own bounds are clickable, so a tap on the
                                    // empty part of the row does nothing.
                                    data.onDismissClick.invoke()
                                },
                                style = TextStyle(
                                    fontSize = 18.sp
                                )
                            )
                            // This fixed 45dp gap is the only separation between the two texts in
                            // the row layout.
                            Spacer(modifier = Modifier.width(45.dp))
                            // The AnnotatedString span applies warningTextColor to confirm only,
                            // overriding the card's textColor. This marks it apart from dismiss.
                            Text(
                                text = AnnotatedString(
                                    data.confirmText,
                                    SpanStyle(color = warningTextColor)
                                ),
                                modifier = Modifier.clickable {
                                    data.onConfirmClick.invoke()
                                },
                                style = TextStyle(
                                    fontSize = 18.sp
                                )
                            )
                        }
                    } else {
                        // In the stacked layout, the 20dp bottom padding takes the place of the
                        // fixed 44dp row height, and the texts are aligned to the end edge.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 37.dp, bottom = 20.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            // The 23dp bottom padding comes before clickable, so the gap between
                            // the two texts is not part of the dismiss tap area.
                            Text(
                                text = data.dismissText,
                                modifier = Modifier
                                    .padding(bottom = 23.dp)
                                    .clickable {
                                        data.onDismissClick.invoke()
                                    },
                                style = TextStyle(
                                    fontSize = 18.sp
                                )
                            )
                            Text(
                                text = AnnotatedString(
                                    data.confirmText,
                                    SpanStyle(color = warningTextColor)
                                ),
                                modifier = Modifier.clickable {
                                    data.onConfirmClick.invoke()
                                },
                                style = TextStyle(
                                    fontSize = 18.sp
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
