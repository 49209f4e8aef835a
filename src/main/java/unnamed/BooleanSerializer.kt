package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The Boolean serializer of kotlinx.serialization (`Boolean.serializer()`), under the name the
 * serializers here use for it; the library keeps its own BooleanSerializer object internal.
 */
object BooleanSerializer : KSerializer<Boolean> by Boolean.serializer()
