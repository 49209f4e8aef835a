/*
 * Links a connector's display name to its gallery category, and it has one entry.
 */
package com.zoho.dashboards.dataModals

enum class GalleryConnectorType(
    val connectorName: String,
    val categoryTypeName: GalleryCategoryType
) {
    Zoho_CRM("Zoho CRM", GalleryCategoryType.Sales)
}
