@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer as LibraryGeneratedSerializer

/** kotlinx.serialization's [LibraryGeneratedSerializer], under the name these callers use. */
typealias GeneratedSerializer<T> = LibraryGeneratedSerializer<T>
