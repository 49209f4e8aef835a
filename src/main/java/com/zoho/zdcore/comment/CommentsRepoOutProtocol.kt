/*
 * Declares the callbacks that report comment outcomes: fetched comments, count updates, action
 * progress and completion, download status, collaborators, view info and add-view lists. Most of
 * them pass a ZDErrorType alongside the result. The last three have empty default bodies, so an
 * implementer overrides them only when needed.
 */
package com.zoho.zdcore.comment

import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentViewInfo
import com.zoho.zdcore.comment.datamodals.CommentsCountMeta
import com.zoho.zdcore.common.datamodals.ZDViewInfo
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

interface CommentsRepoOutProtocol {

    fun onCommentsFetched(error: ZDErrorType)

    fun updateCommentsCount(commentsCountMeta: CommentsCountMeta)

    fun onActionBeingPerformed(commentViewInfo: CommentViewInfo)

    /**
     * commentData is nullable, so implementers must handle a call that carries no comment.
     */
    fun onActionPerformed(action: CommentActions, commentViewInfo: CommentViewInfo, commentData: CommentData?, error: ZDErrorType)

    fun updateDownloadStatus(zdDownloadFile: ZDDownloadFile?, error: ZDErrorType)

    /**
     * The list is nullable and no error type is passed, so null is the only way this callback can
     * signal that nothing was fetched.
     */
    fun onCollaboratorsFetched(collaboratorInfo: List<CollaboratorInfo>?)

    fun onCommentsUpdated(error: ZDErrorType){}

    fun onViewInfoFetched(zdViewInfo: ZDViewInfo?, error: ZDErrorType){}

    fun onAddViewListFetched(zdCommentShareViewItems: List<ZDCommentShareViewItem>, error: ZDErrorType){}
}
