/*
 * Holds serializable sharing state, deriving the private-link and publish permissions from which
 * link configurations are non-null instead of storing them.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareURLPublishConfig (
    var isFetching: Boolean = false,
    var isOnpremiseUser :Boolean = false

){
    var publicViewConfig: SharePublicURLConfig? = null
    @SerialName("privateLinkConfig")
    var privateUrlConfig: SharePrivateURLConfig? = null

    var publishConfig: SharePublishConfiguration? = null

    val isPrivateLinkAllowed:Boolean
        get() =privateUrlConfig != null
    /**
     * Publishing needs a public view config and is refused when isOnpremiseUser is true, even if
     * that config is set.
     */
    val isPublishAllowed:Boolean
        get() = publicViewConfig != null && !isOnpremiseUser
}
