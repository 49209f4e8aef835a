package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** Chip text (ZdComponents' chips, the tag field's tags): regular at 12sp, the kit's label size; the colour comes from the chip's colours. */
val ChipTextStyle: TextStyle = TextStyle.getRegular(12.sp)
