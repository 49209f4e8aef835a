/*
 * Contract for finding a Serializer for a given Kotlin class.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface SerializerLookup2 {
    Serializer serializerFor(KClass kClass);
}
