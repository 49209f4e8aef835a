package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The serializer of a list whose elements [element] serializes (kotlinx.serialization's
 * [ListSerializer]). [mask] is the default-argument mask the compiler passed with the call; the
 * list serializer takes no defaulted arguments, so callers pass 0.
 */
fun <E> ElementListSerializer(element: KSerializer<E>, mask: Int): KSerializer<List<E>> = ListSerializer(element)
