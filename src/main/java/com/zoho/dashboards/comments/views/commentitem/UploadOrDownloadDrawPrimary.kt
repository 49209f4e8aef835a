package com.zoho.dashboards.comments.views.commentitem

import unnamed.mb1

private object UploadOrDownloadDrawPrimary : (mb1) -> Unit {

    override fun invoke(
        scope: mb1
    ) {
        // Both helpers take the scope's own member together with the scope.
        val anchor = scope.c
        // a runs before b, and both get the same anchor, read once from the scope.
        mb1.a(anchor, scope)
        mb1.b(anchor, scope)
    }
}
