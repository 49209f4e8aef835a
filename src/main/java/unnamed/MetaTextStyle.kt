package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** A card's meta line (owner initials and name, modified time): regular Lato at 12sp, the caption size. */
val MetaTextStyle: TextStyle = TextStyle.getRegular(12.sp)
