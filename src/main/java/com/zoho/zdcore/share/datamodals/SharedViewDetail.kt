/*
 * Serializable pairing of a view identifier with a mutable list of its share entries.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class SharedViewDetail {
    val viewId: String = String()
    var shareInfo: ArrayList<SharedInfo> = arrayListOf()
}
