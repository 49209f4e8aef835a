/*
 * Immutable data class holding a view's id and name with its workspace and org ids.
 */
package com.zoho.zdcore.share.datamodals

data class ViewMeta(
    val viewId: String,
    val workspaceId: String,
    val orgId: String,
    val name: String
)
