package unnamed

import androidx.compose.ui.Modifier

/** The Compose UI [Modifier], under the name the code in this package gives it. */
typealias UiModifier = Modifier
