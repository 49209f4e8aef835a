/*
 * Holds the name, id and type text of one view for comment sharing.
 */
package com.zoho.zdcore.share.datamodals

data class ZDCommentShareViewItem(val viewName: String, val viewId: String, val viewType: String)
