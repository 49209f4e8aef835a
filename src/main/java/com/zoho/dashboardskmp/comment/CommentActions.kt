/*
 * Lists the kinds of action a comment operation can request.
 */
package com.zoho.dashboardskmp.comment

enum class CommentActions{
    Post,
    Reply,
    Like,
    UnLike,
    Delete
}
