package unnamed

import androidx.annotation.DrawableRes

/** An icon given by its drawable resource. */
data class DrawableIcon(@DrawableRes val resId: Int) : IconSpec
