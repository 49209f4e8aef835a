package unnamed

import android.content.Context

/** The window library's density helper (window 1.4's DensityCompatHelper) as its metrics calculators take it: the context's display density. */
interface FeatureFilter {
    fun getDensity2(context: Context): Float
}
