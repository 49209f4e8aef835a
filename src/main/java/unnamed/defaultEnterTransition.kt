package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut

/** AnimatedVisibility's default enter transition: fade in while expanding. */
fun defaultEnterTransition(): EnterTransition = fadeIn() + expandIn()

/** AnimatedVisibility's default exit transition: shrink while fading out. */
fun defaultExitTransition(): ExitTransition = shrinkOut() + fadeOut()
