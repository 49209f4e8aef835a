package com.zoho.dashboardskmp.libs

import android.content.ContentResolver
import android.net.Uri

/**
 * The resolver travels with the Uri so the content can be opened later. isCorrupted starts false.
 */
class ZDFileAttachment(
    val fileName: String, val uri: Uri, val size: Long, val mimeType: String, val contentResolver: ContentResolver, var zdUploadProgressListener: ZDUploadProgressListener? = null
) {
    var isCorrupted: Boolean = false //To check wether the file is corrupted after adding the file
}
