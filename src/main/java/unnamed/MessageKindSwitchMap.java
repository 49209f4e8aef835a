/*
 * Assigns three MessageType constants the case numbers 1, 2 and 3 in an array indexed by ordinal;
 * any other constant keeps 0, as does one whose lookup throws NoSuchFieldError.
 */
package unnamed;

public abstract class MessageKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$MessageType = new int[MessageType.values().length];

    static {
        try {
            $SwitchMap$unnamed$MessageType[
                    MessageType.DateSeparator.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageType[
                    MessageType.Comment.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$unnamed$MessageType[
                    MessageType.New.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
