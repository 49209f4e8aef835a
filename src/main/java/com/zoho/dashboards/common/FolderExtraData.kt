/*
 * Immutable folder summary: an item count and two subfolder flags, defaulting to zero and false.
 */
package com.zoho.dashboards.common

data class FolderExtraData(
    val itemCount : Int = 0,
    val isHaveSubFolder : Boolean = false,
    val isThisParentHaveDefaultSubfolder : Boolean = false
)
