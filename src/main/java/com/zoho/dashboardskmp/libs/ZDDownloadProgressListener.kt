/*
 * Callbacks for byte-count progress and final completion of a ZDDownloadFile.
 */
package com.zoho.dashboardskmp.libs

interface ZDDownloadProgressListener {

    fun onDownloadProgress(downloadedBytes: Long)

    fun onDownloadComplete(zdDownloadFile: ZDDownloadFile, error: ZDErrorType)
}
