/*
 * Shows and hides the soft keyboard for the held view, using the view's WindowInsetsController
 * when there is one. hideKeyboard registers a ControllableInsetsListener around an
 * InputMethodManager hide, then hides the IME inset type, and falls back to ApiClient2 when there
 * is no controller. requestFocusSafely shows the IME inset type when a controller exists, then
 * always calls the parent.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ApiClient2 {
    public View view;

    @Override
    public final void hideKeyboard() {
        View v = this.view;
        // view may be null; then there is no controller, and the parent's hideKeyboard runs
        // instead.
        WindowInsetsController windowInsetsController = v != null ? v.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            // The flag is shared with the listener; if it is set by the time of the check below,
            // the InputMethodManager hide is skipped.
            AtomicBoolean cancelled = new AtomicBoolean(false);
            ControllableInsetsListener listener = new ControllableInsetsListener(cancelled);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            if (!cancelled.get() && v != null) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Removed straight after the check, so the listener is registered only for the span of
            // this call.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    @Override
    public final void requestFocusSafely() {
        View v = this.view;
        // Below API level 33, isActive() is called on the InputMethodManager before the insets
        // request, and its result is discarded.
        if (v != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) v.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = v != null ? v.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Runs whether or not a controller was found.
        super.requestFocusSafely();
    }

    public ImeVisibilityController(Object object, int flags) {
        super(object, flags);
    }
}
