package unnamed;

/**
 * Holds four shared ColorScheme2 instances built once at class load; their factories get 11, 13,
 * 15 and 17, rising in steps of two.
 */
public abstract class SizedBrushHolder {

    public static final ColorScheme2 smallBrush;
    public static final ColorScheme2 mediumBrush;
    public static final ColorScheme2 largeBrush;
    public static final ColorScheme2 xlargeBrush;

    static {
        ProviderFactory2 smallFactory = new ProviderFactory2(11);
        smallBrush = new ColorScheme2(smallFactory);
        ProviderFactory2 mediumFactory = new ProviderFactory2(13);
        mediumBrush = new ColorScheme2(mediumFactory);
        ProviderFactory2 largeFactory = new ProviderFactory2(15);
        largeBrush = new ColorScheme2(largeFactory);
        ProviderFactory2 xlargeFactory = new ProviderFactory2(17);
        xlargeBrush = new ColorScheme2(xlargeFactory);
    }
}
