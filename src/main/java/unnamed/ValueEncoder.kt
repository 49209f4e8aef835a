package unnamed

import kotlinx.serialization.encoding.Encoder

/** What a serializer writes a value to: the serialization library's [Encoder]. */
typealias ValueEncoder = Encoder
