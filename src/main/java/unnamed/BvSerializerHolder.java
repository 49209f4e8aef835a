/*
 * Each serializer call returns the shared ZiaExtractedParamsSerializer instance.
 */
package unnamed;

public final class BvSerializerHolder {
    public final Serializer serializer() {
        return ZiaExtractedParamsSerializer.INSTANCE;
    }
}
