package unnamed;

public abstract class SharedStoreHolder {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final UnitHolder store = new UnitHolder(new ValueSupplier(29));
}
