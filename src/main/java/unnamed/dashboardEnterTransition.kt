package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** How the dashboard's background layers (gradient, image) appear: they fade in in place. */
val dashboardEnterTransition: EnterTransition = fadeIn()

/** How the dashboard's background layers disappear: they fade out in place. */
val dashboardExitTransition: ExitTransition = fadeOut()

/** How the report's insights panel appears: it slides up from the bottom edge while fading in. */
val insightsEnterTransition: EnterTransition = slideInVertically { it } + fadeIn()

/** How the report's insights panel leaves: it slides down past the bottom edge while fading out. */
val insightsExitTransition: ExitTransition = slideOutVertically { it } + fadeOut()
