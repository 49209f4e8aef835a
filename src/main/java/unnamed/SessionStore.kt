package unnamed

/**
 * The Apptics object [AppServices.getSessionStore] hands out: the holder's `sessionStore` entry is made by
 * DependencyFactory's maker 7, which builds a [FeedbackTask]; this is that class under the holder's name.
 */
typealias SessionStore = FeedbackTask
