/*
 * Serializable pair of view and folder ids, each defaulting to "0".
 */
package com.zoho.zdcore.common.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class ZDWorkspaceViewDataModals(val viewId:String = "0", val folderId:String = "0")
