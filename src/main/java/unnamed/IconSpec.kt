package unnamed

import androidx.annotation.DrawableRes
import com.zoho.zadashboards.R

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

        /** The selection tooltip's actions: drill down, explain data (Zia insights) and more options. */
        val Drill: IconSpec
            get() = DrawableIcon(R.drawable.drill_down_button_black)
        val Explain: IconSpec
            get() = DrawableIcon(R.drawable.zd_zia_insights_icon)
        val MoreOptions: IconSpec
            get() = DrawableIcon(R.drawable.zd_more_icon)
    }
}
