/*
 * Holds a view's basic metadata for kotlinx serialization; every field has a default, so keys
 * missing from decoded input fall back to empty strings or false.
 */
package com.zoho.dashboardskmp.common.datamodals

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
     * Private setters let outside code read these flags but not change them.
     */
    var isFavourite: Boolean = false
        private set
    var isViewAdmin: Boolean = false
        private set
}
