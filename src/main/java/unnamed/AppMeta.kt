/*
 * Pairs an app's display name with a drawable resource ID for its icon.
 */
package unnamed

import androidx.annotation.DrawableRes

data class AppMeta(
    val appName: String,
    @DrawableRes val appIcon: Int
)
