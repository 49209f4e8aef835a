@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

// Moved unchanged out of ComposeUtils.kt (@JvmStatic dropped, a top-level function is static): nothing calls it.
/** Look up an entry by name from the static registry. */
fun lookupByName(name: String): StyleEntry? = StyleRegistry.entries[name] as StyleEntry?
