/*
 * Four fixed view kinds, with ordinals following declaration order.
 */
package com.zoho.dashboards.common

enum class ViewType{
    CommentView,
    SearchView,
    WhoCanCommentView,
    FolderSearchView
}
