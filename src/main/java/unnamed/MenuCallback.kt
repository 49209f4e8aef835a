package unnamed

/** The menu presenter's callback (onCloseMenu / onOpenSubMenu on a MenuBuilder): the tree's MenuPresenterCallback. */
typealias MenuCallback = MenuPresenterCallback
