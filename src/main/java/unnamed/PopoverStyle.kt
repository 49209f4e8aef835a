package unnamed

import androidx.compose.ui.graphics.Color

/** The look of a popover (notification inbox, item info): the colour behind its content column. */
data class PopoverStyle(val backgroundColor: Color)
