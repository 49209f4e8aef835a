/*
 * Immutable export parameters; each defaults to an empty string or true, and only viewConfig may
 * be null.
 */
package com.zoho.zdcore.common.datamodals

data class ZDExportViewMeta(val isDashboard:Boolean=true, val dashboardId:String="", val reportId:String="", val workspaceId:String="", val configId:String="", val viewName:String="", val drillInfo:String="", val vud_info:String="", val viewConfig:String?=null)
