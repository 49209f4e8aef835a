package com.zoho.dashboards.shareview

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import unnamed.OptionSection
import unnamed.ShareOptionItem
import unnamed.UserPermission
import com.zoho.zdcore.share.datamodals.ViewDetailsForShare

/**
 * Builds the option sections for the share-permission screen from the view's share type, its
 * features and the permission being edited. All members live in the companion object, so no
 * instance is needed.
 */
class AccessLevelUtils {


    companion object {

        /**
         * Builds the import section from shareType.importOptions, keeping that list's order.
         * Returns null when no entry qualifies, or when AppDelegate.instance is null and the
         * header cannot be resolved.
         */
        fun getImportOptions(shareType: SharedViewType, viewForShare: ViewDetailsForShare,  userPermission: UserPermission): OptionSection? {
            val optionItems = mutableListOf<ShareOptionItem>()

            val viewFeatures = viewForShare.features

            // Entries that are not import options fall through to else and add nothing.
            for (access in shareType.importOptions) {
                when (access) {
                    AccessOptions.ImportAppendRow -> {
                        if (viewForShare.isAdmin || userPermission.importAppendRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_onlyAppendRows) ?: "",
                                    option = "Switch",
                                    key = "ImportAppendRow",
                                    status = userPermission.importAppendRow
                                )
                            )
                    }
                    AccessOptions.ImportDeleteAllRowsAndAddRows -> {
                        if (viewForShare.isAdmin || viewFeatures.importDeleteAllRowsAndAddRows)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_deleteAllRowsAndAddNewRows) ?: "",
                                    option = "Switch",
                                    key = "ImportDeleteAllRowsAndAddRows",
                                    status = userPermission.importDeleteAllRowsAndAddRows
                                )
                            )
                    }
                    AccessOptions.ImportAddOrUpdateRows -> {
                        if (viewForShare.isAdmin || viewFeatures.importAddOrUpdateRows)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_addOrUpdateRows) ?: "",
                                    option = "Switch",
                                    key = "ImportAddOrUpdateRows",
                                    status = userPermission.importAddOrUpdateRows
                                )
                            )
                    }

                    AccessOptions.ImportAddReplaceExistingDeleteMissingRows -> {
                        if (viewForShare.isAdmin || viewFeatures.importAddReplaceExistingDeleteMissingRows)
                        optionItems.add(
                            ShareOptionItem(
                                title = AppDelegate.instance?.getString(R.string.share_permission_addNewReplaceExistingAndDeleteMissingRows) ?: "",
                                option = "Switch",
                                key = "ImportAddReplaceExistingDeleteMissingRows",
                                status = userPermission.importAddReplaceExistingDeleteMissingRows
                            )
                        )
                    }
                    else -> Unit
                }
            }
            // The section is kept only if at least one row passed its gate, so an empty header is
            // never shown.
            return if (optionItems.isNotEmpty()) {
                AppDelegate.instance?.getString(R.string.share_import_options)?.let { OptionSection(headerText = it, items = optionItems) }
            } else {
                null
            }
        }

        /**
         * Builds the read section from shareType.readOptions, keeping that list's order. Returns
         * null when nothing qualifies or when AppDelegate.instance is null.
         */
        fun getReadOptions(shareType: SharedViewType, viewForShare: ViewDetailsForShare,  userPermission: UserPermission): OptionSection? {
            val readOptions = shareType.readOptions
            val optionItems = mutableListOf<ShareOptionItem>()
            val viewFeatures = viewForShare.features
            for (access in readOptions) {
                when (access) {
                    AccessOptions.ReadAccess -> {
                        // Each switch is shown to an admin, or when the view's features already
                        // grant that right. Its status is the current value in userPermission.
                        if (viewForShare.isAdmin || viewFeatures.readAccess)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_read_access) ?: "",
                                    option = "Switch",
                                    key = "ReadAccess",
                                    status = userPermission.readAccess
                                )
                            )
                    }
                    AccessOptions.Export -> {
                        if (viewForShare.isAdmin || viewFeatures.export)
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
                        // Being admin can stand in for the feature flag, but it does not bypass
                        // drillDownAllowed. The view must allow drill-down in every case.
                        if ((viewForShare.isAdmin || viewFeatures.drillDown) && viewForShare.drillDownAllowed)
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
                        // underlyingDataAllowed is checked before anything else and applies to
                        // admins too.
                        if (viewForShare.underlyingDataAllowed) {
                            if (viewFeatures.viewUnderlyingData || viewForShare.isAdmin)
                                optionItems.add(
                                    ShareOptionItem(
                                        title = AppDelegate.instance?.getString(R.string.share_permission_view_underlying_data) ?: "",
                                        option = "Switch",
                                        key = "ViewUnderLyingData",
                                        status = userPermission.viewUnderlyingData
                                    )
                                )
                        }
                    }
                    AccessOptions.DrillDownAdvanceSettings -> {
                        // This settings row appears only while drillDown is on in the permission
                        // being edited. Toggling that switch and rebuilding the section adds or
                        // removes the row. Settings rows are not switches, so their status is
                        // always false.
                        if (viewForShare.drillDownSettingsAllowed && userPermission.drillDown)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_advanced_settings) ?: "",
                                    option = "Settings",
                                    key = "DrillDownAdvanceSettings",
                                    status = false
                                )
                            )
                    }
                    AccessOptions.VUDAdvanceSettings -> {
                        // Tied to viewUnderlyingData the same way the drill-down settings row is
                        // tied to drillDown.
                        if (viewForShare.underlyingSettingsAllowed && userPermission.viewUnderlyingData)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_advanced_settings) ?: "",
                                    option = "Settings",
                                    key = "VUDAdvanceSettings",
                                    status = false
                                )
                            )
                    }
                    AccessOptions.ReportAdvanceSetting -> {
                            // Uses the same gate as the ReadAccess switch.
                            if (viewForShare.isAdmin || viewFeatures.readAccess) {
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

                        // White-label builds take the label from wlZiaMeta. If that chain yields
                        // null, the title becomes an empty string rather than the standard string.
                        val title = if (AppProperties.buildType.isWhiteLabel) {
                            AppProperties.wlZiaMeta?.settings?.label
                        } else {
                            AppDelegate.instance?.getString(R.string.share_permission_zia_insights)
                        }

                        // Like drill-down, this needs ziaInsightsAllowed even for an admin.
                        if ((viewForShare.isAdmin || viewFeatures.ziaInsights) && viewForShare.ziaInsightsAllowed)
                            optionItems.add(
                                ShareOptionItem(
                                    title = title ?: "",
                                    option = "Switch",
                                    key = "ZiaInsights",
                                    status = userPermission.ziaInsights
                                )
                            )
                    }

                    else -> Unit
                }
            }

            return if (optionItems.isNotEmpty()) {
                AppDelegate.instance?.getString(R.string.share_read_option)?.let { OptionSection(headerText = it, items = optionItems) }
            } else {
                null
            }
        }

        /**
         * Builds the write section from shareType.writeOption, in that list's order, using the
         * same admin-or-feature gate as the read switches.
         */
        fun getWriteOptions(shareType: SharedViewType, viewForShare: ViewDetailsForShare,  userPermission: UserPermission): OptionSection? {
            val writeOption = shareType.writeOption
            val optionItems = mutableListOf<ShareOptionItem>()
            val viewFeatures = viewForShare.features

            for (access in writeOption) {
                when (access) {
                    AccessOptions.AddRow ->
                        if (viewForShare.isAdmin || viewFeatures.addRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_add_row) ?: "",
                                    option = "Switch",
                                    key = "AddRow",
                                    status = userPermission.addRow
                                )
                            )
                    AccessOptions.ModifyRow ->
                        if (viewForShare.isAdmin || viewFeatures.modifyRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_modify_row) ?: "",
                                    option = "Switch",
                                    key = "ModifyRow",
                                    status = userPermission.modifyRow
                                )
                            )
                    AccessOptions.DeleteRow ->
                        if (viewForShare.isAdmin || viewFeatures.deleteRow)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_delete_row) ?: "",
                                    option = "Switch",
                                    key = "DeleteRow",
                                    status = userPermission.deleteRow
                                )
                            )
                    AccessOptions.DeleteAll ->
                        if (viewForShare.isAdmin || viewFeatures.deleteAll)
                            optionItems.add(
                                ShareOptionItem(
                                    title = AppDelegate.instance?.getString(R.string.share_permission_deleteAll) ?: "",
                                    option = "Switch",
                                    key = "DeleteAll",
                                    status = userPermission.deleteAll
                                )
                            )


                    else -> Unit
                }
            }

            return if (optionItems.isNotEmpty()) {
                // Unlike the other sections, this one is still returned when AppDelegate.instance
                // is null. Its header is then an empty string.
                OptionSection(headerText = AppDelegate.instance?.getString(R.string.share_write_options) ?: "", items = optionItems)
            } else {
                null
            }
        }

        /**
         * Builds the sharing and collaboration section from shareType.shareOptions. Returns null
         * when no row qualifies or when the header cannot be resolved.
         */
        fun getShareAndCollaborationOptions(shareType: SharedViewType , viewForShare: ViewDetailsForShare, userPermission: UserPermission): OptionSection? {
            val viewFeatures = viewForShare.features
            val optionItems = mutableListOf<ShareOptionItem>()
            for (access in shareType.shareOptions) {
                when (access) {
                    AccessOptions.ShareViewOrChild -> {
                        if (viewForShare.isAdmin || viewFeatures.shareViewOrChild)
                        optionItems.add(
                            ShareOptionItem(
                                title = AppDelegate.instance?.getString(R.string.share_permission_share_views_child_reports) ?: "",
                                option = "Switch",
                                key = "ShareViewOrChild",
                                status = userPermission.shareViewOrChild
                            )
                        )
                    }
                    AccessOptions.Commenting -> {
                        if (viewForShare.isAdmin || viewFeatures.commenting)
                        optionItems.add(
                            ShareOptionItem(
                                title = AppDelegate.instance?.getString(R.string.share_permission_allow_commenting) ?: "",
                                option = "Switch",
                                key = "Commenting",
                                status = userPermission.commenting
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
         * Returns the sections in display order: read, then write, import, and
         * sharing/collaboration. The list is empty when either argument is null or when typeValue
         * maps to no SharedViewType.
         */
        fun getSections(viewForShare: ViewDetailsForShare?, userPermission: UserPermission?, isForURL: Boolean): List<OptionSection> {
            val sectionData = ArrayList<OptionSection>()
            viewForShare?: return sectionData
            userPermission?: return sectionData

            val sharedViewType = SharedViewType.getTypeForValue(viewForShare.typeValue)

            sharedViewType?: return sectionData
            // The read section is attempted for every share, URL shares included.
            val readOptionSection = getReadOptions(sharedViewType, viewForShare, userPermission)
            readOptionSection?.let { sectionData.add(it) }

            // The write, import and collaboration sections are built only for a non-URL share made
            // by an admin. A URL share, or any non-admin, gets at most the read section.
            if (!isForURL && viewForShare.isAdmin) {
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
         * Sets the flag named by item.key on the given userPermission and returns that same
         * instance, changed in place. Keys must match the key strings used by the builders above.
         * Any other key changes nothing, and that includes the "Settings" rows' keys.
         */
        fun updatePermission(item: ShareOptionItem, userPermission: UserPermission, isSwitchON: Boolean): UserPermission {

            when (item.key) {
                "ReadAccess"-> {
                    userPermission.readAccess = isSwitchON
                }
                "Export"-> {
                    userPermission.export = isSwitchON
                }
                "ViewUnderLyingData"-> {
                    userPermission.viewUnderlyingData = isSwitchON
                }
                "DrillDown"-> {
                    userPermission.drillDown = isSwitchON
                }
                "ZiaInsights"-> {
                    userPermission.ziaInsights = isSwitchON
                }
                "AddRow"-> {
                    userPermission.addRow = isSwitchON
                }
                "ModifyRow"-> {
                    userPermission.modifyRow = isSwitchON
                }
                "DeleteRow"-> {
                    userPermission.deleteRow = isSwitchON
                }
                "DeleteAll"-> {
                    userPermission.deleteAll = isSwitchON
                }
                "ImportAppendRow"-> {
                    userPermission.importAppendRow = isSwitchON
                }
                "ImportDeleteAllRowsAndAddRows"-> {
                    userPermission.importDeleteAllRowsAndAddRows = isSwitchON
                }
                "ImportAddOrUpdateRows"-> {
                    userPermission.importAddOrUpdateRows = isSwitchON
                }
                "ImportAddReplaceExistingDeleteMissingRows"-> {
                    userPermission.importAddReplaceExistingDeleteMissingRows = isSwitchON
                }
                "ShareViewOrChild"-> {
                    userPermission.shareViewOrChild = isSwitchON
                }
                "Commenting"-> {
                    userPermission.commenting = isSwitchON
                }
                
            }
            return userPermission
        }


    }



}
