/*
 * Trash fetching and recovery are passed to a WorkspacesListRemoteDataManager that the interactor
 * owns. Each callback's error type and data are handed back unchanged.
 */
package com.zoho.dashboards.settingView.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.TrashDataModel
import com.zoho.dashboards.home.dataManager.WorkspacesListRemoteDataManager

class SettingInteractor: SettingInteractorProtocol {
    val remoteDataManager = WorkspacesListRemoteDataManager()

    override fun getTrash(workspaceId: Long?, result: (TrashDataModel?, ErrorType) -> Unit) {
        remoteDataManager.getTrashData(workspaceId){ trashDataModel, errorType ->
            result(trashDataModel,errorType)
        }
    }

    override fun recoverTrash(ids: ArrayList<Long>, result: (ErrorType) -> Unit) {
        // The whole id list goes out in one call, and only the error type comes back.
        remoteDataManager.recoverTrashs(ids){ errorType ->
            result(errorType)
        }
    }
}
