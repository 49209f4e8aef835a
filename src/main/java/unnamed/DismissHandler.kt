package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Dismisses the content it is composed with on system back: back runs [onDismiss] (Compose's
 * [BackHandler]) while this handler is in the composition.
 */
@Composable
fun DismissHandler(onDismiss: () -> Unit) {
    BackHandler(onBack = onDismiss)
}
