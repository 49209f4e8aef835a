/*
 * Holds up to four edge-glow effects for a scrollable area, one per edge. Each is created on first
 * request with the configured color and, when known, the container size. Effects stay cached in
 * their fields, and size is read only when an effect is created.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import androidx.core.widget.EdgeEffectCompat;
import androidx.compose.foundation.gestures.Orientation;

public final class OverscrollEffects {

    public final Context context;
    public final int color;
    public EdgeEffect startVerticalEffect;
    public EdgeEffect endVerticalEffect;
    public EdgeEffect startHorizontalEffect;
    public EdgeEffect endHorizontalEffect;
    public EdgeEffect spareEffect1;
    public EdgeEffect spareEffect2;
    public EdgeEffect spareEffect3;
    public EdgeEffect spareEffect4;
    /**
     * Packed width and height; 0 means unknown, and new effects then keep their default size.
     */
    public long size;

    public OverscrollEffects(Context context, int color) {
        super();
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    public static boolean isActive(EdgeEffect edgeEffect) {
        // A missing effect counts as inactive.
        return edgeEffect == null ? false : !edgeEffect.isFinished();
    }

    public static boolean hasStretch(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        float distance = 0.0F;
        // Below API 31 the distance stays 0, so this returns false for every effect there.
        if (Build.VERSION.SDK_INT >= 31) {
            distance = EdgeEffectCompat.getDistance(edgeEffect);
        }
        return distance != 0.0F;
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        int sdkInt = Build.VERSION.SDK_INT;
        EdgeEffect effect;
        if (sdkInt >= 31) {
            // API 31 and up use the platform effect through EdgeEffectCompat; older versions use
            // TrackingEdgeEffect.
            effect = EdgeEffectCompat.create(this.context, null);
        } else {
            effect = new TrackingEdgeEffect(this.context);
        }
        effect.setColor(this.color);
        if (!PackedSize.equalsPacked(this.size, 0L)) {
            // size packs width in the high 32 bits and height in the low 32 bits
            if (orientation == Orientation.Vertical) {
                // Vertical effects take width then height, and horizontal ones swap them. With
                // width 300 and height 200 packed, a vertical effect gets setSize(300, 200) and a
                // horizontal one gets setSize(200, 300).
                effect.setSize((int) (this.size >> 32), (int) (this.size & 4294967295L));
            } else {
                effect.setSize((int) (this.size & 4294967295L), (int) (this.size >> 32));
            }
        }

        return effect;
    }

    /**
     * Each getter returns its cached effect and creates and stores it on the first call; vertical
     * getters use vertical sizing, and horizontal getters use the swapped sizing.
     */
    public final EdgeEffect getVerticalEndEffect() {
        EdgeEffect it = this.endVerticalEffect;
        if (it == null) {
            EdgeEffect created = this.createEdgeEffect(Orientation.Vertical);
            this.endVerticalEffect = created;
            it = created;
        }

        return it;
    }

    public final EdgeEffect getHorizontalStartEffect() {
        EdgeEffect it = this.startHorizontalEffect;
        if (it == null) {
            EdgeEffect created = this.createEdgeEffect(Orientation.Horizontal);
            this.startHorizontalEffect = created;
            it = created;
        }

        return it;
    }

    public final EdgeEffect getHorizontalEndEffect() {
        EdgeEffect it = this.endHorizontalEffect;
        if (it == null) {
            EdgeEffect created = this.createEdgeEffect(Orientation.Horizontal);
            this.endHorizontalEffect = created;
            it = created;
        }

        return it;
    }

    public final EdgeEffect getVerticalStartEffect() {
        EdgeEffect it = this.startVerticalEffect;
        if (it == null) {
            EdgeEffect created = this.createEdgeEffect(Orientation.Vertical);
            this.startVerticalEffect = created;
            it = created;
        }

        return it;
    }
}
