package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The text of an input field, seeded with [initial] on first composition (the caller keeps it in step after that). */
@Composable
fun rememberTextInputState(initial: String): MutableState<String> = remember { mutableStateOf(initial) }
