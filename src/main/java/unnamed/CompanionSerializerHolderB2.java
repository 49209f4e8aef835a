package unnamed;

/**
 * Companion holder providing access to {@link AuxiliarySerializer}.
 */
public final class CompanionSerializerHolderB2 {

    /**
     * Returns the serializer instance.
     *
     * @return the serializer instance
     */
    public final Serializer serializer() {
        // Every call returns the same shared instance; nothing is created.
        return AuxiliarySerializer.INSTANCE;
    }
}
