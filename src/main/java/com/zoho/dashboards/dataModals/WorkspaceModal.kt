package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.database.DashboardEntity
import com.zoho.dashboards.database.ReportEntity
import com.zoho.dashboards.database.WorkspaceEntity

/**
 * @property workspaceEntity Entity record of type [WorkspaceEntity]
 * @property isFetching boolean value addressing whether the record is being fetched or not
 * @property reports List of records of type [ReportEntity]
 * @property dashboards List of records of type [DashboardEntity]
 * @property isToolBarEnabled Boolean value telling whether the toolbar is enabled or not
 */
class WorkspaceModal {
    var workspaceEntity = WorkspaceEntity()
    var isFetching: Boolean = false
    var reports: List<ReportEntity>? = null
    var dashboards: List<DashboardEntity>? = null
    var isToolBarEnabled: Boolean = false

    /**
     * Checks whether the current instance's ID, name, favorite status, and modified time
     * match those of the provided WorkspaceModal instance.
     * @param newWorkspaceModal The WorkspaceModal instance to compare with the current instance's data.
     * @return `true` if the entity data of both intances are equal, `false` otherwise
     */
    fun checkListDetailsAreSame(newWorkspaceModal: WorkspaceModal): Boolean {
        // A lighter check than equals(): only these four fields are compared. Changes to other
        // entity fields, dashboards or reports are ignored.
        return workspaceEntity.id == newWorkspaceModal.workspaceEntity.id
                && workspaceEntity.name == newWorkspaceModal.workspaceEntity.name
                && workspaceEntity.isFavorite == newWorkspaceModal.workspaceEntity.isFavorite
                && workspaceEntity.modifiedTime == newWorkspaceModal.workspaceEntity.modifiedTime
    }

    /**
     * Checks whether the current instance's [WorkspaceEntity] and List of [DashboardEntity] and [ReportEntity] match those of the provided WorkspaceModal instance.
     * @param newWorkspaceModal The WorkspaceModal instance to compare with the current instance's data.
     * @return `true` if the entity data of both intances are equal, `false` otherwise
     */
    override fun equals(newWorkspaceModal: Any?): Boolean {
        // Delegates to WorkspaceEntity equality and to List equality, which compares element by
        // element in order. Two null lists count as equal; a null list never equals an empty one.
        val newModal = (newWorkspaceModal as? WorkspaceModal)
        return (newModal != null)
                && newModal.workspaceEntity == workspaceEntity
                && newModal.dashboards == dashboards
                && newModal.reports == reports
    }

    override fun hashCode(): Int = java.util.Objects.hash(workspaceEntity, dashboards, reports)

    /**
     * Checks whether workspace data should be fetched based on the last updated time.
     * @return `true` if the data should be fetched, `false` otherwise
     */
    fun isFetchNeeded() = (workspaceEntity.lastUpdatedAt < (System.currentTimeMillis() - 300000))

    /**
     * Method which converts the [WorkspaceModal] to [ListDataModal] instance and returns it.
     * @return instance of [ListDataModal] type
     */
    fun toListDataModal() = ListDataModal(workspaceModal = this, type = ListDataType.Workspaces)
}
