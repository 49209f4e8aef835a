/*
 * Nine constants, named exactly like the properties of ZDColorDetailKey.
 */
package com.zoho.zdcore.zdcommon.libs

enum class ZDColorDetailConstant {
    ISDEF, DISPNAME, CLRS, RGRAD, STEPS, TRANS, MGRAD, CNTRST, BRTNS
}
