/*
 * Builds the grouped switch and settings rows for a share-permissions screen, and writes toggled
 * switch values back into a permission object. getSections resolves the view's SharedViewType and
 * calls getReadOptions. Only for workspace admins outside URL sharing does it also call the write,
 * import and share-and-collaboration builders, in that order. Each builder walks the option list
 * the view type supplies, keeps an option only when its conditions pass, and returns a titled
 * OptionSection or null. Every row carries a string key that updatePermission later matches to set
 * a flag, so the keys in the builders and in updatePermission must stay identical.
 */
package com.zoho.dashboards.shareview

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import unnamed.OptionSection
import unnamed.ShareOptionItem
import com.zoho.zdcore.share.datamodals.ViewPermissions as UserPermission
import com.zoho.zdcore.share.datamodals.ViewDetailsForShare

/**
 * Holds only companion functions and no instance state, so callers use the functions directly on
 * the class.
 */
class AccessLevelUtils {


    companion object {

        /**
         * Adds one switch row for each supported import mode in shareType.importOptions, keeping
         * that list's order. Each row's status is the user's current flag for that mode. Returns
         * null when no row qualifies. Also returns null when the header string cannot be resolved
         * because AppDelegate.instance is null.
         */
        fun getImportOptions(shareType: SharedViewType, viewForShare: ViewDetailsForShare,  userPermission: UserPermission): OptionSection? {
            val optionItems = mutableListOf<ShareOptionItem>()

            // allowedPermissions lists what the view lets the sharer grant; a workspace admin
            // passes each check below regardless of these flags.
            val viewFeatures = viewForShare.allowedPermissions

            // Entries that belong to other groups fall into the else branch and are skipped, so a
            // mixed option list yields only import rows here.
            for (access in shareType.importOptions) {
                when (access) {
                    AccessOptions.ImportAppendRow -> {
                        if (viewForShare.isWorkspaceAdmin || userPermission.importAppend)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_onlyAppendRows) ?: "",
                                    option = "Switch",
                                    key = "ImportAppendRow",
                                    status = userPermission.importAppend
                                )
                            )
                    }
                    AccessOptions.ImportDeleteAllRowsAndAddRows -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.importDeleteAllAdd)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_deleteAllRowsAndAddNewRows) ?: "",
                                    option = "Switch",
                                    key = "ImportDeleteAllRowsAndAddRows",
                                    status = userPermission.importDeleteAllAdd
                                )
                            )
                    }
                    AccessOptions.ImportAddOrUpdateRows -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.importAddOrUpdate)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_addOrUpdateRows) ?: "",
                                    option = "Switch",
                                    key = "ImportAddOrUpdateRows",
                                    status = userPermission.importAddOrUpdate
                                )
                            )
                    }

                    AccessOptions.ImportAddReplaceExistingDeleteMissingRows -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.importDeleteUpdateAdd)
                        optionItems.add(
                            ShareOptionItem(
                                title = AppDelegate.instance?.getString(R.string.share_permission_addNewReplaceExistingAndDeleteMissingRows) ?: "",
                                option = "Switch",
                                key = "ImportAddReplaceExistingDeleteMissingRows",
                                status = userPermission.importDeleteUpdateAdd
                            )
                        )
                    }
                    else -> Unit
                }
            }
            // The header is looked up with let, so a missing app instance drops the whole section
            // rather than showing it untitled. getWriteOptions instead falls back to an empty
            // header.
            return if (optionItems.isNotEmpty()) {
                AppDelegate.instance?.getString(R.string.share_import_options)?.let { OptionSection(headerText = it, items = optionItems) }
            } else {
                null
            }
        }

        /**
         * Builds the read section from shareType.readOptions, keeping that list's order. Most
         * switches need admin rights or an allowed feature. Drill down, view-underlying-data and
         * insights also need the view itself to support them. The advanced-settings rows depend on
         * the user's current toggles, so after a toggle the sections must be rebuilt for those
         * rows to appear or vanish.
         */
        fun getReadOptions(shareType: SharedViewType, viewForShare: ViewDetailsForShare,  userPermission: UserPermission): OptionSection? {
            val readOptions = shareType.readOptions
            val optionItems = mutableListOf<ShareOptionItem>()
            val viewFeatures = viewForShare.allowedPermissions
            for (access in readOptions) {
                when (access) {
                    AccessOptions.ReadAccess -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.read)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_read_access) ?: "",
                                    option = "Switch",
                                    key = "ReadAccess",
                                    status = userPermission.read
                                )
                            )
                    }
                    AccessOptions.Export -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.export)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_export_data) ?: "",
                                    option = "Switch",
                                    key = "Export",
                                    status = userPermission.export
                                )
                            )
                    }
                    AccessOptions.DrillDown -> {
                        // Both halves are needed. For example, an admin on a view whose
                        // isDrillAllowed is false gets no drill-down row.
                        if ((viewForShare.isWorkspaceAdmin || viewFeatures.drillDown) && viewForShare.isDrillAllowed)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_drill_down) ?: "",
                                    option = "Switch",
                                    key = "DrillDown",
                                    status = userPermission.drillDown
                                )
                            )
                    }
                    AccessOptions.ViewUnderLyingData -> {
                        // View support is checked first. Only when isVudAllowed is true do admin
                        // rights or the vud feature decide whether the row appears.
                        if (viewForShare.isVudAllowed) {
                            if (viewFeatures.vud || viewForShare.isWorkspaceAdmin)
                                optionItems.add(
                                    ShareOptionItem(
                                        title = AppDelegate.instance?.getString(R.string.share_permission_view_underlying_data) ?: "",
                                        option = "Switch",
                                        key = "ViewUnderLyingData",
                                        status = userPermission.vud
                                    )
                                )
                        }
                    }
                    // A settings row rather than a switch, so status is fixed at false and
                    // updatePermission ignores its key. It shows only while the user's drillDown
                    // flag is on and the view allows editing drill settings.
                    AccessOptions.DrillDownAdvanceSettings -> {
                        if (viewForShare.drillEditAllowed && userPermission.drillDown)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_advanced_settings) ?: "",
                                    option = "Settings",
                                    key = "DrillDownAdvanceSettings",
                                    status = false
                                )
                            )
                    }
                    // Same pattern as the drill-down settings row, tied to the user's vud flag and
                    // to vudEditAllowed.
                    AccessOptions.VUDAdvanceSettings -> {
                        if (viewForShare.vudEditAllowed && userPermission.vud)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_advanced_settings) ?: "",
                                    option = "Settings",
                                    key = "VUDAdvanceSettings",
                                    status = false
                                )
                            )
                    }
                    // Uses the same condition as the ReadAccess switch and does not depend on the
                    // user's current read flag.
                    AccessOptions.ReportAdvanceSetting -> {
                            if (viewForShare.isWorkspaceAdmin || viewFeatures.read) {
                                optionItems.add(
                                    ShareOptionItem(
                                        title = AppDelegate.instance?.getString(R.string.share_advanced_settings) ?: "",
                                        option = "Settings",
                                        key = "ReportAdvanceSetting",
                                        status = false
                                    )
                                )
                            }
                        }
                    AccessOptions.ZiaInsights -> {

                        // In white-label builds the title comes only from the white-label insights
                        // metadata. If that metadata or its name is null, the title ends up empty
                        // through the fallback below; there is no fallback to the string resource,
                        // unlike AccessOptions.getText.
                        val title = if (AppProperties.buildType.isWhiteLabel) {
                            AppProperties.wlZiaMeta?.zInsights?.displayName
                        } else {
                            AppDelegate.instance?.getString(R.string.share_permission_zia_insights)
                        }

                        // Requires the view to support insights in addition to admin rights or the
                        // allowed insight feature.
                        if ((viewForShare.isWorkspaceAdmin || viewFeatures.insight) && viewForShare.isInsightAllowed)
                            optionItems.add(
                                ShareOptionItem(
                                    title = title ?: "",
                                    option = "Switch",
                                    key = "ZiaInsights",
                                    status = userPermission.insight
                                )
                            )
                    }

                    else -> Unit
                }
            }

            // A null app instance drops the section, the same as for the import section.
            return if (optionItems.isNotEmpty()) {
                AppDelegate.instance?.getString(R.string.share_read_option)?.let { OptionSection(headerText = it, items = optionItems) }
            } else {
                null
            }
        }

        /**
         * Builds the write section, with one switch each for adding, modifying, deleting and
         * deleting all rows. Each switch is gated by admin rights or the matching allowed feature,
         * and its status mirrors the user's flag. Returns null when no row qualifies.
         */
        fun getWriteOptions(shareType: SharedViewType, viewForShare: ViewDetailsForShare,  userPermission: UserPermission): OptionSection? {
            val writeOption = shareType.writeOption
            val optionItems = mutableListOf<ShareOptionItem>()
            val viewFeatures = viewForShare.allowedPermissions

            for (access in writeOption) {
                when (access) {
                    AccessOptions.AddRow ->
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.addRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_add_row) ?: "",
                                    option = "Switch",
                                    key = "AddRow",
                                    status = userPermission.addRow
                                )
                            )
                    AccessOptions.ModifyRow ->
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.updateRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_modify_row) ?: "",
                                    option = "Switch",
                                    key = "ModifyRow",
                                    status = userPermission.updateRow
                                )
                            )
                    AccessOptions.DeleteRow ->
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.deleteRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_delete_row) ?: "",
                                    option = "Switch",
                                    key = "DeleteRow",
                                    status = userPermission.deleteRow
                                )
                            )
                    AccessOptions.DeleteAll ->
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.deleteAllRows)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_deleteAll) ?: "",
                                    option = "Switch",
                                    key = "DeleteAll",
                                    status = userPermission.deleteAllRows
                                )
                            )


                    else -> Unit
                }
            }

            return if (optionItems.isNotEmpty()) {
                // Unlike the other builders, a missing app instance leaves an empty header instead
                // of dropping the section.
                OptionSection(headerText = AppDelegate.instance?.getString(R.string.share_write_options) ?: "", items = optionItems)
            } else {
                null
            }
        }

        /**
         * Builds the sharing and commenting switches from shareType.shareOptions. Each is gated by
         * admin rights or the allowed share or discussion feature, and returns null when none
         * qualify.
         */
        fun getShareAndCollaborationOptions(shareType: SharedViewType , viewForShare: ViewDetailsForShare, userPermission: UserPermission): OptionSection? {
            val viewFeatures = viewForShare.allowedPermissions
            val optionItems = mutableListOf<ShareOptionItem>()
            for (access in shareType.shareOptions) {
                when (access) {
                    AccessOptions.ShareViewOrChild -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.share)
                        optionItems.add(
                            ShareOptionItem(
                                title = AppDelegate.instance?.getString(R.string.share_permission_share_views_child_reports) ?: "",
                                option = "Switch",
                                key = "ShareViewOrChild",
                                status = userPermission.share
                            )
                        )
                    }
                    AccessOptions.Commenting -> {
                        if (viewForShare.isWorkspaceAdmin || viewFeatures.discussion)
                        optionItems.add(
                            ShareOptionItem(
                                title = AppDelegate.instance?.getString(R.string.share_permission_allow_commenting) ?: "",
                                option = "Switch",
                                key = "Commenting",
                                status = userPermission.discussion
                            )
                        )
                    }
                    else -> Unit
                }
            }

            return if (optionItems.isNotEmpty()) {
                AppDelegate.instance?.getString(R.string.share_sharing_and_collaboration)?.let { OptionSection(headerText = it, items = optionItems) }
            } else {
                null
            }
        }


        /**
         * Returns an empty list when either input is null or the view type value maps to no
         * SharedViewType. Sections come out in the order read, write, import,
         * share-and-collaboration, and empty sections are omitted. For example, a non-admin gets
         * at most the read section, and so does an admin when isForURL is true.
         */
        fun getSections(viewForShare: ViewDetailsForShare?, userPermission: UserPermission?, isForURL: Boolean): List<OptionSection> {
            val sectionData = ArrayList<OptionSection>()
            // These early returns let the compiler treat viewForShare and userPermission as
            // non-null for the rest of the method.
            viewForShare?: return sectionData
            userPermission?: return sectionData

            val sharedViewType = SharedViewType.getTypeForValue(viewForShare.viewType)

            sharedViewType?: return sectionData
            val readOptionSection = getReadOptions(sharedViewType, viewForShare, userPermission)
            readOptionSection?.let { sectionData.add(it) }

            // Because of this gate, isWorkspaceAdmin is true inside the three builders below
            // whenever they are called from here. Every write, import and share option in the
            // type's list therefore gets a row on this path.
            if (!isForURL && viewForShare.isWorkspaceAdmin) {
                val writeOptionSection = getWriteOptions(sharedViewType, viewForShare, userPermission)
                writeOptionSection?.let { sectionData.add(it) }

                val importOptionSection = getImportOptions(sharedViewType, viewForShare, userPermission)
                importOptionSection?.let { sectionData.add(it) }

                val shareCollaborationSection = getShareAndCollaborationOptions(sharedViewType, viewForShare,userPermission)
                shareCollaborationSection?.let { sectionData.add(it) }
            }
            return sectionData
        }

        /**
         * Changes the passed object in place and returns that same instance, so the caller's
         * reference already holds the change. Keys of the settings rows and unknown keys match no
         * branch and leave the object unchanged. No related flag is adjusted; for example, turning
         * DrillDown off leaves vud and every other flag as they were.
         */
        fun updatePermission(item: ShareOptionItem, userPermission: UserPermission, isSwitchON: Boolean): UserPermission {

            when (item.key) {
                "ReadAccess"-> {
                    userPermission.read = isSwitchON
                }
                "Export"-> {
                    userPermission.export = isSwitchON
                }
                "ViewUnderLyingData"-> {
                    userPermission.vud = isSwitchON
                }
                "DrillDown"-> {
                    userPermission.drillDown = isSwitchON
                }
                "ZiaInsights"-> {
                    userPermission.insight = isSwitchON
                }
                "AddRow"-> {
                    userPermission.addRow = isSwitchON
                }
                "ModifyRow"-> {
                    userPermission.updateRow = isSwitchON
                }
                "DeleteRow"-> {
                    userPermission.deleteRow = isSwitchON
                }
                "DeleteAll"-> {
                    userPermission.deleteAllRows = isSwitchON
                }
                "ImportAppendRow"-> {
                    userPermission.importAppend = isSwitchON
                }
                "ImportDeleteAllRowsAndAddRows"-> {
                    userPermission.importDeleteAllAdd = isSwitchON
                }
                "ImportAddOrUpdateRows"-> {
                    userPermission.importAddOrUpdate = isSwitchON
                }
                "ImportAddReplaceExistingDeleteMissingRows"-> {
                    userPermission.importDeleteUpdateAdd = isSwitchON
                }
                "ShareViewOrChild"-> {
                    userPermission.share = isSwitchON
                }
                "Commenting"-> {
                    userPermission.discussion = isSwitchON
                }
                
            }
            return userPermission
        }


    }



}
