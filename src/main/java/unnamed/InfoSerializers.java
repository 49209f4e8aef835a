/*
 * Returns the serializer held in InfoSerializer.instance without creating a new one.
 */
package unnamed;

public final class InfoSerializers {

    public final Serializer serializer() {
        return InfoSerializer.instance;
    }

}
