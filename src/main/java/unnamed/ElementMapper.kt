package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import com.zoho.zdcore.zdcommon.libs.toJsonElement as mapToJsonElement
import kotlinx.serialization.json.JsonElement

/**
 * Library and tree helpers under the name these callers use: a drawable's painter (Compose's painterResource), a
 * text range (Compose's TextRange) and a map's JSON form (the core's Map.toJsonElement).
 */
object ElementMapper {
    @Composable
    @JvmStatic
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)

    @JvmStatic
    fun textRange(start: Int, end: Int): TextRange = TextRange(start, end)

    @JvmStatic
    fun range(start: Int, end: Int): TextRange = TextRange(start, end)

    @JvmStatic
    fun toJsonElement(map: Map<*, *>): JsonElement = map.mapToJsonElement()
}
