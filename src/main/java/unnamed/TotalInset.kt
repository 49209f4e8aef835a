@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.width

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): its only caller is ItemPlacementPass, held only by LazyLayoutMeasure, which nothing names.
fun totalInset(item: PlaceableItem, vertical: Boolean): Int = if (vertical) item.offsetY() + item.height() else item.offsetX() + item.width()
