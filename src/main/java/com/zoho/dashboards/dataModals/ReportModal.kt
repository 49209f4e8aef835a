/*
 * Wraps a ReportEntity with UI flags. Equality and hashing use only the entity, so two wrappers
 * around equal entities count as equal even when isFetching or isToolBarEnabled differ.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.database.ReportEntity

class ReportModal {
    var reportEntity: ReportEntity = ReportEntity()
    override fun equals(other: Any?): Boolean {
        return if (other is ReportModal) other.reportEntity == reportEntity
        else false
    }

    override fun hashCode(): Int {
        return reportEntity.hashCode()
    }

    var isFetching: Boolean = false

    /**
     * Stale once the last update is more than 300,000 ms (five minutes) old; an update made four
     * minutes ago returns false.
     */
    fun isFetchNeeded() = this.reportEntity.lastUpdatedAt < System.currentTimeMillis() - (5 * 60000)

    var isToolBarEnabled: Boolean = false

    fun isUnknownFolderId(): Boolean {
        // Zero or negative folder ids count as unknown.
        return this.reportEntity.folderId <= 0L
    }

    fun toListDataModal(): ListDataModal {
        return ListDataModal(
            reportModal = this,
            type = ListDataType.Report
        )
    }

}
