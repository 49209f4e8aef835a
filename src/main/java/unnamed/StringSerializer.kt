package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The String serializer of kotlinx.serialization (`String.serializer()`), under the name the
 * serializers here use for it; the library keeps its own StringSerializer object internal.
 */
object StringSerializer : KSerializer<String> by String.serializer()
