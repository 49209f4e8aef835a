package unnamed;

public abstract class StoreDefaultsHolder {
    /**
     * Both fields are built once when the class loads and shared by every user.
     */
    public static final UnitHolder store = new UnitHolder(new ProviderFactory2(23));
    public static final DefaultsHolder defaults = new DefaultsHolder(8);
}
