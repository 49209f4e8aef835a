/*
 * Serializable holder of a view's identifiers, name, description and type, each defaulting to
 * empty.
 */
package com.zoho.dashboardskmp.common.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ZDViewInfo (
    val viewId : String="",
    val viewName : String="",
    val viewDesc : String="",
    val viewType : String="",
    val workspaceId : String="",
    val orgId : String=""
)
