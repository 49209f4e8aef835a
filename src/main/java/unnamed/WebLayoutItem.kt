/*
 * Describes one dashboard layout item: its ids, its type, its position and size, and optional
 * view, content, error and image data. The seen1 constructor requires the first seven properties
 * and gives the rest defaults. The second constructor takes all nineteen as given. Equality and
 * hashing cover every property in declaration order, and toString prints them with a
 * ZDWebLayoutItem prefix.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
class WebLayoutItem{
    val dashboardId: String
    val configId: String
    val type: String
    val width: Int
    val height: Int
    val x: Int
    val y: Int
    val viewId: String
    val vtitle: String?
    val pvId: String
    val respContent: String?
    val viewTypeVal: Int?
    val viewType: String?
    val properties: WebLayoutItemProperties?
    val content: String?
    val errorMsg: String?
    val titleEnabled: Int?
    val contentHeightUpdated: Boolean?
    val imageProperties: ImageProperties?

    constructor(seen1: Int, dashboardId: String, configId: String, type: String, width: Int, height: Int, x: Int, y: Int, viewId: String, vtitle: String?, pvId: String, respContent: String?, viewTypeVal: Int?, viewType: String?, properties: WebLayoutItemProperties?, content: String?, errorMsg: String?, titleEnabled: Int?, contentHeightUpdated: Boolean?, imageProperties: ImageProperties?) {
        // seen1 has one bit per property present in the input. Mask 127 covers bits 0–6
        // (dashboardId through y), so if any required field is missing, throwMissingFieldException throws
        // before anything is assigned.
        if (127 != (seen1 and 127)) {
            // The exception receives both seen1 and the required mask, so it can report which
            // fields are missing. For example, seen1 = 0x3F lacks bit 6, which is y.
            throwMissingFieldException(seen1, 127, ZDWebLayoutItemSerializer.descriptor)
        }
        // The required fields are assigned directly, because the check above guarantees they were
        // present.
        this.dashboardId = dashboardId
        this.configId = configId
        this.type = type
        this.width = width
        this.height = height
        this.x = x
        this.y = y
        // Bits 7 to 18 (128 up to 262144) match viewId through imageProperties in order. For
        // example, seen1 = 127 + 128 + 65536 keeps viewId and titleEnabled and defaults everything
        // else.
        if ((seen1 and 128) == 0) {
            // viewId and pvId are non-null, so their default is an empty string rather than null.
            this.viewId = ""
        } else {
            this.viewId = viewId
        }
        if ((seen1 and 256) == 0) {
            this.vtitle = null
        } else {
            this.vtitle = vtitle
        }
        if ((seen1 and 512) == 0) {
            this.pvId = ""
        } else {
            this.pvId = pvId
        }
        if ((seen1 and 1024) == 0) {
            this.respContent = null
        } else {
            this.respContent = respContent
        }
        if ((seen1 and 2048) == 0) {
            this.viewTypeVal = null
        } else {
            this.viewTypeVal = viewTypeVal
        }
        if ((seen1 and 4096) == 0) {
            this.viewType = null
        } else {
            this.viewType = viewType
        }
        if ((seen1 and 8192) == 0) {
            this.properties = null
        } else {
            this.properties = properties
        }
        if ((seen1 and 16384) == 0) {
            this.content = null
        } else {
            this.content = content
        }
        if ((seen1 and 32768) == 0) {
            this.errorMsg = null
        } else {
            this.errorMsg = errorMsg
        }
        if ((seen1 and 65536) == 0) {
            // Unlike the other optional nullable fields, titleEnabled defaults to 0, so an absent
            // value and an explicit null give unequal items.
            this.titleEnabled = 0
        } else {
            this.titleEnabled = titleEnabled
        }
        if ((seen1 and 131072) == 0) {
            this.contentHeightUpdated = null
        } else {
            this.contentHeightUpdated = contentHeightUpdated
        }
        if ((seen1 and 262144) == 0) {
            this.imageProperties = null
        } else {
            this.imageProperties = imageProperties
        }
    }

    /**
     * Stores every argument as given, with no presence check and no defaults.
     */
    constructor(dashboardId: String, configId: String, type: String, width: Int, height: Int, x: Int, y: Int, viewId: String, vtitle: String?, pvId: String, respContent: String?, viewTypeVal: Int?, viewType: String?, properties: WebLayoutItemProperties?, content: String?, errorMsg: String?, titleEnabled: Int?, contentHeightUpdated: Boolean?, imageProperties: ImageProperties?) {
        this.dashboardId = dashboardId
        this.configId = configId
        this.type = type
        this.width = width
        this.height = height
        this.x = x
        this.y = y
        this.viewId = viewId
        this.vtitle = vtitle
        this.pvId = pvId
        this.respContent = respContent
        this.viewTypeVal = viewTypeVal
        this.viewType = viewType
        this.properties = properties
        this.content = content
        this.errorMsg = errorMsg
        this.titleEnabled = titleEnabled
        this.contentHeightUpdated = contentHeightUpdated
        this.imageProperties = imageProperties
    }

    /**
     * The properties are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is WebLayoutItem) {
            val item: WebLayoutItem = other
            // The non-null strings use equals, and the nullable ones use !=, which also treats two
            // nulls as equal.
            if (!dashboardId.equals(item.dashboardId)) {
                return false
            }
            if (!configId.equals(item.configId)) {
                return false
            }
            if (!type.equals(item.type)) {
                return false
            }
            if (width != item.width) {
                return false
            }
            if (height != item.height) {
                return false
            }
            if (x != item.x) {
                return false
            }
            if (y != item.y) {
                return false
            }
            if (!viewId.equals(item.viewId)) {
                return false
            }
            if (vtitle != item.vtitle) {
                return false
            }
            if (!pvId.equals(item.pvId)) {
                return false
            }
            if (respContent != item.respContent) {
                return false
            }
            if (viewTypeVal != item.viewTypeVal) {
                return false
            }
            if (viewType != item.viewType) {
                return false
            }
            if (properties != item.properties) {
                return false
            }
            if (content != item.content) {
                return false
            }
            if (errorMsg != item.errorMsg) {
                return false
            }
            if (titleEnabled != item.titleEnabled) {
                return false
            }
            else if (contentHeightUpdated != item.contentHeightUpdated) {
                return false
            } else if (imageProperties != item.imageProperties) {
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // Chains the eight non-null properties with a multiplier of 31; each Int is added as its
        // own value.
        result = 31 * (31 * (31 * (31 * (31 * (31 * (31 * dashboardId.hashCode() + configId.hashCode()) + type.hashCode()) + width) + height) + x) + y) + viewId.hashCode()
        // From here on, each nullable property adds 0 when it is null, which keeps the hash
        // consistent with equals.
        result = 31 * (31 * (31 * result + (vtitle?.hashCode() ?: 0)) + pvId.hashCode()) + (respContent?.hashCode() ?: 0)
        result = 31 * (31 * result + (viewTypeVal?.hashCode() ?: 0)) + (viewType?.hashCode() ?: 0)
        result = 31 * (31 * result + (properties?.hashCode() ?: 0)) + (content?.hashCode() ?: 0)
        result = 31 * (31 * result + (errorMsg?.hashCode() ?: 0)) + (titleEnabled?.hashCode() ?: 0)
        result = 31 * (31 * result + (contentHeightUpdated?.hashCode() ?: 0)) + (imageProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Builds the text in a single StringBuilder in declaration order; null properties appear
        // as "null".
        val sb = StringBuilder("ZDWebLayoutItem(").append("dashboardId=").append(dashboardId).append(", ")
            .append("configId=").append(configId).append(", ").append("type=")
        sb.append(type).append(", ").append("width=").append(width).append(", ").append("height=").append(height)
        sb.append(", ").append("x=").append(x).append(", ")
        sb.append("y=").append(y).append(", ").append("viewId=").append(viewId).append(", ")
            .append("vtitle=")
        sb.append(vtitle).append(", ").append("pvId=").append(pvId).append(", ").append("respContent=")
            .append(respContent).append(", ").append("viewTypeVal=").append(viewTypeVal).append(", ")
            .append("viewType=")
        sb.append(viewType).append(", ").append("properties=").append(properties).append(", ")
            .append("content=")
        sb.append(content).append(", ").append("errorMsg=").append(errorMsg).append(", ").append("titleEnabled=")
            .append(titleEnabled).append(", ").append("contentHeightUpdated=")
            .append(contentHeightUpdated).append(", ").append("imageProperties=")
            .append(imageProperties).append(")")
        return sb.toString()
    }

    companion object {
    }
}
