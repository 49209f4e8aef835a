package unnamed

/**
 * A compiler-made composable body of ComposeUtils' shared lambda instance (sharedComposableLambda), selected by
 * [kind]. Nothing reads that instance, so only the constructor is written.
 */
class LambdaSlot(@JvmField val kind: Int)
