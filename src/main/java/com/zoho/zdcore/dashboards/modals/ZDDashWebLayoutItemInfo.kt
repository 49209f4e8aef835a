/*
 * Represents one dashboard layout cell deserialized with kotlinx.serialization: its grid position
 * and size, its content type and optional properties. Helpers compare the type string with the
 * companion constants and read string flags from properties, so callers can decide stacking, title
 * display and height handling without reading raw fields.
 */
package com.zoho.zdcore.dashboards.modals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZDDashWebLayoutItemInfo(
    val dashboardId: String,
    val configId: String,
    val type : String,
    val width : Int,
    val height : Int,
    val x : Int,
    val y : Int,
    val viewId : String = "",
    val pvId : String = "",
    val respContent : String? = null,
    val viewTypeVal : Int? = null,
    val viewType : String? = null,
    val properties : ZDDashWebLayoutProperties? = null,
    val content : String? = null,
    val errorMsg : String? = null,
    @SerialName("image_properties")
    val imageProperties: ZDImageProperties? = null
){

    /**
     * True only when the other cell starts higher (smaller y) and the horizontal spans overlap.
     * For example, other x=0,width=4 gives 0..4, and this x=4,width=2 checks 5, 6 and 1 against
     * 0..4 and 4..6, so the result is false: cells that only share an edge do not count.
     */
    fun isBelow(otherLayout : ZDDashWebLayoutItemInfo) : Boolean{
        if(otherLayout.y < y){
            val range = IntRange(otherLayout.x, otherLayout.x + otherLayout.width)
            if((x+1) in range
                || (x+width) in range
                || (otherLayout.x+1) in IntRange(x,x+width)
            ){
                return true
            }
        }
        return false
    }

    fun isSpecialWidget() : Boolean{
        return type in listOf(TYPE_HTML,TYPE_PARA,TYPE_TITLE,TYPE_EMBED,TYPE_IMAGE)
    }

    /**
     * Flags are compared as strings, so null properties make both showUF and disableDashUF false.
     */
    val showUF : Boolean
        get() = properties?.showUF == "1"

    val disableDashUF : Boolean
        get() = properties?.applyDashUF == "0"

    /**
     * TITLE, EMBED and IMAGE are always fixed height; other types are fixed height only when
     * htmlWrap is "1".
     */
    fun isFixedHeightSpecialWidget() : Boolean{
        return (type == TYPE_TITLE || type in listOf(TYPE_EMBED,TYPE_IMAGE)) || properties?.htmlWrap == "1"
    }

    fun isDeleteCard() : Boolean{
        return type == TYPE_DELETED
    }

    /**
     * Only EMBED and IMAGE have titles; null properties or a missing title give "".
     */
    fun getSpecialWidgetTitle() : String{
       return when(type){
            TYPE_EMBED -> {
                properties?.embedTitle ?: return ""
            }
            TYPE_IMAGE -> {
                properties?.imageTitle ?: return ""
            }
            else -> ""
        }
    }

    val showTitle : Boolean
        get() = when(type){
            TYPE_EMBED,TYPE_IMAGE -> {
                // The title shows unless showTitle is exactly "0", so it also shows when
                // properties are null.
                properties?.showTitle != "0"
            }
            else -> {
                !isSpecialWidget() && !isDeleteCard()
            }
        }


    companion object{
        const val TYPE_TITLE = "TITLE"
        const val TYPE_HTML = "HTML"
        const val TYPE_IMAGE = "IMAGE"
        const val TYPE_PARA = "PARA"
        const val TYPE_EMBED = "EMBED"
        const val TYPE_DELETED = "DELETED"
        const val TYPE_SPACER = "SPACER"
        const val TYPE_VIEW = "VIEW"
        const val TYPE_FILTER = "USERFILTERS"
    }
    /**
     * Optional natural image size, read from the img_ JSON keys.
     */
    @Serializable
    data class ZDImageProperties(
        @SerialName("img_naturalHeight")
        val height: Int? = null,
        @SerialName("img_naturalWidth")
        val width: Int? = null
    )
}
