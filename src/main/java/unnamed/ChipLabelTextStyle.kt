package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** Labels inside chips (the Ask Zia feedback chips): regular at 12sp, the kit's label size; the colour comes from the caller. */
val ChipLabelTextStyle: TextStyle = TextStyle.getRegular(12.sp)
