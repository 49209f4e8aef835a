/*
 * Serializable view record whose companion compares two instances null-tolerantly and whose
 * isDashboard flag derives from viewType.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
class ShareViewModal {

	var workspaceId: Long = 0
	var viewId: String = ""
	var displayName: String = ""
	var description: String = ""
	var viewType: Int = 0
	var sharedTime: Long = 0
	var id: String = ""

	companion object {
		/**
		 * Ignores workspaceId; both null gives true, and exactly one null gives false because the
		 * other's fields are non-null.
		 */
		fun equals(lhs: ShareViewModal?, rhs: ShareViewModal?): Boolean {
			return (lhs?.viewId == rhs?.viewId &&
					lhs?.displayName == rhs?.displayName &&
					lhs?.description == rhs?.description &&
					lhs?.viewType == rhs?.viewType &&
					lhs?.sharedTime == rhs?.sharedTime &&
					lhs?.id == rhs?.id)
		}
	}

	// View types 7 and 9 denote dashboards
	val isDashboard: Boolean
		get() = this.viewType == 7 || this.viewType == 9
}
