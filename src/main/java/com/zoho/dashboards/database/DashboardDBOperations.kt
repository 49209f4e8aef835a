/*
 * Adds list-level operations to the base contract. These write and read the dashboard, workspace
 * and favourites lists, and apply a DashboardOperation to a batch of dashboard or workspace ids.
 * Each one reports through a completion callback.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.dataModals.DashboardLayoutModal
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties

interface DashboardDBOperations : BaseDashboardDBOperations {

    fun writeDashboardsListToDB(dashboardsListProperties: DashboardsListProperties, completionBlock: (() -> Unit))

    fun writeFavouritesListToDB(workspacesListProperties: WorkspacesListProperties, completionBlock: (() -> Unit))

    fun writeWorkspacesListToDB(workspacesListProperties: WorkspacesListProperties, completionBlock: (() -> Unit))

    fun updateDashboardLayout(dashboardLayout: DashboardLayoutModal, completionBlock: (() -> Unit))

    fun updateDashboards(ids: ArrayList<Long>, operation: DashboardOperation, completionBlock: (() -> Unit))

    /**
     * Also takes a ListDataType, so a workspace update is tied to one kind of list.
     * updateDashboards has no such argument.
     */
    fun updateWorkspaces(ids: List<Long>, operation: DashboardOperation, listDataType: ListDataType, completionBlock: (() -> Unit))

    /**
     * The list retrievals pass back a non-null value, unlike the single-item retrievals in the
     * base contract.
     */
    fun retrieveFavouritesListFromDB(completionBlock: (workspacesListProperties: WorkspacesListProperties) -> Unit)

    fun retrieveWorkspaceListFromDB(completionBlock: (workspacesListProperties: WorkspacesListProperties) -> Unit)

    fun retrieveDashboardListFromDB(completionBlock: (dashboardsListProperties: DashboardsListProperties) -> Unit)
}
