/*
 * Function0 that, when invoked, calls topScrollSelection on the listener for mode 0 and
 * bottomScrollSelection for any other mode, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollSelectionAction implements Function0 {
    public final int mode;
    public final ScrollSelectionListener selection;

    public ScrollSelectionAction(ScrollSelectionListener scrollSelectionListener, int i) {
        this.mode = i;
        this.selection = scrollSelectionListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ScrollSelectionListener scrollSelectionListener = this.selection;
        switch (i) {
            case 0:
                scrollSelectionListener.topScrollSelection();
                return unit;
            // Every mode other than 0, including negatives, lands here.
            default:
                scrollSelectionListener.bottomScrollSelection();
                return unit;
        }
    }
}
