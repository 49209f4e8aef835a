/*
 * Holds one workspace's display and sync state, filled either from a WorkspaceModal, whose
 * dashboard and report entities become property objects, or straight from a WorkspaceEntity. With
 * no primary constructor, the init block runs before either constructor body, so each lateinit
 * string first gets a default and is then overwritten from the entity. copyTo pushes scalar state
 * into another existing instance, and prepareWorkspaceEntity turns an instance back into a
 * WorkspaceEntity. Both constructors flag the data for refetch when the entity's lastUpdatedAt is
 * older than five minutes.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.annotations.SerializedName
import com.zoho.dashboards.database.DashboardEntity
import com.zoho.dashboards.database.ReportEntity
import com.zoho.dashboards.database.WorkspaceEntity
import java.io.Serializable

class WorkSpaceProperties : Serializable {
    @SerializedName(value = "workspaceName")
    lateinit var name: String
    @SerializedName(value = "workspaceDesc")
    lateinit var description: String
    @SerializedName(value = "workspaceId")
    lateinit var id: String
    lateinit var createdBy: String
    @SerializedName(value = "dataModifiedBy")
    lateinit var modifiedBy: String
    var isShared: Boolean = false
    var isFavorite: Boolean = false
    var modifiedTime: Long = 0
    var lastAccessedTime: Long = 0
    var createdTime: Long = 0
    var isUserPhotoExist: Boolean = false
    var zuid: Long = 0
    var orgId: Long = 0

    /**
     * Left null by the entity constructor, and null from the modal constructor when the modal's
     * list was null, so readers must handle null as well as empty.
     */
    var dashboards: ArrayList<DashboardProperties>? = null
    var reports: ArrayList<ReportProperties>? = null

    /**
     * Neither constructor sets this, so it starts false; copyTo is the only shown code that
     * carries it to another instance.
     */
    var isFetching: Boolean = false
    var shouldFetchData: Boolean = true
    @SerializedName(value = "zdSharedBy")
    lateinit var sharedBy: String
    @SerializedName(value = "sharedViewList")
    val sharedModal: ArrayList<DashboardReportModal> = arrayListOf()
    lateinit var connectorName: String
    lateinit var department: String
    var isDefault: Boolean = false
    lateinit var defaultView: String
    var isGallery = false

    /**
     * Gives every lateinit field a value before a constructor body runs, so a field the
     * constructor skips still reads a default instead of throwing; id "0" still parses in
     * prepareWorkspaceEntity.
     */
    init {
        name = "My Workspace"
        description = "My Workspace"
        id = "0"
        createdBy = ""
        modifiedBy = ""
        shouldFetchData = true
        sharedBy = ""
        connectorName = ""
        department = ""
        defaultView = ""
    }

    /**
     * Takes scalar fields from the modal's entity and converts its child lists; isFetching stays
     * false whatever the modal's own flag holds.
     */
    constructor(modal : WorkspaceModal){
        val entity = modal.workspaceEntity
        id = entity.id.toString()
        name = entity.name
        description = entity.description
        createdBy = entity.createdBy
        modifiedBy = entity.modifiedBy
        sharedBy = entity.sharedBy
        isShared = entity.isShared
        isFavorite = entity.isFavorite
        modifiedTime = entity.modifiedTime
        lastAccessedTime = entity.lastAccessedTime
        createdTime = entity.createdTime
        isUserPhotoExist = entity.isUserPhotoExist
        zuid = entity.zuid
        connectorName = entity.connectorName
        department =  entity.department
        orgId = entity.orgId
        defaultView = entity.defaultView
        isGallery = entity.isGallery
        // 300000 ms is five minutes. With lastUpdatedAt at now minus 400000 the check is true and
        // a fetch is wanted; at now minus 100000 it is false.
        shouldFetchData = entity.lastUpdatedAt < (System.currentTimeMillis() - 300000)
        // Each dashboard entity is copied with its orgId unchanged before wrapping, and the mapped
        // List is put into a new ArrayList to match the field type.
        dashboards = modal.dashboards?.map { DashboardProperties(it.copy(orgId = it.orgId)) }?.let { ArrayList(it) }
        reports = modal.reports?.map { ReportProperties(it.copy(orgId = it.orgId)) }?.let { ArrayList(it) }
    }

    /**
     * Constructor that initializes the workspace fields from the entity of type [WorkspaceEntity].
     * @param entity required entity whose values are copied into this object.
     * */
    constructor(entity: WorkspaceEntity){
        // Unlike the modal constructor, this leaves dashboards and reports null and sets only
        // scalar fields.
        entity.let{
            id = it.id.toString()
            name = it.name
            description = it.description
            createdBy = it.createdBy
            modifiedBy = it.modifiedBy
            sharedBy = it.sharedBy
            isShared = it.isShared
            isFavorite = it.isFavorite
            modifiedTime = it.modifiedTime
            lastAccessedTime = it.lastAccessedTime
            createdTime = it.createdTime
            isUserPhotoExist = it.isUserPhotoExist
            zuid = it.zuid
            shouldFetchData = it.lastUpdatedAt < (System.currentTimeMillis() - 300000)
            connectorName = it.connectorName
            department = it.department
            orgId = it.orgId
            defaultView = it.defaultView
            isGallery = it.isGallery
        }
    }

    /**
     * Overwrites the target's scalar fields in place. Its dashboards, reports and sharedModal are
     * left untouched, so the target keeps its own child lists.
     */
    fun copyTo(workspace: WorkSpaceProperties) {
        workspace.name = this.name
        workspace.description = this.description
        workspace.id = this.id
        workspace.createdBy = this.createdBy
        workspace.modifiedBy = this.modifiedBy
        workspace.isShared = this.isShared
        workspace.isFavorite = this.isFavorite
        workspace.createdTime = this.createdTime
        workspace.modifiedTime = this.modifiedTime
        workspace.lastAccessedTime = this.lastAccessedTime
        workspace.isFetching = this.isFetching
        workspace.shouldFetchData = this.shouldFetchData
        workspace.zuid = this.zuid
        workspace.isUserPhotoExist = this.isUserPhotoExist
        workspace.sharedBy = this.sharedBy
        workspace.connectorName = this.connectorName
        workspace.department = this.department
        workspace.orgId = this.orgId
        workspace.defaultView = this.defaultView
        workspace.isGallery = this.isGallery
    }

    /**
     * create a [WorkspaceEntity] object from [WorkSpaceProperties] object
     * @param workspace workspaceproperties object
     */
    fun prepareWorkspaceEntity(workspace: WorkSpaceProperties): WorkspaceEntity {
        // Reads only the parameter, never this instance. toLong throws NumberFormatException when
        // id is not a decimal number. The returned entity gets no lastUpdatedAt, and isFetching
        // and shouldFetchData are not carried over.
        val id = workspace.id.toLong()
        val name = workspace.name
        val description = workspace.description ?: ""
        val createdBy = workspace.createdBy ?: ""
        val updatedBy = workspace.modifiedBy ?: ""
        val sharedBy = workspace.sharedBy ?: ""
        val isShared = workspace.isShared
        val isFavorite = workspace.isFavorite
        val modifiedTime = workspace.modifiedTime
        val lastAccessedTime = workspace.lastAccessedTime
        val createdTime = workspace.createdTime
        val isUserPhotoExist = workspace.isUserPhotoExist
        val zuid = workspace.zuid
        val department = workspace.department ?: ""
        val connectorName = workspace.connectorName ?: ""
        val workspaceRequestEntity = WorkspaceEntity()
        workspaceRequestEntity.id = id
        workspaceRequestEntity.name = name
        workspaceRequestEntity.description = description
        workspaceRequestEntity.department = department
        workspaceRequestEntity.isShared = isShared
        workspaceRequestEntity.isFavorite = isFavorite
        workspaceRequestEntity.modifiedTime = modifiedTime
        workspaceRequestEntity.lastAccessedTime = lastAccessedTime
        workspaceRequestEntity.createdTime = createdTime
        workspaceRequestEntity.zuid = zuid
        workspaceRequestEntity.isUserPhotoExist = isUserPhotoExist
        workspaceRequestEntity.createdBy = createdBy
        workspaceRequestEntity.modifiedBy = updatedBy
        workspaceRequestEntity.sharedBy = sharedBy
        workspaceRequestEntity.connectorName = connectorName
        workspaceRequestEntity.orgId = workspace.orgId
        workspaceRequestEntity.defaultView = workspace.defaultView ?: ""
        workspaceRequestEntity.isGallery = workspace.isGallery
        return workspaceRequestEntity
    }
}
