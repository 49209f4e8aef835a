package unnamed;

public abstract class TextSizes {
    /**
     * All three sizes pass the same second argument to TextUnits.pack.
     */
    public static final long largeTextSize = TextUnits.pack(19.0F, 4294967296L);
    public static final long mediumTextSize = TextUnits.pack(14.0F, 4294967296L);
    public static final long smallTextSize = TextUnits.pack(12.0F, 4294967296L);
}
