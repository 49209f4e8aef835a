package unnamed

/** The producer behind the home screen: the home view model hands it the screen's actions. */
interface HomeActionHandler {
    fun handleAction(action: UiAction)

    /** Stops the producer's own work (its collectors and loads); called when the screen's view model is cleared. */
    fun finish()
}
