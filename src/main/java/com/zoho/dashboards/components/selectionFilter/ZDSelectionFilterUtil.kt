/*
 * Decides which filter tabs a listing screen offers and which tab starts selected. Each branch
 * maps a ViewType to a fixed order of SelectionFilterType values. Entries are added or dropped
 * according to AppDelegate.zdFeatureImpl.isSupported checks on the SharedTab, ReportsTab and
 * FoldersTab features, each called with a null first argument. The isGalleryView and
 * isSubFolderView flags change the result only for workspace and folder views respectively.
 * Unmatched view types get an empty list. So do the home workspace, home dashboard and home search
 * views when SharedTab is unsupported.
 */
package com.zoho.dashboards.components.selectionFilter

import com.zoho.dashboards.common.AppDelegate

import unnamed.FeatureItem

object ZDSelectionFilterUtil {

    /**
     * Only WorkspaceView starts on Dashboards; the explicit search branches and the else branch
     * all give All.
     */
    fun getDefaultSelectedType(viewType: ViewType): SelectionFilterType {
        return when(viewType) {
            ViewType.WorkspaceView -> SelectionFilterType.Dashboards
            ViewType.WorkspaceSearchView -> SelectionFilterType.All
            ViewType.HomeSearchView -> SelectionFilterType.All
            else -> SelectionFilterType.All
        }
    }

    /**
     * Gives the same All, Owned, Shared list as the home workspace branch below, or an empty list
     * without SharedTab.
     */
    fun getSelectionFilerTypesForDefaultWorkspaceSelectionView(): List<SelectionFilterType> {
        return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.SharedTab)) listOf(
            SelectionFilterType.All, SelectionFilterType.Owned, SelectionFilterType.Shared) else listOf()
    }

    fun getSelectionFilterTypesForView(viewType: ViewType, isGalleryView: Boolean, isSubFolderView : Boolean = false): List<SelectionFilterType> {
        return when (viewType) {
            ViewType.HomeWorkspaceView, ViewType.HomeDashboardView -> {
                 return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.SharedTab)) listOf(SelectionFilterType.All, SelectionFilterType.Owned, SelectionFilterType.Shared) else listOf()
            }

            ViewType.HomeFavourites -> {
          // All, Workspaces and Dashboards are always present for favourites; ReportsTab only
          // appends Reports at the end.
          return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) listOf(SelectionFilterType.All, SelectionFilterType.Workspaces, SelectionFilterType.Dashboards, SelectionFilterType.Reports) else listOf(SelectionFilterType.All, SelectionFilterType.Workspaces, SelectionFilterType.Dashboards)
                

            }
            ViewType.HomeSearchView -> {
                if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.SharedTab)) listOf(SelectionFilterType.All, SelectionFilterType.Owned, SelectionFilterType.Shared) else listOf()

            }
            // Scale choices for a report, offered without any feature check.
            ViewType.ReportView -> return listOf(SelectionFilterType.Linear, SelectionFilterType.Log, SelectionFilterType.Sqrt)

            ViewType.WorkspaceView -> {
                if (isGalleryView) {
                    return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) listOf(SelectionFilterType.Dashboards, SelectionFilterType.Reports) else listOf(SelectionFilterType.Dashboards)
                } else {
                    // Entries are appended in a fixed order. With both features on, the list is
                    // Dashboards, Reports, Folders; with neither, it is just Dashboards.
                    var filterList = listOf(SelectionFilterType.Dashboards)
                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) filterList += listOf(SelectionFilterType.Reports)
                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab)) filterList += listOf(SelectionFilterType.Folders)
                    return filterList
                }

            }

            ViewType.WorkspaceSearchView -> {
                // Gallery mode omits All and Folders; Dashboards is always first.
                if (isGalleryView) {
                    return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) arrayListOf(SelectionFilterType.Dashboards, SelectionFilterType.Reports) else arrayListOf(SelectionFilterType.Dashboards)
                } else {
                    // All always leads, and Dashboards joins when either FoldersTab or ReportsTab
                    // is supported. For example, only ReportsTab gives All, Dashboards, Reports,
                    // while neither feature leaves just All.
                    val list: ArrayList<SelectionFilterType> = arrayListOf(SelectionFilterType.All)

                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab)) list.addAll(
                        listOf(SelectionFilterType.Folders)
                    )
                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab) || AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) list.addAll(
                        listOf(SelectionFilterType.Dashboards)
                    )
                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) list.addAll(listOf(SelectionFilterType.Reports))
                    return list
                }

            }
            ViewType.FolderView, ViewType.FolderSearchView -> {
                val baseList = listOf(SelectionFilterType.All)
                // Subfolders never list Folders, and only Reports depends on ReportsTab here.
                // Top-level folder views include Folders with no FoldersTab check.
                if (isSubFolderView) {
                    return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) {
                        baseList + listOf(SelectionFilterType.Dashboards, SelectionFilterType.Reports)
                    } else {
                        baseList + listOf(SelectionFilterType.Dashboards)
                    }
                } else {
                    return if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) {
                        baseList + listOf(
                            SelectionFilterType.Folders,
                            SelectionFilterType.Dashboards,
                            SelectionFilterType.Reports
                        )
                    } else baseList + listOf(SelectionFilterType.Folders, SelectionFilterType.Dashboards)

                }
            }
            else -> return listOf()
        }
    }
}
