/*
 * A ViewModel holds the Compose state for a workspace's trash list. It wraps a TrashViewData built
 * from the KMP service and the workspace info. Items start from that data's current itemsList
 * value, and getItems keeps them updated from later emissions. The items, currentIndex and
 * isFetching properties read and write MutableState, so assignments reach observing composables.
 * onRestoreClick asks TrashViewData to restore an item and reacts to the outcome in a callback.
 */
package com.zoho.dashboards.settingView.presenter

import androidx.compose.runtime.mutableStateOf
import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import androidx.lifecycle.ViewModel
import unnamed.FeatureItem
import androidx.compose.runtime.MutableState
import com.zoho.zdcore.zdcommon.libs.ZDErrorType as ServiceErrorCode
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import com.zoho.zdcore.trashView.TrashViewData
import unnamed.WorkspaceInfo

class TrashViewState(private val workspaceViewMeta: WorkspaceInfo) : ViewModel() {
    private val kmpService = ZDAppSetup.getKMPService()
    internal val trashViewData = TrashViewData(kmpService, workspaceViewMeta)

    /**
     * This holds only a snapshot taken at construction; later changes arrive only while getItems
     * is collecting.
     */
    private val  itemsState: MutableState<List<TrashItemsDataModel>> = mutableStateOf(trashViewData.itemsList.value)
    private val  isFetchingState: MutableState<Boolean> = mutableStateOf(true)
    /**
     * The restore callback also resets this value to -1.
     */
    private val currentIndexState: MutableState<Int> = mutableStateOf(-1)

    var moreOptionState: ZDGlobalMoreViewState = ZDGlobalMoreViewState()

    /**
     * collect suspends for as long as itemsList keeps emitting, so this must run in its own
     * coroutine. Each emission replaces items entirely.
     */
    suspend fun getItems(){
        trashViewData.itemsList.collect { itemsInfo->
            // Without the reports tab only dashboards are listed
            items = if (!AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) {
                // The comparison is exact and case-sensitive, so any other viewType string is
                // dropped.
                itemsInfo.filter { it.viewType == "Dashboard" }
            } else itemsInfo
        }
    }

    var items: List<TrashItemsDataModel>
        get() = itemsState.value
        set(value) {
            itemsState.value = value
        }

    var currentIndex: Int
        get() = currentIndexState.value
        set(value) {
            currentIndexState.value = value
        }

    var isFetching: Boolean
        get() = isFetchingState.value
        set(value) {
            isFetchingState.value = value
        }

    fun onRestoreClick(context: Context, trashItemsDataModel: TrashItemsDataModel, restoreDependentView : Boolean = false) {
        // The refresh flag is set before the request, whatever the outcome turns out to be.
        AppProperties.isRefreshNeeded = true
        // The dependent-data case is checked before success. Failures other than dependent data or
        // no network show nothing; they only reset currentIndex.
        val result: (Boolean, ServiceErrorCode) -> Unit = { success, error ->
            currentIndex = -1
            if (error == ServiceErrorCode.DependentDataPresent) {
                DialogUtils.showAlertDialogRestoreDependentView(context, null, context.getString(R.string.zd_trash_view_recover_message)) {
                    // Confirming the dialog repeats the restore with restoreDependentView set to
                    // true.
                    onRestoreClick(context, trashItemsDataModel, true)
                }
            } else if (success) {
                SimpleCustomSnackbar.make(context.getString(R.string.zd_trash_view_recovered_success_message), success)?.show()
            } else if (error == ServiceErrorCode.NoNetworkConnection) {
                SimpleCustomSnackbar.make(context.getString(R.string.dashboards_noInternetConnection_message), false)?.show()
            }
        }
        trashViewData.onRestoreTab(trashItemsDataModel, restoreDependentView, result)
    }
}
