/*
 * Holds a folder map in Compose state and derives a filtered view from it. The view hides entries
 * whose parentId equals currentParentFolderId when their path is non-empty.
 */
package com.zoho.dashboards.explorer

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import unnamed.FolderDataManager
import unnamed.FolderItem

internal class FolderListState(
    val folderDataManager: FolderDataManager,
    val folders: Map<String, FolderItem>,
    val isFolder: Boolean = false,
    val isDashboard: Boolean = false
) {

    /**
     * With isFolder set, entries that are folders themselves are dropped; getItem repeats this
     * rule for later updates.
     */
    private val folderListHolder = mutableStateOf(
        folders.filterValues {
            if (isFolder) {
                !it.isFolder()
            } else {
                true
            }
        }
    )

    /**
     * Recomputes whenever _FolderList or currentParentFolderId changes, because both are state
     * reads inside this block.
     */
    private val filteredFolderListHolder = derivedStateOf {
        filterFolderList(_FolderList)
    }

    private val currentParentFolderIdHolder = mutableStateOf("")
    private val selectedFolderIdHolder = mutableStateOf("")
    var _FolderList: Map<String, FolderItem>
        get() = folderListHolder.value
        set(value) {
            folderListHolder.value = value
        }
    val filteredFolderList: Map<String, FolderItem>
        get() = filteredFolderListHolder.value
    var currentParentFolderId: String
        get() = currentParentFolderIdHolder.value
        set(value) {
            currentParentFolderIdHolder.value = value
        }
    var selectedFolderId: String
        get() = selectedFolderIdHolder.value
        set(value) {
            selectedFolderIdHolder.value = value
        }

    /**
     * Example: with parent "a", an item with parentId "a" and path "x" is hidden, while one with
     * parentId "a" and an empty path stays.
     */
    private fun filterFolderList(folders: Map<String, FolderItem>) =
        folders.filterValues { !(it.parentId == currentParentFolderId && it.path.isNotEmpty()) }

    /**
     * Suspends while the stream keeps emitting; each emission replaces the whole map, so
     * constructor entries missing from it are dropped.
     */
    suspend fun getItem(){
        folderDataManager.folders.collect{
            _FolderList = it.filterValues{ item-> !(isFolder && item.isFolder() ) }
        }
    }
}
