package unnamed

/**
 * What the assistant screen asks its view model to do (CoroutineTaskLambda case 23 handles each
 * one). The actions that carry no value are here; those that carry one join as their value types
 * are written.
 */
sealed interface AssistantAction

/** Sends the typed query. */
data object SubmitRequested : AssistantAction

/** Sends the last failed query again. */
data object RetryRequested : AssistantAction

/** Reloads the conversation. */
data object RefreshRequested : AssistantAction

/** Adds the welcome greeting when the conversation is idle. */
data object GreetingRequested : AssistantAction

/** Asks for the last answer again. */
data object RegenerateRequested : AssistantAction

/** Stops the answer being received. */
data object StopRequested : AssistantAction
