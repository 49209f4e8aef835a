/*
 * Returns the one shared SparkLineCellSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return SparkLineCellSerializer.INSTANCE;
    }
}
