package unnamed

import androidx.compose.runtime.Composer

/** The composer that composable bodies cast their [h81] parameter to: the same [Composer]. */
typealias g63 = Composer
