package unnamed;

public final class SerializerHolder
  {
    public SerializerHolder() {}

    /**
     * Returns the shared HolderSerializer instance rather than building a new one.
     */
    public final Serializer serializer() { return HolderSerializer.INSTANCE; }
  }
