package unnamed

/**
 * The workspace screen's producer: it owns the screen's state and takes the user's actions.
 * ZDWorkspaceProducerProvider builds one per view model.
 */
interface WorkspaceEvents {
    fun onAction(action: UiAction)
}
