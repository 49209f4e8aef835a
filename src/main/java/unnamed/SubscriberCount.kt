package unnamed

/** The live subscriber count a sharing strategy's command flow reads (LazySharingStrategy, SharingStarted.Lazily): kotlinx's StateFlow<Int>. */
typealias SubscriberCount = kotlinx.coroutines.flow.StateFlow<Int>
