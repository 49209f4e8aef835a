/*
 * Modifier-node interface in which both environment and configuration changes call release.
 * Implementers supply release and seekTo. The other hooks default to doing nothing, no bounds
 * expansion and no out-of-bounds interception.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PlaybackControl extends ModifierNodeBase {
    @Override
    default void onEnvironmentChanged() {
        release();
    }

    void release();

    void seekTo(TouchEventState eventState, PointerEventPass pass, long positionMs);

    default void onStart() {}

    default void onConfigurationChanged() {
        release();
    }

    default long touchBounds() {
        int stable = BoundsExpansion.stable;
        return BoundsExpansion.NONE;
    }

    default boolean interceptsOutOfBoundsEvents() {
        return false;
    }
}
