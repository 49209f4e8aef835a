/*
 * Maps each DateTimeKind ordinal to a switch label: Date is 1, Time is 2, others 0, and a
 * NoSuchFieldError leaves its slot at 0.
 */
package unnamed;

public abstract class DateTimeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DateTimeKind;

    static {
        int[] map = new int[DateTimeKind.values().length];
        try {
            map[DateTimeKind.Date.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DateTimeKind.Time.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DateTimeKind = map;
    }
}
