package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Font sizes as Compose [TextUnit]s, in the static form the callers use. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    fun sp(value: Float): TextUnit = value.sp

    /**
     * The TextUnit of [value] in the unit that [unitType] packs (0x1_0000_0000 sp, 0x2_0000_0000 em,
     * as Compose packs them); any other type is Unspecified.
     */
    @JvmStatic
    fun pack(value: Float, unitType: Long): TextUnit = when (unitType) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}
