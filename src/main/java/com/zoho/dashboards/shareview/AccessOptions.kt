/*
 * Lists share permissions together with the string resource that labels each one, and turns a
 * permission object into the labels of its enabled flags. getText resolves a single label and
 * swaps in the white-label insights name when that feature is enabled. getPermissionString checks
 * the flags in a fixed order and calls getText for each flag that is set.
 */
package com.zoho.dashboards.shareview

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.zdcore.share.datamodals.ViewPermissions as UserPermission
import com.zoho.zdcore.share.datamodals.ViewDetailsForShare

/**
 * stringId defaults to -1 for the three advanced-settings entries, which carry no label resource;
 * getPermissionString never asks for their text.
 */
enum class AccessOptions(val stringId: Int = -1) {
    ReadAccess(R.string.share_permission_read_access),
    Export(R.string.share_permission_export_data),
    DrillDown(R.string.share_permission_drill_down),
    DrillDownAdvanceSettings(),
    ViewUnderLyingData(R.string.share_permission_view_underlying_data),
    ReportAdvanceSetting(),
    VUDAdvanceSettings(),
    ZiaInsights(R.string.share_permission_zia_insights),

    //WriteOption
    AddRow(R.string.share_permission_add_row),
    ModifyRow(R.string.share_permission_modify_row),
    DeleteRow(R.string.share_permission_delete_row),
    DeleteAll(R.string.share_permission_deleteAll),

    // Import Options
    ImportAppendRow(R.string.share_import_options),
    ImportDeleteAllRowsAndAddRows(R.string.share_permission_deleteAllRowsAndAddNewRows),
    ImportAddOrUpdateRows(R.string.share_permission_addOrUpdateRows),
    ImportAddReplaceExistingDeleteMissingRows(R.string.share_permission_addNewReplaceExistingAndDeleteMissingRows),

    //Share Options
    ShareViewOrChild(R.string.share_permission_share_views_child_reports),
    Commenting(R.string.share_permission_allow_commenting);

    /**
     * The override applies only to ZiaInsights and only when the white-label insights flag is
     * exactly true. If that override's display name is null, the label falls back to the resource
     * string.
     */
    fun getText(context: Context) : String {
        return if ( AppProperties.wlZiaMeta?.zInsights?.isEnabled == true && this == ZiaInsights) {
            AppProperties.wlZiaMeta?.zInsights?.displayName ?: context.getString(this.stringId)
        } else {
            context.getString(this.stringId)
        }

    }


    companion object {
        /**
         * Labels come out in a fixed order: read, export, view underlying data, drill down,
         * insights, share, commenting, then the write flags and then the import flags. This
         * differs from the order of the sections built in AccessLevelUtils. viewForShare is
         * optional and affects only the commenting label.
         */
        fun getPermissionString(context: Context, viewPermissions: UserPermission, viewForShare: ViewDetailsForShare? = null): List<String> {
            val permissions = ArrayList<String>()
            if (viewPermissions.read) {
                permissions.add(ReadAccess.getText(context))
            }
            if (viewPermissions.export) {
                permissions.add(Export.getText(context))
            }
            if (viewPermissions.vud) {
                permissions.add(ViewUnderLyingData.getText(context))
            }
            if (viewPermissions.drillDown) {
                permissions.add(DrillDown.getText(context))
            }
            if (viewPermissions.insight) {
                permissions.add(ZiaInsights.getText(context))
            }
            if (viewPermissions.share) {
                permissions.add(ShareViewOrChild.getText(context))
            }
            // Commenting is listed when no viewForShare is given, when the viewer is a workspace
            // admin, or when the view allows discussion. For example, a discussion flag of true, a
            // non-admin viewer and a discussion value of false in allowedPermissions leave the
            // label out.
            if(viewPermissions.discussion) {
                if(viewForShare != null) {
                    if(viewForShare.isWorkspaceAdmin) {
                        permissions.add(Commenting.getText(context))
                    } else if(viewForShare.allowedPermissions?.discussion == true) {
                        permissions.add(Commenting.getText(context))
                    }
                } else {
                    permissions.add(Commenting.getText(context))
                }
            }
            if (viewPermissions.addRow) {
                permissions.add(AddRow.getText(context))
            }
            if (viewPermissions.updateRow) {
                permissions.add(ModifyRow.getText(context))
            }
            if (viewPermissions.deleteRow) {
                permissions.add(DeleteRow.getText(context))
            }
            if (viewPermissions.deleteAllRows) {
                permissions.add(DeleteAll.getText(context))
            }
            // The import labels follow the order append, add-or-update, delete-all-and-add, then
            // replace-and-delete-missing. This order differs from the one in the enum declaration.
            if(viewPermissions.importAppend) {
                permissions.add(ImportAppendRow.getText(context))
            }
            if(viewPermissions.importAddOrUpdate) {
                permissions.add(ImportAddOrUpdateRows.getText(context))
            }
            if(viewPermissions.importDeleteAllAdd) {
                permissions.add(ImportDeleteAllRowsAndAddRows.getText(context))
            }
            if(viewPermissions.importDeleteUpdateAdd) {
                permissions.add(ImportAddReplaceExistingDeleteMissingRows.getText(context))
            }

            return permissions
        }
    }
}
