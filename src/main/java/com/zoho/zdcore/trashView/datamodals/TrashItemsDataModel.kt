package com.zoho.zdcore.trashView.datamodals

import com.zoho.zdcore.common.ViewTypes
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so decoding tolerates missing keys.
 */
@Serializable
data class TrashItemsDataModel(
    val viewId: String = "",
    val viewName: String = "",
    val viewType: String = "",
    val deletedTime: String = "",
    val deletedBy: String = ""
) {
    // Resolves the raw viewType string to its ViewTypes value
    fun getViewType(): ViewTypes = ViewTypes.getViewType(viewType)
}
