package unnamed;

public final class SerializerAccessor {
    /**
     * Always returns the same shared DataAsRowCellSerializer instance.
     */
    public final k14 serializer() {
        return DataAsRowCellSerializer.INSTANCE;
    }
}
