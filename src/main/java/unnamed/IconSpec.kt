package unnamed

import androidx.annotation.DrawableRes

/**
 * An icon the design kit draws: one of its named icons (chevrons, arrows, close, done, search,
 * home actions ...) or any drawable resource ([DrawableIcon]).
 */
sealed interface IconSpec {
    companion object {
        /** No icon ([NoIcon]). */
        val None: IconSpec
            get() = NoIcon

        /** The icon of a drawable resource. */
        fun Drawable(@DrawableRes resId: Int): IconSpec = DrawableIcon(resId)
    }
}
