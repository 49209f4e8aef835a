/*
 * Names the comment operations that performActions runs and that onActionPerformed reports.
 */
package com.zoho.zdcore.comment

enum class CommentActions {
    Post,
    Reply,
    Like,
    UnLike,
    Delete
}
