/*
 * Supplies ZdContactModelSerializer.INSTANCE as the KotlinSerializer for this type.
 */
package unnamed;

public final class ModelSerializerProvider {
    public final KotlinSerializer serializer() {
        return ZdContactModelSerializer.INSTANCE;
    }
}
