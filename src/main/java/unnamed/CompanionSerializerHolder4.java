/*
 * serializer() always returns the one shared SharedInfoSerializer.INSTANCE and creates nothing
 * new.
 */
package unnamed;

public final class CompanionSerializerHolder4 {
    public final Serializer serializer() {
        return SharedInfoSerializer.INSTANCE;
    }
}
