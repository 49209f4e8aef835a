/*
 * Groups the four font and background colours of a diagnose table; each default comes from a
 * private companion constant.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

data class ZDDiagnoseTableColors(
    val headerFontColor: ZDColor = BLACK,
    val headerBackgroundColor: ZDColor = WHITE_ALT,
    val cellFontColor: ZDColor = DARK_GRAY_ELEVATED,
    val cellBackgroundColor: ZDColor = LIGHT_GRAY
){
    companion object{
        val WHITE_PURE = ZDColor(255, 255, 255)
        val DARK_SURFACE = ZDColor(28, 28, 30)
        /**
         * `WHITE_ALT` and `WHITE` hold the same components as `WHITE_PURE`, written in hex; only
         * `WHITE_PURE` and `DARK_SURFACE` can be reached from outside.
         */
        private val WHITE_ALT = ZDColor(0xff,0xff,0xff)
        private val DARK_GRAY_ELEVATED = ZDColor(0x2c,0x2c,0x2e)
        private val LIGHT_GRAY = ZDColor(242, 242, 247)
        private val DARK_GRAY_BASE = ZDColor(0x24,0x24,0x26)
        private val BLACK = ZDColor(0,0,0)
        private val WHITE = ZDColor(0xff,0xff,0xff)
    }
}
