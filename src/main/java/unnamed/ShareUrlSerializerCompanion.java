package unnamed;

public final class ShareUrlSerializerCompanion {
    /**
     * Always returns the same shared serializer instance.
     */
    public final Serializer serializer() {
        return TrashItemsDataModelSerializer.INSTANCE;
    }
}
