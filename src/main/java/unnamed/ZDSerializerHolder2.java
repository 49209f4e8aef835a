/*
 * Returns ZDDataModelSerializer.INSTANCE, holding no state of its own.
 */
package unnamed;

public final class ZDSerializerHolder2 {

    public final Serializer serializer() {
        return ZDDataModelSerializer.INSTANCE;
    }

}
