package unnamed;

public abstract class TextSizes {
    /**
     * All three sizes pass the same unit type (0x1_0000_0000, sp) to Compose's TextUnitKt.pack.
     */
    public static final long largeTextSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, 19.0F);
    public static final long mediumTextSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, 14.0F);
    public static final long smallTextSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, 12.0F);
}
