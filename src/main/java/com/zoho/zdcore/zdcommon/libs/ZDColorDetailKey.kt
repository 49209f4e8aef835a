/*
 * Serializable holder of nine mutable Ints, each defaulting to -1, mirroring
 * ZDColorDetailConstant's names.
 */
package com.zoho.zdcore.zdcommon.libs

import kotlinx.serialization.Serializable

@Serializable
class ZDColorDetailKey {
    var ISDEF = -1
    var DISPNAME = -1
    var CLRS = -1
    var RGRAD = -1
    var STEPS = -1
    var TRANS = -1
    var MGRAD = -1
    var CNTRST = -1
    var BRTNS = -1
}
