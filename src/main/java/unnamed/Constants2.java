package unnamed;

public abstract class Constants2 {
    public static final float defaultSize;

    static {
        // reading the field makes sure Dimens is initialized first
        Object dimens = Dimens.defaults;
        // Always 32; reading Dimens above only fixes initialization order.
        defaultSize = 32.0F;
    }
}
