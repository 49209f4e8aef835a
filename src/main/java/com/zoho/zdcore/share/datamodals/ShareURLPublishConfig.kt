/*
 * Serializable share settings whose availability checks depend on which nested configs are
 * non-null, with publishing also gated by the on-premise flag.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareURLPublishConfig(
    var isFetching: Boolean = false,
    var isOnpremiseUser: Boolean = false
) {
    var publicViewConfig: SharePublicURLConfig? = null
    /**
     * Serialized under the key privateLinkConfig, not the property name.
     */
    @SerialName("privateLinkConfig")
    var privateUrlConfig: SharePrivateURLConfig? = null
    var publishConfig: SharePublishConfiguration? = null

    fun isPrivateLinkAllowed(): Boolean = privateUrlConfig != null
    fun isPublishAllowed(): Boolean = publicViewConfig != null && !isOnpremiseUser
}
