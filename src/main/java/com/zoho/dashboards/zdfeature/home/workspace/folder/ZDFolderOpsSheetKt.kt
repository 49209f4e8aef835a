@file:JvmName("ZDFolderOpsSheetKt")

package com.zoho.dashboards.zdfeature.home.workspace.folder

import unnamed.FolderMeta
import unnamed.ItemRef
import unnamed.idOrNull

/** Name of the folder looked up for [item] in [foldersById], or null when it is not known. */
fun immediateParentFolderName(
    item: ItemRef,
    foldersById: Map<Long, FolderMeta>,
): String? = item.idOrNull?.let { foldersById[it]?.name }
