package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The descriptor that the serialization plugin builds for a generated serializer. kotlinx-serialization keeps
 * {@link kotlinx.serialization.internal.PluginGeneratedSerialDescriptor} Kotlin-internal; this subclass makes it
 * reachable from the hand-written Kotlin serializers of this package, which construct it by its simple name.
 */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
