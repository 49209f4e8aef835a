/*
 * Holds the details of one shared view in mutable fields, and the class is Serializable. The
 * companion equals compares two instances field by field.
 */
package com.zoho.dashboards.notifications

import java.io.Serializable

class ShareViewModal : Serializable {
    var workspaceId: Long = 0
    var viewId: String = ""
    var displayName: String = ""
    var description: String = ""
    var viewType: Int = 0
    var sharedTime: Long = 0
    var id: String = ""

    // View types 7 and 9 are dashboards; anything else is treated as a report
    fun isDashboard(): Boolean {
        return (viewType == 7 || viewType == 9)
    }

    companion object {
        /**
         * Compares every field except workspaceId. Two nulls count as equal. One null against a
         * non-null instance is always unequal, because every compared field is non-null.
         */
        fun equals(lhs: ShareViewModal?, rhs: ShareViewModal?): Boolean {
            return lhs?.viewId == rhs?.viewId &&
                    lhs?.displayName == rhs?.displayName &&
                    lhs?.description == rhs?.description &&
                    lhs?.viewType == rhs?.viewType &&
                    lhs?.sharedTime == rhs?.sharedTime &&
                    lhs?.id == rhs?.id
        }
    }
}
