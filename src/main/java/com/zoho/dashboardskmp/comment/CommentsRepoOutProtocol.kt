/*
 * Declares the callbacks through which a comment repository reports results: fetched comments,
 * counts, download status, collaborators, view data and action progress. Most of them pass a
 * ZDErrorType alongside the data.
 */
package com.zoho.dashboardskmp.comment

import com.zoho.dashboardskmp.comment.datamodals.CollaboratorInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentData
import com.zoho.dashboardskmp.comment.datamodals.CommentViewInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentsCountMeta
import com.zoho.dashboardskmp.common.datamodals.ZDViewInfo
import com.zoho.dashboardskmp.libs.ZDDownloadFile
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.share.datamodals.ZDCommentShareViewItem

interface CommentsRepoOutProtocol {
    fun onCommentsFetched(error: ZDErrorType)
    fun updateCommentsCount(commentsCountMeta: CommentsCountMeta)
    fun updateDownloadStatus(zdDownloadFile: ZDDownloadFile, error: ZDErrorType)
    fun onCollaboratorsFetched(collaboratorInfo: List<CollaboratorInfo>)
    /**
     * These three callbacks have empty default bodies, so implementers may skip them; the other
     * callbacks must be overridden.
     */
    fun onCommentsUpdated(error: ZDErrorType) {}
    fun onAddViewListFetched(zdCommentShareViewItems: List<ZDCommentShareViewItem>, error: ZDErrorType) {}
    /**
     * zdViewInfo is nullable, so a fetch may report no view along with its error value.
     */
    fun onViewInfoFetched(zdViewInfo: ZDViewInfo?, error: ZDErrorType) {}
    fun onActionBeingPerformed(commentViewInfo: CommentViewInfo)
    fun onActionPerformed(action: CommentActions, commentViewInfo: CommentViewInfo, commentData: CommentData, error: ZDErrorType)
}
