/*
 * Returns the serializer held in ShareInvolvedViewSerializer.instance.
 */
package unnamed;

public final class SerializerProvider18 {

    public final Serializer serializer() {
        return ShareInvolvedViewSerializer.instance;
    }


}
