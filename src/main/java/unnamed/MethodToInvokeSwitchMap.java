/*
 * A table from each u63 constant's ordinal to a case number 1 to 7, filled once when the class
 * loads; any constant not listed keeps 0.
 */
package unnamed;

public abstract class MethodToInvokeSwitchMap {
    public static final int[] $SwitchMap$unnamed$u63 = new int[u63.values().length];

    static {
        // Each assignment has its own try, so a constant absent from u63 at run time throws a
        // NoSuchFieldError that is swallowed, leaving its slot 0 while the rest are still filled.
        try {
            $SwitchMap$unnamed$u63[u63.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$u63[u63.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$u63[u63.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$u63[u63.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$u63[u63.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$u63[u63.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$u63[u63.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
