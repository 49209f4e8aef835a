// Stand-in for the design kit's segmented-spinner frame drawables (ZDLoadingSpinner's frames: the maker's UI kit, outside
// code that no registry serves), which ArrayUtils.segmentedSpinner shows one at a time. Plain stand-in: the app's own
// loading frames (R.drawable.dashboard_loading_00 .. _04, ids pinned in the tree's R.java).
package unnamed

import com.zoho.dashboards.R

object SpinnerResources {
    @JvmField
    val frames: IntArray = intArrayOf(
        R.drawable.dashboard_loading_00, R.drawable.dashboard_loading_01, R.drawable.dashboard_loading_02,
        R.drawable.dashboard_loading_03, R.drawable.dashboard_loading_04,
    )
}
