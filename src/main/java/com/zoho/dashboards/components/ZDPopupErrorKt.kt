/*
 * Shows an error popup: a full-screen Surface tinted with blurColor holds a card of capped width
 * with an optional icon, the message, and a right-aligned OK label. Tapping OK only runs the
 * callback. The popup never hides itself, so the caller must stop composing it. The preview shows
 * a sample multi-line message with the Warning icon.
 */
@file:JvmName("ZDPopupErrorKt")

package com.zoho.dashboards.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.blurColor
import com.zoho.dashboards.ui.theme.popUpErrorBackground
import com.zoho.dashboards.ui.theme.textColor

@Preview(apiLevel = 35)
@Composable
fun ZDErrorPreview() {
    val text = """
    List of Email Ids to share contains Admin email 
    address too ‘sample.user@mail.example 
    The view cannot be shared to Admin itself.
    Please remove the Admin Email Id.
    """.trimIndent()

    // No callback is passed here, so OK runs the empty default.
    ZDPopupError(text, icon = ZDErrorICON.Warning)
}

@Composable
fun ZDPopupError(s:String, icon: ZDErrorICON? = null, function:() ->Unit ={}){
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = blurColor
    ) {
        // The modifiers apply in order. The 22dp padding comes first, then wrapContentHeight
        // centres the card vertically and wrapContentWidth centres it horizontally, then widthIn
        // caps it at 315dp. For example, a 400dp-wide screen leaves 356dp after padding, and the
        // card stops at 315dp.
        Card(
            modifier = Modifier.padding(22.dp)
                .wrapContentHeight(Alignment.CenterVertically)
                .wrapContentWidth()
                .widthIn(max = 315.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = popUpErrorBackground)
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                if (icon != null) {
                    // size fixes a 39.5dp box, and wrapContentSize pins the content to its top
                    // centre. The 12dp top padding then leaves the image at most 27.5dp of height.
                    // When icon is null, the message is the first child.
                    Image(
                        painter = painterResource(id = icon.drawableId),
                        contentDescription = icon.name,
                        modifier = Modifier
                            .size((39.5).dp)
                            .wrapContentSize(Alignment.TopCenter)
                            .padding(top = 12.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
                Text(  text = s,
                    color = textColor,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 27.dp, top = 27.dp, end = 27.dp)
                )
                // The OK label is read from a string resource through the current Context.
                val text = LocalContext.current.getString(R.string.dashboardListView_noSelection_okButton_text)
                // clickable comes after padding and align, so only the text itself takes taps, not
                // its 19dp, 36dp and 13dp margins.
                Text(  text = text,
                    color = textColor,
                    fontSize = 18.sp,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 19.dp, end = 36.dp, bottom = 13.dp)
                        .align(Alignment.End)
                        .clickable { function() }
                )
            }

        }
    }
}
