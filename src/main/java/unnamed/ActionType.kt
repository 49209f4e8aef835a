package unnamed

/** An Ask Zia answer card's header action: [HeaderAction] under the name the action runner uses. */
typealias ActionType = HeaderAction
