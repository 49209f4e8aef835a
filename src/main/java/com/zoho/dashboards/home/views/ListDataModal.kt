/*
 * Presents one workspace, dashboard or report as a single list row, with type choosing which
 * wrapped model every property reads. Each getter switches on type, and any type other than
 * Workspaces or Dashboard falls through to the report model. A missing model or entity yields 0,
 * an empty string or false rather than null, with zuid the one exception. Because type is a var,
 * changing it redirects all properties without touching the wrapped models.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.WorkspaceModal

data class  ListDataModal(val workspaceModal: WorkspaceModal? = null, val dashboardModal: DashboardModal? = null, val reportModal: ReportModal? = null, var type: ListDataType = ListDataType.Workspaces){

        /**
         * Reads only the model that type selects, so a row built with just a dashboard model but
         * left at the default Workspaces type reports 0 here and in every other getter.
         */
        val id: Long get() {
            return  when(type){
                ListDataType.Workspaces ->{
                    workspaceModal?.workspaceEntity?.id ?: 0
                }
                ListDataType.Dashboard -> {
                    dashboardModal?.dashboardEntity?.id ?: 0
                }
                else -> reportModal?.reportEntity?.id ?: 0
            }
        }

    /**
     * For a workspace this is its own id, so it equals id.
     */
    val workspaceId: Long get() {
        // Dashboards and reports answer with the wid of their entity; a missing entity gives 0, as
        // in id.
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.id ?: 0
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.wid ?: 0
            }
            else -> reportModal?.reportEntity?.wid ?: 0
        }
    }

    /**
     * An empty string, not null, stands for a missing entity, so callers cannot tell a missing
     * entity from a blank name.
     */
    val name: String get() {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.name ?: ""
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.name ?: ""
            }
            else -> reportModal?.reportEntity?.name ?: ""
        }
    }

    /**
     * A row whose selected entity is missing counts as not shared, which makes isMyDashboards true
     * for it.
     */
    fun isShared (): Boolean {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.isShared ?: false
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.isShared ?: false
            }
            else -> reportModal?.reportEntity?.isShared ?: false
        }
    }

    fun isFavorite (): Boolean {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.isFavorite ?: false
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.isFavorite ?: false
            }
            else -> reportModal?.reportEntity?.isFavorite ?: false
        }
    }

    /**
     * Workspaces carry no admin flag read here: an unshared workspace counts as admin and a shared
     * one does not, e.g. isShared true gives false.
     */
    val hasAdminPermission: Boolean get() {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.let {
                    !it.isShared
                } ?: false
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.hasAdminPermission ?: false
            }
            else -> reportModal?.reportEntity?.hasAdminPermission ?: false
        }
    }

    /**
     * The flags the favourites section sorts by: a favourite, an admin (unshared) item, and an
     * item of the user's own.
     */
    val isFavouriteWorkspaceSelected: Boolean get() = isFavorite()
    val isAdminWorkspaces: Boolean get() = hasAdminPermission
    val isMyDashboards: Boolean get() = !isShared()

        /**
         * Missing entities give 0, so two rows with no entity match on this field in compare.
         */
        val createdTime: Long get() {
            return  when(type){
                ListDataType.Workspaces ->{
                    workspaceModal?.workspaceEntity?.createdTime ?: 0
                }
                ListDataType.Dashboard -> {
                    dashboardModal?.dashboardEntity?.createdTime ?: 0
                }
                else -> reportModal?.reportEntity?.createdTime ?: 0
            }
        }


        val modifiedTime: Long get() {
            return  when(type){
                ListDataType.Workspaces ->{
                    workspaceModal?.workspaceEntity?.modifiedTime ?: 0

                }
                ListDataType.Dashboard -> {
                    dashboardModal?.dashboardEntity?.modifiedTime ?: 0
                }
                else -> reportModal?.reportEntity?.modifiedTime ?: 0
            }
        }

    val lastAccessedTime: Long get() {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.lastAccessedTime ?: 0

            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.lastAccessedTime ?: 0
            }
            else -> reportModal?.reportEntity?.modifiedTime ?: 0
        }
    }

    val createdBy: String get() {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.createdBy ?: ""
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.createdBy ?: ""
            }
            else -> reportModal?.reportEntity?.createdBy ?: ""
        }
    }

    val sharedBy: String get() {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.sharedBy ?: ""
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.sharedBy ?: ""
            }
            else -> reportModal?.reportEntity?.sharedBy ?: ""
        }
    }

    /**
     * Unlike the other getters this keeps null: reports always give null, and a missing workspace
     * or dashboard entity gives null rather than 0.
     */
    val zuid: Long? get() {
        return  when(type){
            ListDataType.Workspaces ->{
                workspaceModal?.workspaceEntity?.zuid
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.zuid
            }
            else -> null
        }
    }

    /**
     * The flag lives on the wrapped model, not in this row, so rows made with copy() share it;
     * when the selected model is null the setter does nothing and the getter reads false.
     */
    var isToolBarEnabled : Boolean
        get() {
            return when(type){
                ListDataType.Workspaces -> workspaceModal?.isToolBarEnabled ?: false
                ListDataType.Dashboard -> dashboardModal?.isToolBarEnabled ?: false
                else -> reportModal?.isToolBarEnabled ?: false
            }
        }
        set(isToolBarEnabled) {
                when (type) {
                    ListDataType.Workspaces -> workspaceModal?.isToolBarEnabled = isToolBarEnabled
                    ListDataType.Dashboard -> dashboardModal?.isToolBarEnabled = isToolBarEnabled
                    else -> reportModal?.isToolBarEnabled = isToolBarEnabled
                }
        }

    /**
     * Compares only id, name, favourite state, sharer and the two timestamps, not the wrapped
     * models and type as the data class equals does; a row differing only in admin permission,
     * creator or lastAccessedTime still compares true.
     */
    fun compare(listDataModal: ListDataModal): Boolean {
        return id == listDataModal.id
                && name == listDataModal.name
                && isFavorite() == listDataModal.isFavorite()
                && sharedBy == listDataModal.sharedBy
                && createdTime == listDataModal.createdTime
                    && modifiedTime == listDataModal.modifiedTime
    }
}
