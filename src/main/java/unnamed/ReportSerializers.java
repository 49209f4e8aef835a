/*
 * Returns the Serializer from SerializerLazy's lazily created delegate, cast on each call.
 */
package unnamed;

public final class ReportSerializers {

    public final Serializer serializer() {
        return (Serializer) SerializerLazy.serializerDelegate.getValue();
    }

}
