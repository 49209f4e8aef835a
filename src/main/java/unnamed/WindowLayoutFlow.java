/*
 * Concrete WindowLayoutBackend built from a window-extensions layout component and an ApiBridge,
 * adding no behaviour of its own.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutFlow extends WindowLayoutBackend {
    public WindowLayoutFlow(WindowLayoutComponent windowLayoutComponent, ApiBridge apiBridge) {
        super(windowLayoutComponent, apiBridge);
    }
}
