@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.Composable
import unnamed.ComposeUtils.HostedView
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeUtils.kt (@JvmStatic dropped, a top-level function is static): nothing calls it (ZDComingSoonSheet's ActionButton is ZadUiComponents').
@Composable
fun ActionButton(
    label: Modifier2,
    componentView: String,
) {
    // The view factory is remembered once. Only the update, keyed on componentView,
    // changes later.
    val factory = androidx.compose.runtime.remember { NoopLambda(11) }
    val update = androidx.compose.runtime.remember(componentView) { StringUpdater(componentView, 17) }
    HostedView(factory as Function1<*, *>, label, update as Function1<*, *>)
}
