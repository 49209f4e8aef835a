/*
 * Holds serializable details of a shared view and compares two instances by their content.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class ShareViewModal {
    var workspaceId: Long = 0L
    var viewId: String = ""
    var displayName: String = ""
    var description: String = ""
    var viewType: Int = 0
    var sharedTime: Long = 0L
    var id: String = ""

    companion object {

        /**
         * Compares every field except workspaceId; two nulls are equal, while a null against a
         * non-null instance differs because null never equals a field value.
         */
        fun equals(lhs: ShareViewModal?, rhs: ShareViewModal?): Boolean {

            return (
                lhs?.viewId == rhs?.viewId && lhs?.displayName == rhs?.displayName && lhs?.description == rhs?.description
                    && lhs?.viewType == rhs?.viewType && lhs?.sharedTime == rhs?.sharedTime && lhs?.id == rhs?.id
                )
        }
    }

    fun isDashboard(): Boolean {
        // Only the view type codes 7 and 9 count as dashboards.
        return viewType == 7 || viewType == 9
    }
}
