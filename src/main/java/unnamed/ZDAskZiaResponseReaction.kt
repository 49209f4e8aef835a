package unnamed

/** The reaction given to an Ask Zia answer (none, thumbs up, thumbs down: [FeedbackResponse]) under the name the
 * feedback surface uses. */
typealias ZDAskZiaResponseReaction = FeedbackResponse
