package unnamed

/** A composable lambda held for restarts (Compose runtime's ComposableLambda; made by composableLambdaInstance(key, tracked, block)). */
typealias ComposableLambda2 = androidx.compose.runtime.internal.ComposableLambda
