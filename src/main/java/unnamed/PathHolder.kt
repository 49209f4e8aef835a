package unnamed

import android.graphics.Path

/** The one Path the marker drawers reset and reuse for each shape they draw (drawing runs on one thread). */
object PathHolder {
    @JvmField
    val PATH: Path = Path()
}
