package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getMedium

/** A section's heading inside a card or sheet: medium at 16sp; the colour comes from the caller. */
val SubheadTextStyle: TextStyle = TextStyle.getMedium(16.sp)
