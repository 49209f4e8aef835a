/*
 * Static holder whose initializer creates a NamedFeature called FIDO and exposes a FlagValue of
 * false.
 */
package unnamed;

public final class FidoHolder {
    public static final FlagValue defaultFlag;

    static {
        int base = FeatureIndex.base;
        Object[] values = SharedArrays.values;
        new NamedFeature("FIDO");
        defaultFlag = new FlagValue(Boolean.FALSE);
    }
}
