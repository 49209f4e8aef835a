package unnamed

/**
 * The R8 flow-operator class its callers build as `CombinedFlow(kind, upstream, arg)`. Kind 0 (upstream with its failures
 * handed to a `suspend (FlowCollector, Throwable)` handler: kotlinx `catch`) is [ErrorHandlingFlow], the same class under
 * the name the listing loader used. Kinds 1 and 6 (BranchingSuspendLambda's gallery revision map and data block) have no
 * body the tree states, so they are not given one here.
 */
typealias CombinedFlow = ErrorHandlingFlow
