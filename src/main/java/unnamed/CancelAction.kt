package unnamed

/** The action a [CancellableHandle] runs when it is cancelled. */
typealias CancelAction = () -> Unit
