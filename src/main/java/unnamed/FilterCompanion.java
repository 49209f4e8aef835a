/*
 * Every serializer call returns the shared ZiaFinalValuesSerializer instance.
 */
package unnamed;

public final class FilterCompanion {
    public final Serializer serializer() {
        return ZiaFinalValuesSerializer.INSTANCE;
    }
}
