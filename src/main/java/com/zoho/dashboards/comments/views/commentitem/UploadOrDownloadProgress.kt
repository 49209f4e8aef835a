/*
 * Function object returning the fixed progress value given at construction.
 */
package com.zoho.dashboards.comments.views.commentitem

private class UploadOrDownloadProgress(private val progressPercent: Float) : () -> Float {

    override fun invoke(): Float = progressPercent
}
