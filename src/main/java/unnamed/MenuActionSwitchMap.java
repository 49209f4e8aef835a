/*
 * Maps each ReportAction ordinal to a case number for switch statements: LIST 1, OPEN 2, EXPORT 3,
 * SHARE 4, ZIA 5, CHITCHAT 6, FAQ 7. The array is sized to all ReportAction constants, so any
 * constant not listed keeps 0. Each entry sits in its own try, so a constant missing at run time
 * (NoSuchFieldError) leaves only its own slot at 0.
 */
package unnamed;

public abstract class MenuActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$MenuAction;

    static {
        // Sized by values(), so indexing by any ordinal is in range.
        int[] map = new int[ReportAction.values().length];
        $SwitchMap$unnamed$MenuAction = map;
        try {
            map[ReportAction.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$MenuAction[ReportAction.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$MenuAction[ReportAction.EXPORT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$MenuAction[ReportAction.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$MenuAction[ReportAction.ZIA.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$MenuAction[ReportAction.CHITCHAT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$MenuAction[ReportAction.FAQ.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
