package unnamed

/** The Ask Zia session's query details (the qd of [NlpRequest]: [ZiaQueryDetails2]) under the name the suggestion controller uses. */
typealias ZiaContext = ZiaQueryDetails2
