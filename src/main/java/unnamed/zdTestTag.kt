package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [tag] for UI tests ([testTag]). */
fun Modifier.zdTestTag(tag: String): Modifier = testTag(tag)
