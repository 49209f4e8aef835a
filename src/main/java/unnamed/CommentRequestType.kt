package unnamed

/** The comments API's request kinds: zdcore CommentsAPI's URL enum; ModuleHost.buildDiscussionUrl maps each to its path. */
typealias CommentRequestType = com.zoho.zdcore.comment.api.CommentsAPI.URL
