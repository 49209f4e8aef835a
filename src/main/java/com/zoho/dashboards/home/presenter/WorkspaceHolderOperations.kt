/*
 * Contract for a holder of workspace lists: run an operation on one cell for a given list data
 * type, and reload the list with an error callback.
 */
package com.zoho.dashboards.home.presenter

import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ListDataType

interface WorkspaceHolderOperations {
    fun performWorkspaceCellOperation(operationModal: DashboardUtils.OperationModal, operation : DashboardOperation, listDataType: ListDataType)
    fun refreshWorkspaceList(errorCallBack : () -> Unit)
}
