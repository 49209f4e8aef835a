/*
 * Serializable share metadata for views; absent keys take their defaults, and isWorkspaceAdmin is
 * the only var, with a private setter.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ShareMetaForViews {
    var isWorkspaceAdmin: Boolean = false
        private set
    val mailSubject: String = ""
    val mailMessage: String = ""
    val accessURL: String = ""
    val viewDetails: List<ViewDetailsForShare> = emptyList()
}
