package com.zoho.dashboards.comments.views.commentitem

import unnamed.mb1

/**
 * Its body matches UploadOrDownloadDrawPrimary's, so only the object itself tells the two apart.
 */
private object UploadOrDownloadDrawSecondary : (mb1) -> Unit {

    override fun invoke(scope: mb1) {
        // Both helpers take the scope's own member together with the scope.
        val anchor = scope.c
        mb1.a(anchor, scope)
        mb1.b(anchor, scope)
    }
}
