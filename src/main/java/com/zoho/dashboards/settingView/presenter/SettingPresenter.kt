/*
 * A settings view model that uses database queries for workspaces and the interactor for trash.
 * Search text and the stored default workspace id are each mapped through switchMap into live
 * query results. Trash loads are posted into LiveData with a loading flag, while recovery results
 * go to caller callbacks.
 */
package com.zoho.dashboards.settingView.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dataModals.TrashDataModel
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.settingView.interactor.SettingInteractor
import com.zoho.dashboards.settingView.interactor.SettingInteractorProtocol

class SettingPresenter(application: Application): AndroidViewModel(application)
{
    private val doa: DashboardDatabaseDOA = DashboardDatabase.getInstance(application.applicationContext).getDashboardDatabaseDao()
    var searchEnabled = false
    var workspaceId : Long? = null

    /**
     * Every trash fetch and recovery goes through whatever is assigned here.
     */
    var interactor: SettingInteractorProtocol = SettingInteractor()

    var searchText = MutableLiveData("")

    /**
     * Each new search text swaps in a fresh database query, so observers only see the latest
     * query's results.
     */
    var workspaceList: LiveData<List<WorkspaceEntity>> = searchText.switchMap {
        var text = it
        if(text == null) text = ""
        // Wraps the text in percent signs, so "sales" becomes "%sales%" and an empty text becomes
        // "%%".
        text = "%$text%"
        return@switchMap doa.getAllSearchWorkspaceListWithoutCreatedBy(text)
    }

    val defaultWorkspaceName: LiveData<String> = AppProperties.defaultWorkspace.switchMap { id ->
        if(id == null || id == -1L || id == 0L){
            val result = MutableLiveData(AppDelegate.instance?.getString(R.string.settingsView_defaultWorkspace_value) ?: "None")
            return@switchMap result
        }else{
            return@switchMap doa.getWorkspaceName(id)
        }

    }

    init {
        searchText.postValue("")
    }


    fun performDefaultWorkspaceOperation(operation: DashboardOperation, workspaces: ArrayList<WorkspaceEntity>)
    {
        val modal = DashboardUtils.OperationModal()
        // Only the first workspace supplies the id and orgId, and an empty list does nothing.
        workspaces.firstOrNull()?.let {
            modal.workspaceId = it.id
            // Skips the operation when both the stored default and the chosen workspace are -1.
            if( AppProperties.defaultWorkspace.value == -1L && modal.workspaceId == -1L)
                return@performDefaultWorkspaceOperation
            modal.idNamePair = mutableMapOf()
            // Every workspace goes into the id-to-name map, and a repeated id keeps the last name.
            for (i in workspaces)
                (modal.idNamePair as MutableMap<Long, String>)[i.id] = i.name
            DashboardUtils.performOperation(modal,operation, ListDataType.Workspaces, orgId = it.orgId){ _, _, _, _ -> }
        }
    }


    fun viewOnCreate(){

    }

    /**
     * If no snackbar can be made, nothing is shown.
     */
    fun showMessage(message: String, status: Boolean) {
        val snackbar = SimpleCustomSnackbar.make(message, status)
        snackbar?.show()
    }


    /*=========================================================================================
    =================================Trash========================================================
    =========================================================================================*/
     var trashLoadingScreen : MutableLiveData<Boolean> = MutableLiveData(false)
    var trashData : MutableLiveData<Pair<ErrorType, TrashDataModel?>> = MutableLiveData<Pair<ErrorType, TrashDataModel?>>()

    fun getTrashData(){
        // Raised before the request and cleared only after the result is posted, both through
        // postValue.
        trashLoadingScreen.postValue(true)
        interactor.getTrash(workspaceId){trashDataModel, errorType ->
            trashData.postValue(Pair(errorType,trashDataModel))
            trashLoadingScreen.postValue(false)
        }
    }

    fun recoverTrashs( ids: ArrayList<Long>, completionBlock:(ErrorType, ArrayList<Long>) -> Unit){
        interactor.recoverTrash(ids){errorType ->
            completionBlock(errorType,ids)
        }
    }
    /**
     * Same request as recoverTrashs, but pos is handed back unchanged with the result.
     */
    fun recoverTrash(ids: ArrayList<Long>, pos: Int, completionBlock:(ErrorType, ArrayList<Long>,Int) -> Unit){
        interactor.recoverTrash(ids){errorType ->
            completionBlock(errorType,ids,pos)
        }
    }

    fun viewOnStart() {
    }



}
