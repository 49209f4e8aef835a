/*
 * Hands out the single shared SerializerInstance3 serializer from serializer().
 */
package unnamed;

public final class SerializerCompanion3 {

    public final Serializer serializer() {
        return SerializerInstance3.INSTANCE;
    }

}
