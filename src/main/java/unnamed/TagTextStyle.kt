package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.zdviews.theme.getRegular

/** A card's tag pill label (the "+N" count after the first tag): regular Lato at the caption size, 12sp. */
val TagTextStyle: TextStyle = TextStyle.getRegular(12.sp)
