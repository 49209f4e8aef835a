package unnamed

import androidx.compose.ui.graphics.Path

/** Compose's Path() factory, in the static form compiled code calls it in. */
object PathFactory {
    /** A new empty path for the platform ([android.graphics.Path] underneath). */
    @JvmStatic
    fun create(): Path = Path()
}
