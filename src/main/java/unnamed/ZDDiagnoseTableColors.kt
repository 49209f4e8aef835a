package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as Color3
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Defaults form a light palette, with dark cell text on light gray.
 */
data class ZDDiagnoseTableColors(
    val headerFontColor: Color3 = BLACK,
    val headerBackgroundColor: Color3 = WHITE_ALT,
    val cellFontColor: Color3 = DARK_GRAY_ELEVATED,
    val cellBackgroundColor: Color3 = LIGHT_GRAY
){
    companion object{
        val WHITE_PURE = Color3(255, 255, 255)
        val DARK_SURFACE = Color3(28, 28, 30)
        /**
         * Hex components give the same 0–255 values as decimal, so this equals WHITE_PURE and
         * WHITE.
         */
        private val WHITE_ALT = Color3(0xff,0xff,0xff)
        private val DARK_GRAY_ELEVATED = Color3(0x2c,0x2c,0x2e)
        private val LIGHT_GRAY = Color3(242, 242, 247)
        private val DARK_GRAY_BASE = Color3(0x24,0x24,0x26)
        private val BLACK = Color3(0,0,0)
        private val WHITE = Color3(0xff,0xff,0xff)
    }
}
