package unnamed

import kotlinx.serialization.encoding.Encoder as LibraryEncoder

/** kotlinx.serialization's encoder ([LibraryEncoder]), under the name these callers use. */
typealias Encoder = LibraryEncoder
