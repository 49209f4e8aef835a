@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): nothing calls it.
fun clickableWith(modifier: Modifier2, callback: Function1<Any?, Unit>): Modifier2 = modifier.then(ClickableCallbackElement(callback))
