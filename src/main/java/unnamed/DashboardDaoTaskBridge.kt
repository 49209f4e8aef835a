@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.coroutines.Continuation

/**
 * DashboardDaoTask's tasks 0-2 are Compose lambdas that R8 merged into that DAO class: Java can't
 * reach the library's value classes and Kotlin-internal names they use, so each is made here as the
 * plain Compose call the lambda stands for.
 */
object DashboardDaoTaskBridge {

    /**
     * Task 0: the cursor handle's drawWithCache block (foundation's drawCursorHandle). The handle
     * image is a circle of half the width, tinted with [handleColor] (a packed Color), drawn after
     * the content, shifted right by the radius and turned 45 degrees about its top-left corner.
     */
    @JvmStatic
    fun drawCursorHandle(scope: CacheDrawScope, handleColor: Long): DrawResult = with(scope) {
        val radius = size.width / 2.0f
        val imageBitmap = createHandleImage(radius)
        val colorFilter = ColorFilter.tint(Color(handleColor.toULong()))
        onDrawWithContent {
            drawContent()
            translate(left = radius) {
                rotate(degrees = 45.0f, pivot = Offset.Zero) {
                    drawImage(image = imageBitmap, colorFilter = colorFilter)
                }
            }
        }
    }

    /**
     * Task 1's argument: a frame awaiter (withFrameNanos): [callback] is run with the frame time and
     * [continuation] is resumed with its result.
     */
    class PendingCallback(
        @JvmField val callback: Function1<Long, Any?>?,
        @JvmField val continuation: Continuation<Any?>?,
    )

    /**
     * Task 2: the text field cursor handle's semantics: a cursor handle at [position] (a packed
     * Offset), anchored in the middle and visible.
     */
    @JvmStatic
    fun setCursorHandleInfo(receiver: SemanticsPropertyReceiver, position: Long) {
        receiver[SelectionHandleInfoKey] =
            SelectionHandleInfo(Handle.Cursor, Offset(position), SelectionHandleAnchor.Middle, true)
    }
}
