package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getLarge

/** Screen, sheet and card titles: semibold Lato at 18sp; the colour comes from the caller or the theme. */
val TitleTextStyle: TextStyle = TextStyle.getLarge(18.sp)
