/*
 * Creates platform Magnifier instances wrapped in one of two handle kinds, chosen by mode. LEGACY
 * (mode 0) reports no content and returns a LegacyMagnifierHandle. MODERN and any other mode
 * report content and return a ModernMagnifierHandle.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierFactoryBase {
    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    public final int mode;

    public MagnifierFactory(int i) {
        this.mode = i;
    }

    @Override // unnamed.MagnifierFactoryBase
    public final boolean hasContent() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    /**
     * Builds a new Magnifier for the view on every call. Releasing it is left to the returned
     * handle's owner.
     */
    @Override // unnamed.MagnifierFactoryBase
    public final MagnifierHandle render(View view, DensityScale density) {
        switch (this.mode) {
            case 0:
                return new LegacyMagnifierHandle(new Magnifier(view));
            default:
                return new ModernMagnifierHandle(new Magnifier(view));
        }
    }
}
