/*
 * Returns the shared ZDDeviceRegistrationResponseSerializer instance as a KSerializer on every
 * call.
 */
package unnamed;

public final class SerializerProvider3 {
    public final kotlinx.serialization.KSerializer serializer() {
        return ZDDeviceRegistrationResponseSerializer.INSTANCE;
    }
}
