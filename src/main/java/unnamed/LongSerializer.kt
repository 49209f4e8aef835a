package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's serializer of a Long. */
val LongSerializer: KSerializer<Long> = Long.serializer()
