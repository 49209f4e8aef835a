package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The Ask Zia message row's composition local: [plainLayout] true draws only the message content, without the
 * logo and follow-ups (ComposeViewHelpers.renderOptionsRow). Nothing in the tree provides it, so rows read the
 * default, false.
 */
object ChatLocals {
    @JvmField
    val plainLayout: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
