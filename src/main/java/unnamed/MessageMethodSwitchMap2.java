/*
 * Lookup table from MessageType2 ordinals to the case numbers 1 to 7, so a switch over these
 * constants can use fixed int cases.
 */
package unnamed;

public abstract class MessageMethodSwitchMap2 {
    /**
     * Sized to cover every constant; ordinals not assigned below keep the default 0.
     */
    public static final int[] $SwitchMap$unnamed$MessageType2 = new int[MessageType2.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own. A constant absent at run time
        // leaves its slot 0 without stopping the remaining entries or class initialization.
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageType2[MessageType2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
