/*
 * Singleton FocusProperty whose value lives in a static nullable Boolean, so every user of
 * INSTANCE shares it. setCanFocus must run before canFocus, which throws through
 * ReportUtils.throwUnreachable while the value is still null.
 */
package unnamed;

public final class FocusableState implements FocusProperty {
    public static final FocusableState INSTANCE;
    public static Boolean canFocusValue;

    static {
        FocusableState focusableState = new FocusableState();
        INSTANCE = focusableState;
    }

    @Override
    public final boolean canFocus() {
        Boolean bool = canFocusValue;
        if (bool != null) {
            return bool.booleanValue();
        }
        throw ReportUtils.throwUnreachable("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
