/*
 * Builds, once at class load, a table from WireType ordinal to a fixed case number: seven
 * constants get 1 through 7, and every other slot keeps 0.
 */
package unnamed;

public abstract class ProtoSwitchMap {
    /**
     * Sized to WireType.values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$WireType = new int[WireType.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant absent at run time
        // leaves its slot at 0 without stopping the others or failing class loading.
        try {
            $SwitchMap$unnamed$WireType[WireType.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireType[WireType.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireType[WireType.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireType[WireType.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireType[WireType.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireType[WireType.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireType[WireType.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
