/*
 * Callbacks for byte-count progress and for a download's final result.
 */
package com.zoho.zdcore.zdcommon.libs

interface ZDDownloadProgressListener {
    fun onDownloadProgress(downloadedBytes: Long)

    fun onDownloadComplete(
        zdDownloadFile: ZDDownloadFile,
        error: ZDErrorType,
    )
}
