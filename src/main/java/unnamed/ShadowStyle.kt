package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier

/**
 * The shadow levels applyShadowStyle (DashboardUtils2) draws: it picks 4, 8 or 40 dp and the theme's low, medium or high
 * shadow colour by the level, over exactly these three.
 */
sealed interface ShadowStyle

/** The low shadow (4 dp, the theme's lowZDShadowColor). */
object LowShadow : ShadowStyle

/** The medium shadow (8 dp, the theme's mediumZDShadowColor). */
object MediumShadow : ShadowStyle

/** The high shadow (40 dp, the theme's highZDShadowColor). */
object HighShadow : ShadowStyle

/** applyShadowStyle's default shape: compose's own default for a shadow (Modifier.shadow), RectangleShape. */
object ShadowDefaults {
    val shape: Shape = RectangleShape
}
