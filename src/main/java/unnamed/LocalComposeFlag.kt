package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Set to true around Compose content that a View-based screen hosts in a ComposeView of its own (BaseActivity's
 * security alert); false elsewhere.
 */
val LocalComposeFlag = staticCompositionLocalOf { false }
