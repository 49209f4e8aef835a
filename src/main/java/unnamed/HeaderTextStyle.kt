package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getMedium

/** Headers of cards, sheets and tooltips (the selection tooltip's title row): medium at 16sp; the colour comes from the caller. */
val HeaderTextStyle: TextStyle = TextStyle.getMedium(16.sp)
