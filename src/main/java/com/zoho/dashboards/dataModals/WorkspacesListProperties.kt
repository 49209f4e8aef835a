/*
 * Holds a workspace listing and turns raw lists into grouped lists. Gson fills the workspace and
 * view lists from JSON, then prepare merges and annotates the workspaces. prepareFavouritesList
 * and prepareWorkspaceInfo split view entries into dashboards and reports. The secondary
 * constructor builds the workspace groups from database entities instead.
 */
package com.zoho.dashboards.dataModals

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.database.FolderWrapper
import com.zoho.dashboards.database.WorkspaceEntity
import java.io.Serializable

class WorkspacesListProperties() : Serializable {
    var count = 0
    var retrievedFromTrash = false

    /**
     * Stays "-1" unless prepare finds a workspace flagged as default; if several are flagged, the
     * last one wins.
     */
    var defaultWorkspaceId: String? = "-1"

    var workspaces: ArrayList<WorkSpaceProperties> = arrayListOf()

    var favoritesWorkspaces: ArrayList<WorkSpaceProperties> = arrayListOf()

    var reports: ArrayList<ReportProperties> = arrayListOf()

    var dashboards: ArrayList<DashboardProperties> = arrayListOf()

    @SerializedName("myWorkspaceList")
    var myWorkspaces: ArrayList<WorkSpaceProperties> = arrayListOf()

    @SerializedName("sharedWorkspaceList")
    var sharedWorkspaces: ArrayList<WorkSpaceProperties> = arrayListOf()

    /**
     * These three view lists are split by viewType into dashboards and reports by the prepare
     * methods below.
     */
    @SerializedName("sharedViewList")
    val sharedModal:ArrayList<DashboardReportModal> = arrayListOf()

    @SerializedName("myViewList")
    val ownedModal:ArrayList<DashboardReportModal> = arrayListOf()

    @SerializedName("viewList")
    val allModal:ArrayList<DashboardReportModal> = arrayListOf()

    var searchResultsData: SearchResultObject = SearchResultObject()

    // The cached folders read with the favourites (DashboardDBHelper.retrieveFavouritesListFromDB).
    val folders: ArrayList<FolderWrapper> = arrayListOf()

    fun setFolders(folder: FolderWrapper) {
        folders.add(folder)
    }

    /**
     * Each entity becomes one WorkSpaceProperties object, which goes into workspaces, into exactly
     * one of sharedWorkspaces or myWorkspaces, and also into favoritesWorkspaces when it is marked
     * favourite.
     */
    constructor(workspaceEntityList:List<WorkspaceEntity>):this(){
        for(entity:WorkspaceEntity in workspaceEntityList){
            val workspace = WorkSpaceProperties(entity)

            workspaces.add(workspace)

            if(workspace.isShared){
                sharedWorkspaces.add(workspace)
            }
            else{
                myWorkspaces.add(workspace)
            }

            if (workspace.isFavorite){
                favoritesWorkspaces.add(workspace)
            }
        }
    }

    /**
     * Searches workspaces linearly by id; with no match it falls back to the localized
     * default-workspace string, and returns "None" only when no context is available.
     */
    fun getDashboardNameForId(id: String): String {
        for (workspace in workspaces) {
            if (id == workspace.id)
                return workspace.name

        }

        val contextInstance: Context? = AppDelegate.getInstance()
        contextInstance?.apply {
            getString(R.string.settingsView_defaultWorkspace_value)?.let {
                return it
            }
        }

        return "None"
    }


    fun prepare() {
        for(workspace in sharedWorkspaces){
            // A workspace from the shared list counts as not shared when its creator is the
            // session email or the literal "Me".
            workspace.isShared = !(workspace?.createdBy == SessionHelperFunctions.email || workspace?.createdBy == "Me")
        }

        // Rebuilt as owned workspaces followed by shared ones, so any earlier contents are
        // dropped.
        workspaces = arrayListOf()
        workspaces.addAll(myWorkspaces)
        workspaces.addAll(sharedWorkspaces)

        // Copies the creator into sharedBy and modifiedBy, and the creation time into
        // modifiedTime; favoritesWorkspaces is appended to, not reset.
        workspaces.map {
            it.sharedBy = it.createdBy
            it.modifiedBy = it.createdBy
            it.modifiedTime = it.createdTime

            if (it.isFavorite){
                favoritesWorkspaces.add(it)
            }

            if(it.isDefault){
                defaultWorkspaceId = it.id
            }
        }
    }

    fun prepareFavouritesList(){
        // Both lists are reset first; shared views go in before owned ones, and any viewType other
        // than "Dashboard" becomes a report.
        reports = arrayListOf()
        dashboards = arrayListOf()
        sharedModal.map {
            if(it.viewType == "Dashboard"){
                val dashboard = it.toDashboards()
                dashboards.add(dashboard)
            }else{
                val report = it.toReports()
                reports.add(report)
            }
        }

        ownedModal.map {
            if(it.viewType == "Dashboard"){
                val dashboard = it.toDashboards()
                // Views from myViewList are owned, so their dashboards are marked not shared.
                dashboard.isShared = false
                dashboards.add(dashboard)
            }else{
                val report = it.toReports()
                reports.add(report)
            }
        }
    }


    fun prepareWorkspaceInfo(workspaceID: Long){
        reports = arrayListOf()
        dashboards = arrayListOf()
        allModal.map {
            if(it.viewType == "Dashboard"){
                val dashboard = it.toDashboards()
                // Only dashboards get the workspace id, as a string: 42L becomes "42".
                dashboard.wid = workspaceID.toString()
                dashboards.add(dashboard)
            }else{
                val report = it.toReports()
                reports.add(report)
            }
        }
    }

}
