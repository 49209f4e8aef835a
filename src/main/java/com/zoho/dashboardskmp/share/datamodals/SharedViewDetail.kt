package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

/**
 * A Modal class represents the view shared users and its details to server call
 *
 * @property viewId view id
 * @property shareInfo list of view shared user and its details
 */
@Serializable
class SharedViewDetail {
    /**
     * Defaults to an empty list, so a missing field deserializes as no users.
     */
    val viewId: String = ""
    var shareInfo: ArrayList<SharedInfo> = arrayListOf()
}
