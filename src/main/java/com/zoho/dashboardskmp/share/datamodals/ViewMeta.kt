package com.zoho.dashboardskmp.share.datamodals

/**
 * data class view meta to hold minimum info about a view
 * @property viewId view id
 * @property workspaceId workspace id
 * @property orgId org id
 * @property name view name
 */
data class ViewMeta(
    val viewId:String,
    val workspaceId:String,
    val orgId:String,
    val name: String
)
