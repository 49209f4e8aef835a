// Stand-in for the design kit's spinner colours (ZDLoadingSpinner's colors parameter: the maker's UI kit, outside code that
// no registry serves). ArrayUtils.loadingSpinner builds them from the theme (track colour, accent) and rotatingSpinner's
// drawer paints with them. Plain stand-in: only what those callers use.
package unnamed

import androidx.compose.ui.graphics.Color

/** The spinner's [track] ring colour and the [primary] colour of its turning arc. */
data class SpinnerColors(val track: Color, val primary: Color)
