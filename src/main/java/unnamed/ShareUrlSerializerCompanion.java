/*
 * Companion that returns one shared serializer instance on every call.
 */
package unnamed;

public final class ShareUrlSerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TrashItemsDataModelSerializer.INSTANCE;
    }
}
