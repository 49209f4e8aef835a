/*
 * Wraps a picked attachment for display. The uri is kept in mutable state so it can be replaced,
 * and the type and size checks read the attachment's mimeType and size.
 */
package com.zoho.dashboards.comments

import android.net.Uri
import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import unnamed.StateFactory2
import unnamed.StringUtils

class AttachmentFileState(val title: String, var zdFileAttachment: ZDFileAttachment, val textStyleState: TextStyleState) {

    private val uriState = StateFactory2.createMutableState<Uri>(zdFileAttachment.uri)

    var uri: Uri
        get() = uriState.value
        set(value) { uriState.value = value }

    val isImage: Boolean
        get() = StringUtils.contains(zdFileAttachment.mimeType, "image", false)

    val isPDF: Boolean
        get() = StringUtils.contains(zdFileAttachment.mimeType, "pdf", false)

    /**
     * Size is in KB and is compared against 5 * 1000, so 5001 counts as exceeded and 5000 does
     * not.
     */
    val isSizeExceeded: Boolean
        get() = zdFileAttachment.size > CommentConstants.MAX_SIZE_IN_KB

}
