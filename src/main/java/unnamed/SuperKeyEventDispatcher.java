/*
 * Callback that hands a KeyEvent to the superclass dispatch and returns its boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface SuperKeyEventDispatcher {
   boolean superDispatchKeyEvent(KeyEvent event);
}
