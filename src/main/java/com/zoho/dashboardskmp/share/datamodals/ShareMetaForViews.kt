/*
 * Serializable share metadata: admin flag, mail text, access URL and view details, each defaulting
 * to empty.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ShareMetaForViews {
    var isWorkspaceAdmin: Boolean = false
        /**
         * Callers outside this class can read the flag but not assign it.
         */
        private set
    val mailSubject: String = ""
    val mailMessage: String = ""
    val accessURL: String = ""
    val viewDetails: List<ViewDetailsForShare> = emptyList()
}
