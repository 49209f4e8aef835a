@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Moved unchanged out of ComposeViewHelpers.kt: an @JvmField nothing reads.
@JvmField val trailingContent: ComposableLambda = composableLambdaInstance(-1180906707, false, TrailingContentBlock(14))
