/*
 * Draws a settings panel for editing server domains. It shows a heading in the hint color and a
 * divider, then builds one lazy row per LocalConfigData. Each row shows the server name above a
 * bordered single-line field bound to that item's domainUrl state. Typed text goes straight into
 * the caller's state objects, so the caller can read it back, and nothing is stored here.
 * isEditMode is passed to every field and also picks its text color.
 */
package com.zoho.dashboards.settingView.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.SubjectMessageBorderColor
import com.zoho.dashboards.ui.theme.TextColor
import com.zoho.dashboards.ui.theme.TextHintColor
import unnamed.ColorSchemeDefaults
import unnamed.SelectableField

@Composable
fun GridSettingsView(modifier: Modifier, list: List<LocalConfigData>, isEditMode: Boolean) {
    // The start and top padding are added after the caller's modifier, so they sit inside any size
    // or padding the caller already set.
    Column(
        modifier.padding(start = 20.dp, top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            LocalContext.current.getString(R.string.zd_grid_local_zoho_heading),
            Modifier.padding(bottom = 12.dp),
            style = ColorSchemeDefaults.textStyle(
                14.sp,
                TextHintColor
            )
        )
        HorizontalDivider()

        LazyColumn {
            // No key is given, so rows are matched by their position in the list. An empty list
            // shows only the heading and the first divider.
            items(list) { item ->
                Text(
                    item.serverName,
                    Modifier.padding(vertical = 15.dp),
                )

                // The box is 33 dp tall, the same height as the field inside it, so the field
                // fills the bordered area. Its background is TextColor at 5% alpha.
                Surface(
                    Modifier.height(33.dp).fillMaxWidth(),
                    border = BorderStroke(1.dp, SubjectMessageBorderColor),
                    color = TextColor.copy(alpha = 0.05f)
                ) {
                    SelectableField(
                        item.domainUrl.value,
                        {
                            // Writing to the item's MutableState recomposes this field with the
                            // new text and changes the same object held in the caller's list.
                            item.domainUrl.value = it
                        },
                        Modifier.fillMaxWidth().padding(start = 10.dp).height(33.dp)
                            .wrapContentHeight(Alignment.CenterVertically),
                        isEditMode,
                        ColorSchemeDefaults.textStyle(
                            fontSize = 14.sp,
                            if (isEditMode) TextColor else TextHintColor
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(TextColor)
                    )
                }
                // A divider is drawn after every row, including the last one.
                HorizontalDivider(Modifier.padding(top = 12.dp))
            }
        }
    }
}
