package unnamed

import androidx.compose.runtime.Composer

/** The Compose runtime's [Composer] under its shortened name, as composable bodies take it. */
typealias h81 = Composer
