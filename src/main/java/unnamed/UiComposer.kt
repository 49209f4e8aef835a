package unnamed

import androidx.compose.runtime.Composer

/** The composer that composable bodies cast their parameter to: the same [Composer]. */
typealias UiComposerImpl = Composer
