/*
 * Settings trash access: fetch a workspace's trash or recover items by id, each answering through
 * a callback with an ErrorType.
 */
package com.zoho.dashboards.settingView.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.TrashDataModel

interface SettingInteractorProtocol {
    fun getTrash(workspaceId: Long?, result: (TrashDataModel?, ErrorType) -> Unit)
    fun recoverTrash(ids: ArrayList<Long>, result: (ErrorType) -> Unit)
}
