package unnamed

/**
 * Whether a pointer stream is being handed to the wrapped view's touch listener: dispatching (the
 * listener took the down event) or not dispatching.
 */
enum class TouchDispatch {
    Dispatching,
    NotDispatching,
}
