package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** List item text (sort rows, icon-and-label rows): regular at 14sp; the colour comes from the caller. */
val ItemTextStyle: TextStyle = TextStyle.getRegular(14.sp)
