/*
 * Builds the comments presenter view model and hands it the comment view meta given at
 * construction.
 */
package com.zoho.dashboards.comments

import androidx.lifecycle.ViewModel as CloseableViewModel
import com.zoho.zdcore.comment.datamodals.CommentViewMeta
import unnamed.Preconditions
import unnamed.ViewModelFactory2

class CommentsViewFactory(private val commentViewMeta: CommentViewMeta) : ViewModelFactory2 {
    override fun <T : CloseableViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts CommentsViewPresenter or any supertype of it.
            if (modelClass.isAssignableFrom(CommentsViewPresenter::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CommentsViewPresenter(commentViewMeta) as T
            }
        // Any other requested class goes to Preconditions.fail, with the class name in the
        // message.
        Preconditions.fail("ViewModel class of type ${modelClass.name} not found")
        @Suppress("UNCHECKED_CAST")
        return null as T
    }
}
