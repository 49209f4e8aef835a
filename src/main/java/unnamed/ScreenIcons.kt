package unnamed

import com.zoho.zadashboards.R

/**
 * Icons the Ask Zia screens draw through ZDIcon. [PROGRESS] is the app's progress-indicator drawable (the one
 * showCircularProgress turns); ZDIcon tints it with the content colour, so it serves day and night alike.
 */
object ScreenIcons {
    val PROGRESS: IconSpec = DrawableIcon(R.drawable.zd_circular_progress_indicator_wt)
}
