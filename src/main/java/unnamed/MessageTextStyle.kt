package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** Messages such as the empty state's: regular at 14sp; the colour comes from the caller. */
val MessageTextStyle: TextStyle = TextStyle.getRegular(14.sp)
