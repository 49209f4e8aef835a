package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** The app's body text: regular Lato at 14sp; the colour comes from the caller or the theme. */
val BodyTextStyle: TextStyle = TextStyle.getRegular(14.sp)
