/*
 * Serializable record of one view's id, name, description, type, workspace and org, each
 * defaulting to empty.
 */
package com.zoho.zdcore.common.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ZDViewInfo {
    val viewId: String = ""
    val viewName: String = ""
    val viewDesc: String = ""
    val viewType: String = ""
    val workspaceId: String = ""
    val orgId: String = ""
}
