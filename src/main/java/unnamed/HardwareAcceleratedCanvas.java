/*
 * Canvas that always reports itself as hardware accelerated, whatever it draws on.
 */
package unnamed;

import android.graphics.Canvas;

public final class HardwareAcceleratedCanvas extends Canvas {
    @Override
    public final boolean isHardwareAccelerated() {
        return true;
    }
}
