/*
 * Stateless singleton that forwards a focus direction and a sub-menu flag to
 * SoundEffectConstants.getConstantForFocusDirection and returns the constant it gives back.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class SoundEffectHelper {

    public static final SoundEffectHelper INSTANCE = new SoundEffectHelper();

    public final int constantForFocusDirection(int focusDirection, boolean subMenu) {
        return SoundEffectConstants.getConstantForFocusDirection(focusDirection, subMenu);
    }
}
