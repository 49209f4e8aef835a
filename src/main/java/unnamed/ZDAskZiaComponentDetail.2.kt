/*
 * Describes one component as a serializable data class in which only componentType is required.
 * When absent from the input, componentGroup defaults to "0" and every other property defaults to
 * null, so a payload may omit any of them. The lists are typed as string lists.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer rejects input that lacks componentType, because that property
 * has no default.
 */
@Serializable
data class ZDAskZiaComponentDetail(
    val componentType: String,
    val componentGroup: String = "0",
    val text: String? = null,
    val key: String? = null,
    val values: List<String>? = null,
    val buttons: List<String>? = null,
    val showDesc: Boolean? = null,
    val showCheckbox: Boolean? = null,
    val isCheckboxSelected: Boolean? = null,
    val defaultValue: String? = null,
    val content: String? = null,
    val isReadonly: Boolean? = null,
    val isScrollEnabled: Boolean? = null,
    val query: String? = null,
    val title: String? = null,
    val previewURL: String? = null,
    val editURL: String? = null,
    val shareURL: String? = null,
    val errorMsg: String? = null,
    val isCollapsible: Boolean? = null,
    val isCollapsed: Boolean? = null,
    val listArr: List<String>? = null,
    val fileUrl: String? = null,
    val exportType: String? = null,
    val visual: kotlinx.serialization.json.c? = null,
    val table: kotlinx.serialization.json.c? = null
)
