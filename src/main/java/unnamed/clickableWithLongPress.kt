package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

/** Taps run onClick; a long press runs onLongPress (the comment bubbles' shared-view card). */
fun Modifier.clickableWithLongPress(onLongPress: () -> Unit, onClick: () -> Unit): Modifier =
    combinedClickable(onLongClick = onLongPress, onClick = onClick)
