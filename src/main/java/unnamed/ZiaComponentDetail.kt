package unnamed

/** An Ask Zia answer's component (ZDAskZiaConversationOutput.componentDetails entries: text, values, componentType) under the name LazySharingStrategy uses. */
typealias ZiaComponentDetail = ZDAskZiaComponentDetail
