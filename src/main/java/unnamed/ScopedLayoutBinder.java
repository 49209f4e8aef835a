/*
 * Json subclass that only forwards its settings and serializers module to the Json constructor.
 */
package unnamed;

public final class ScopedLayoutBinder extends Json {
    public ScopedLayoutBinder(JsonSettings settings, SerializersModule serializersModule) {
        super(settings, serializersModule);
    }
}
