package unnamed

/** [ZDAskZiaChromeState] (the Ask Zia screen's input and suggestion state) under the name its callers use. */
typealias AskZiaChromeState = ZDAskZiaChromeState
