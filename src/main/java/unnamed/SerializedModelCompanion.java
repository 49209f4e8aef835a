/*
 * Returns the shared SerializedModel.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class SerializedModelCompanion {
    public final TypeSerializer serializer() {
        return SerializedModel.INSTANCE;
    }
}
