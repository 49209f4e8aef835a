/*
 * Forwards key-down and key-up events to optional Kotlin callbacks, wrapping each KeyEvent in x14
 * and returning the callback's Boolean. With no callback set, returns false to report the event as
 * not handled.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventDelegateView extends kw4 implements KeyEventHandler {
    public Function1 onKeyDown;
    public Function1 onKeyUp;

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        Function1 handler = this.onKeyDown;
        if (handler != null) {
            return ((Boolean) handler.invoke(new x14(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        Function1 handler = this.onKeyUp;
        if (handler != null) {
            return ((Boolean) handler.invoke(new x14(keyEvent))).booleanValue();
        }
        return false;
    }
}
