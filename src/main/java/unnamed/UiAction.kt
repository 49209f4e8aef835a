package unnamed

/**
 * A user action on a home, workspace or report screen (open, delete, favourite, show info ...). The
 * screen hands it to its view model's `process` as a [MapLike], and the view model passes it on to
 * its action handler.
 */
abstract class UiAction : MapLike
