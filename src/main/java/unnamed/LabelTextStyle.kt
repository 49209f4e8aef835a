package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** Field and menu labels (the Ask Zia save dialog, menus, the tag field): regular at 12sp, the kit's label size; the colour comes from the caller. */
val LabelTextStyle: TextStyle = TextStyle.getRegular(12.sp)
