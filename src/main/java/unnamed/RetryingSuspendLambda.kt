package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal suspend fun DataProvider.retryPublish(
    scope: CoroutineScope,
    stateHolder: LoadStateHolder,
) {
    val isPressed = MutableStateFlow(false)
    val timeoutMillis = viewConfiguration.longPressTimeoutMillis
    val pass = EventPass.Initial
    val down = awaitPointerDown(pass = pass)
    // Only pointer types 1 and 3 are handled; others end the gesture right away.
    if (down.type == 1 || down.type == 3) {
        try {
            // A release before the timeout ends the gesture without calling onLongPress.
            withTimeout(timeoutMillis) {
                awaitPointerUp(pass)
            }
        } catch (e: PointerTimeoutException) {
            // Held past the timeout: start the handler and wait for the pointer to be released.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                stateHolder.onLongPress(isPressed)
            }
            val up = awaitPointerUp(pass)
            // The release is consumed only when awaitPointerUp returns one.
            up?.consume()
        } finally {
            // Runs on release, timeout or cancellation alike, so isPressed never stays true.
            isPressed.value = false
        }
    }
}
