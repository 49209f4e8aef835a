/*
 * Serializable metadata for one view; every property has a default, empty strings or false, so
 * keys missing from decoded input keep those values.
 */
package com.zoho.zdcore.common.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ZDViewBaseMeta {
    val viewId: String = ""
    val viewName: String = ""
    val viewDesc: String = ""
    val viewType: String = ""
    val parentViewId: String = ""
    val folderId: String = ""
    val createdTime: String = ""
    val createdBy: String = ""
    val createdByZuId: String = ""
    val lastModifiedTime: String = ""
    val lastModifiedBy: String = ""
    /**
     * Only decoding or this class can set the flag, since outside code gets read access alone.
     */
    var isFavourite:Boolean = false
        private set
    var isViewAdmin:Boolean = false
        private set
}
