package com.zoho.dashboards.comments.views.commentitem

import android.content.Context
import unnamed.ImageViewBuilder

/**
 * The app's gateway to the image-viewer SDK, reached as AppProperties.gateway: it builds the SDK's image view for a
 * comment attachment, which the caller then sets up from [AttachmentState] (callbacks and its url as identifier).
 */
object ImageViewGateway {
    fun getImageViewBuilder(attachmentState: AttachmentState, context: Context) = ImageViewBuilder(context)
}
