package unnamed

import androidx.compose.runtime.Composer

/** The Compose runtime's [Composer], under the names the code in this package gives it. */
typealias UiComposer = Composer

/** The composer that composable bodies cast their parameter to: the same [Composer]. */
typealias UiComposerImpl = Composer
