@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Moved unchanged out of ArrayUtils (an unread @JvmField):
// the composable lambda over ComposableBlock kind 23, which nothing reads.
object MemoThird {
    @JvmField
    val memoThird = androidx.compose.runtime.internal.composableLambdaInstance(-572767755, false, ComposableBlock(23))
}
