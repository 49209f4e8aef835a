/*
 * Holds an alert's text, button labels, layout flag and confirm/dismiss callbacks.
 */
package com.zoho.dashboards.shareview

data class AlertViewData(
    val title : String? = null,
    val message : String,
    val confirmText : String,
    val dismissText : String,
    val isHorizontal: Boolean = true,
    val onConfirmClick : () -> Unit,
    val onDismissClick : () -> Unit
)
