/*
 * Passes superDispatchKeyEvent to the host's dispatchKeyEventSuper and returns its result
 * unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements SuperKeyEventDispatcher {
    public final KeyEventHost host;

    public KeyEventForwarder(KeyEventHost keyEventHost) {
        this.host = keyEventHost;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.host.dispatchKeyEventSuper(keyEvent);
    }
}
