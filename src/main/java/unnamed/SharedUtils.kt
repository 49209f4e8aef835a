package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import io.ktor.utils.io.core.readText
import java.nio.charset.Charset
import kotlin.math.abs

/**
 * Library helpers as the R8-merged callers call them, in the form of the libraries' default-argument bridges: the
 * last Int of a call is the mask of arguments left at their defaults (bit 0 the first defaultable argument).
 */
object SharedUtils {
    /** Compose's RectangleShape. */
    val rectangle: Shape = RectangleShape

    /** Compose's Modifier.padding(horizontal, vertical) (in dp); a masked side stays 0.dp. */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** Compose's Modifier.padding(horizontal, vertical) (in dp) with both given. */
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Compose's Modifier.padding(start, top, end, bottom) (in dp); a masked edge stays 0.dp. */
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** Compose's scroll-step test: a delta under half a pixel counts as nothing left to scroll. */
    fun isNegligible(value: Float): Boolean = abs(value) < 0.5f

    /** okio's bounds check of a (offset, byteCount) range inside [size] bytes. */
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /** ktor's Source.readText(charset): the whole packet (the callers' mask leaves max at its default). */
    fun readText(source: kotlinx.io.Source, charset: Charset, mask: Int): String = source.readText(charset)
}
