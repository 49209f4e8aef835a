/*
 * Serializable record of one trashed view, made of six strings that all default to empty, so
 * missing fields decode as empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TrashItemModal(val viewId: String="", val viewName: String="", val viewType: String="", val createdTime: String="",
                          val deletedTime: String="", val deletedBy: String="") {

    /**
     * Takes three values and fills viewName, createdTime and deletedTime with fixed text.
     */
    constructor(viewId: String, viewType: String, deletedBy: String) :
        this(viewId, "Report Name", viewType, "", "4 mins ago", deletedBy)

    override fun toString(): String {
        return "ZDTrashItemModal(viewId=$viewId, viewName=$viewName, viewType=$viewType, createdTime=$createdTime, deletedTime=$deletedTime, deletedBy=$deletedBy)"
    }
}
