/*
 * Serializable pair of an enabled flag and a display name, off and empty by default.
 */
package com.zoho.zdcore.common.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ZDWLZiaInfo {
    var isEnabled = false
    var displayName:String = ""
}
