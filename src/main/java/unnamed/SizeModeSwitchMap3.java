/*
 * Maps each Previews constant's ordinal to a switch case number: Fixed to 1, WrapContent to 2,
 * MatchParent to 3. Any other ordinal stays 0. Each entry is filled inside its own catch, so a
 * constant missing when the class loads is skipped and does not fail class initialization.
 */
package unnamed;

public abstract class SizeModeSwitchMap3 {
    public static final int[] $SwitchMap$unnamed$Previews;

    static {
        // Sized by the current constant count, so every ordinal has a slot.
        int[] iArr = new int[Previews.values().length];
        try {
            iArr[Previews.Fixed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Previews.WrapContent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Previews.MatchParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Previews = iArr;
    }
}
