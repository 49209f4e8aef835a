package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app root's screen content (ZDAskZiaActivity): the screen, with the alert the root view state holds
 * ([BaseRootViewState.messageState], shown while [BaseRootViewState.visibleState] is true) in the error
 * banner over its bottom edge. Closing the banner hides it; the message stays until the next alert.
 */
@Composable
fun ScreenContent(rootViewState: BaseRootViewState, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        val alert = rootViewState.messageState.value
        val message = if (rootViewState.visibleState.value) (alert as? TextAlertData)?.message?.let { AnnotatedTextSource.resolveText(it) } else null
        ZDAlertBanner(
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
            message = message,
            style = ZDBannerStyle.Error,
            onDismiss = { rootViewState.visibleState.value = false },
        )
    }
}
