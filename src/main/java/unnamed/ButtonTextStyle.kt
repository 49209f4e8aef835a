package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getMedium

/** Text buttons' labels: medium at 14sp; the colour comes from the caller. */
val ButtonTextStyle: TextStyle = TextStyle.getMedium(14.sp)
