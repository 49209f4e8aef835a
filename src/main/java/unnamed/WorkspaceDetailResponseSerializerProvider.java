/*
 * Returns WorkspaceDetailResponseSerializer.INSTANCE as this response type's serializer on every
 * call.
 */
package unnamed;

public final class WorkspaceDetailResponseSerializerProvider {
    public final Serializer serializer() {
        return WorkspaceDetailResponseSerializer.INSTANCE;
    }
}
