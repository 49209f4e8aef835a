package unnamed

// Moved unchanged out of ZadUiComponents.kt: nothing calls it.

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.HorizontalDivider

import unnamed.ComposeUtils.PlainText

@Composable
fun renderInfoRow(text: String, color: ColorValue, onTitleLongClick: (Any?) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.height(48.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlainText(
            text = text,
            style = BodyTextStyle.copy(fontSize = 14.sp, color = Color.Unspecified),
        )
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickableArea(false, remember { { expanded.value = true } }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(20.dp)
                    .background(Color(color.color.toArgb()), RoundedCornerShape(4.dp))
            )
        }
    }
    HorizontalDivider()
}
