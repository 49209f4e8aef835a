/*
 * Gives the item's display name, or its plain name when the display name is empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

fun displayNameOf(item: ItemRef) =
    item.getDisplayName.ifEmpty { item.name }
