package unnamed

import android.content.res.Resources

/** The display's density (pixels per dp), which the chart renderers scale their tolerances and offsets by. */
object DensityUtils {
    @JvmStatic
    fun getDensity(): Float = Resources.getSystem().displayMetrics.density
}
