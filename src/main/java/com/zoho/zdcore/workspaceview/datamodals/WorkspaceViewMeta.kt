/*
 * Identifies a workspace view by ids, and counts as invalid when either id is still its zero
 * default.
 */
package com.zoho.zdcore.workspaceview.datamodals

data class WorkspaceViewMeta(
    val workspaceID: Long = 0,
    val orgID: Long = 0,
    val isGallery: Boolean = false
) {
    fun isInvalid(): Boolean {
        return workspaceID == 0L || orgID == 0L
    }
}
