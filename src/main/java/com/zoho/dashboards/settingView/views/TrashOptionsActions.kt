/*
 * Restores a trash item picked from the global more-options menu by passing the activity and the
 * item to the view state's restore handler, then hides the more-options sheet so it closes once
 * the restore has been requested.
 */
package com.zoho.dashboards.settingView.views

import android.content.Context
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.settingView.presenter.TrashViewState
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel

class TrashOptionsActions(private val viewModel: TrashViewState, private val activity: TrashActivity): ZDGlobalMoreViewActions {
    override fun onTrashOptionClick(trashDataModel: TrashItemsDataModel) {
        viewModel.onRestoreClick(activity,trashDataModel)
        viewModel.moreOptionState.hide()
    }

}
