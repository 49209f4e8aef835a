package unnamed

/**
 * A supplier read when it is needed (the workspace sync reads the current user's id through one):
 * a plain function of no arguments.
 */
typealias StringSupplier = () -> Any?
