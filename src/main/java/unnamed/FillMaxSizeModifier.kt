package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** Compose's fill-max-size modifier (the whole width and height offered), as the shared value the dashboard background draws into. */
val FillMaxSizeModifier: Modifier = Modifier.fillMaxSize()
