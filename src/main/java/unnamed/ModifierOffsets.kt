package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Static forms of Compose calls (theme provision, drawBehind, Paint) under the name these callers use. */
object ModifierOffsets {
    /** Provides [colors] as the app palette ([ColorPalettes.LOCAL_COLORS]) to [content]. */
    @Composable
    fun provideTheme(colors: ColorPalette, content: @Composable () -> Unit) {
        CompositionLocalProvider(ColorPalettes.LOCAL_COLORS provides colors, content = content)
    }

    /** [modifier] followed by a draw step that runs [onDraw] behind the content. */
    fun drawBehind(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier =
        modifier.drawBehind { onDraw(this) }

    /** A new Compose paint. */
    fun newPaint(): Paint = Paint()
}
