package unnamed

/** The subscriber count SharingStarted.Lazily's command flow collects (FlowTriggerLambda, from LazySharingStrategy's SubscriberCount): kotlinx's StateFlow<Int>. */
typealias MutableEventFlowHolder = kotlinx.coroutines.flow.StateFlow<Int>
