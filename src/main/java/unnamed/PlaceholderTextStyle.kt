package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** The label a report card shows in place of a report type it cannot draw: regular Lato at 14sp, like body text. */
val PlaceholderTextStyle: TextStyle = TextStyle.getRegular(14.sp)
