/*
 * Launcher view model that loads the workspace list and, on white-label builds, Zia metadata, and
 * signals each completion by posting true to workspaceListDataStatus. Each load sets its own flag,
 * and canShowHomeView is true only when all three flags are set, whatever order the loads finish
 * in.
 */
package com.zoho.dashboards.launcher.view.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.dashboards.launcher.view.interactor.LauncherInterActorProtocol
import com.zoho.dashboards.launcher.view.interactor.LauncherInteractor
import com.zoho.zdcommon.logs.DashboardLogger
import com.zoho.zdcore.common.ZDCommonAPI

class LauncherPresenter(application: Application): AndroidViewModel(application) {
    var appConfigUpdated = false

    var workspaceListUpdated = false

    var isRefreshed = false

    var workspaceListData : WorkspacesListProperties? = null

    val canShowHomeView: Boolean
        get() = appConfigUpdated && workspaceListUpdated && isAskZiaMetaUpdated

    var isFirstTime = true

    /**
     * True only when a list is loaded and its default workspace id (or -1 if absent) differs from
     * AppProperties.defaultWorkspace. For example, a stored 12 against a list id of 15 gives true,
     * and a null list gives false.
     */
    val shouldUpdateConfig: Boolean
        get() {
            if (workspaceListData != null) {
                if (AppProperties.defaultWorkspace.value != (workspaceListData?.defaultWorkspaceId?.toLong() ?: -1)) {
                    return true
                }
            }
            return false
        }

    var interactor: LauncherInterActorProtocol? = LauncherInteractor()

    var workspaceListDataStatus =  MutableLiveData<Boolean>()

    var isAskZiaMetaUpdated = false

    var permissionCallbackStatus = MutableLiveData<Boolean>()

    fun loadWorkspacesList() {
        interactor?.loadWorkspacesList { workspaceResult, error ->
            DashboardLogger.i("Search" , "set to false    Presenter 137")
            // Set even when the fetch failed, so a failed load still counts as finished, and
            // workspaceListData becomes null.
            workspaceListUpdated = true
            workspaceListData = workspaceResult
            workspaceListDataStatus.postValue(true)
        }
    }

    fun getWLZiaInfo(){
        // Only white-label builds fetch Zia info; other builds mark it updated at once.
        if (AppProperties.buildType.isWhiteLabel) {
            ZDCommonAPI(ZDAppSetup.getKMPService()).getWLZiaInfo{ ziaMeta, error ->
                AppProperties.wlZiaMeta = ziaMeta
                isAskZiaMetaUpdated = true
                workspaceListDataStatus.postValue(true)
            }
        }else{
            isAskZiaMetaUpdated = true
            workspaceListDataStatus.postValue(true)
        }
    }
}
