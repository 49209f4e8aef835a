package com.zoho.zdcore.share.datamodals

/**
 * isHighlighted is a constructor var, so changing it also changes equals and hashCode.
 */
data class ZDShareSearchItem(
    val name: String,
    val id: String,
    val contactId: String = "",
    val isGroup: Boolean,
    val zuid: String = "",
    var isHighlighted: Boolean = false
){
    /**
     * Returns `name` if available, otherwise falls back to `id`.
     */
    val displayName: String
        get() = name.ifBlank { id }
}
