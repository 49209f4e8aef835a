package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The app root's alert state (ZDAppSetup.zdAppBaseRootViewState): [messageState] holds the alert to show and
 * [visibleState] whether it is shown. ZDKMPAlertHandler sets the message first, then makes it visible;
 * the root screen content reads both.
 */
class BaseRootViewState {
    val messageState: MutableState<AlertData?> = mutableStateOf(null)
    val visibleState: MutableState<Boolean> = mutableStateOf(false)
}
