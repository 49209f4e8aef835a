package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** An empty [InputFieldState] kept while the caller stays in composition. */
@Composable
fun rememberInputFieldState(): InputFieldState = remember { InputFieldState() }
