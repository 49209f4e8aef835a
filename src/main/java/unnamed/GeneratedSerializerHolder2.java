/*
 * Supplies another fixed shared serializer instance from its serializer method.
 */
package unnamed;

public final class GeneratedSerializerHolder2 {
    public Serializer serializer() {
        return ObjectSerializer2.INSTANCE;
    }
}
