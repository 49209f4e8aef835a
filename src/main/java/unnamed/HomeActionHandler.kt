package unnamed

/** The producer behind the home screen: the home view model hands it the screen's actions. */
interface HomeActionHandler {
    fun handleAction(action: UiAction)
}
