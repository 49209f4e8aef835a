package unnamed

/**
 * The comments API's request kinds (zdcore CommentsAPI's private URL enum); ModuleHost.buildDiscussionUrl maps each to
 * its path.
 */
enum class CommentRequestType {
    GET_COMMENTS,
    GET_COLLABORATORS,
    POST_COMMENT,
    POST_REPLY_COMMENT,
    POST_ATTACHMENT,
    DELETE_COMMENT,
    LIKE_DISLIKE_COMMENT,
    DOWNLOAD_ATTACHMENT,
    UPDATE_LAST_ACCESS,
    COMMENTS_COUNT
}
