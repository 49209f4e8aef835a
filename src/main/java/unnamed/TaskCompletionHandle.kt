package unnamed

/** A task's completion source (GMS tasks), as [PatternParser] completes or fails pending tasks. */
typealias TaskCompletionHandle = com.google.android.gms.tasks.TaskCompletionSource<Any?>
