package unnamed

/**
 * A holder of a one-shot event flow that screens collect (the folder picker's [events], into which
 * CoroutineTaskLambda case 27 emits a [ScrollEvent] once a folder choice is applied).
 */
interface ScrollEventBus {
    val events: Any?
}
