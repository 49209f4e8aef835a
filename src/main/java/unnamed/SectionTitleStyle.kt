package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getMedium

/** Section headers inside lists and pickers (gallery sections, the Ask Zia dashboard picker): medium Lato at 14sp; the colour comes from the caller. */
val SectionTitleStyle: TextStyle = TextStyle.getMedium(14.sp)
