package unnamed

import androidx.compose.ui.graphics.Shape

/** The Compose UI [Shape], under the name the code in this package gives it (a button's RoundedCornerShape). */
typealias UiShape = Shape
