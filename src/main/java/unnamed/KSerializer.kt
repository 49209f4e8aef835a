package unnamed

import kotlinx.serialization.KSerializer as LibraryKSerializer

/** kotlinx.serialization's serializer ([LibraryKSerializer]), under the name these callers use. */
typealias KSerializer<T> = LibraryKSerializer<T>
