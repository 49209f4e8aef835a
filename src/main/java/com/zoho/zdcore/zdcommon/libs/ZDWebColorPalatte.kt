/*
 * Reads one colour-palette setting out of a flat list: DETAILS holds the values and KEYS gives
 * each setting's position in that list, so getData finds the position for the requested constant
 * and returns the string stored there.
 */
package com.zoho.zdcore.zdcommon.libs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZDWebColorPalatte (
    @SerialName("DETAILS")
    var DETAILS: List<String> = listOf(),

    @SerialName("KEYS")
    var KEYS: ZDColorDetailKey = ZDColorDetailKey(),

    @SerialName("TYPE")
    var TYPE: String = "",

    @SerialName("SUBTYPE")
    var SUBTYPE:String = ""
){
    /**
     * The lookup throws IndexOutOfBoundsException when DETAILS is shorter than the index, for
     * example with the default empty list.
     */
    fun getData(colorConstant: ZDColorDetailConstant): String {
        return when(colorConstant){
            ZDColorDetailConstant.ISDEF -> this.DETAILS[KEYS.ISDEF]
            ZDColorDetailConstant.DISPNAME -> this.DETAILS[KEYS.DISPNAME]
            ZDColorDetailConstant.CLRS -> this.DETAILS[KEYS.CLRS]
            ZDColorDetailConstant.RGRAD -> this.DETAILS[KEYS.RGRAD]
            ZDColorDetailConstant.STEPS -> this.DETAILS[KEYS.STEPS]
            ZDColorDetailConstant.TRANS -> this.DETAILS[KEYS.TRANS]
            ZDColorDetailConstant.MGRAD -> this.DETAILS[KEYS.MGRAD]
            ZDColorDetailConstant.CNTRST -> this.DETAILS[KEYS.CNTRST]
            ZDColorDetailConstant.BRTNS -> this.DETAILS[KEYS.BRTNS]
        }
    }
}
