package unnamed

import kotlinx.serialization.encoding.Decoder

/** What a deserializer reads a value from: the serialization library's [Decoder]. */
typealias ValueDecoder = Decoder
