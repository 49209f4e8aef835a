/*
 * Callbacks for upload progress against the total size, and for a final result with attachment
 * info and an error.
 */
package com.zoho.zdcore.zdcommon.libs

interface ZDUploadProgressListener {
    fun uploadProgress(uploadedBytes: Long, contentSize: Long)

    fun uploadComplete(
        zdFileAttachment: ZDFileAttachment,
        attachmentInfo: Any?,
        error: ZDErrorType,
    )
}
