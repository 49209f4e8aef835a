package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** Captions and helper lines under fields: regular Lato at 12sp. */
val CaptionTextStyle: TextStyle = TextStyle.getRegular(12.sp)
