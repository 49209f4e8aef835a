/*
 * Draws a surface filled with the theme colour scheme's surface colour, holding the shared sync
 * icon content, and skips redrawing while the modifier is unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun SyncIcon(modifier: Modifier, composer: Composer, changed: Int) {
    val g = composer as Composer
    g.startRestartGroup(919151898)
    // When the caller has not reported the modifier's state (changed and 6 is 0), it is compared
    // here: 4 if it changed, 2 if not, so a fresh call with an unchanged modifier gets dirty 2 and
    // (2 and 3) == 2 lets the body be skipped.
    val dirty = if ((changed and 6) == 0) (if (g.changed(modifier)) 4 else 2) or changed else changed
    if (g.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        SurfacePrimitives.surface(
            modifier, null, g.consume(androidx.compose.material3.LocalColorScheme).surface, 0L, 0.0f, 0.0f, null,
            SharedContent.syncIconContent, g, (dirty and 0xe) or 0xc00000, 122,
        )
    } else {
        g.skipToGroupEnd()
    }
    // The registered scope reruns the same call with bit 1 of changed set, and that bit reaches
    // shouldExecute as its second argument.
    g.endRestartGroup()?.updateScope { c, _ -> SyncIcon(modifier, c, changed or 1) }
}
