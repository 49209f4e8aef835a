/*
 * Holds state for one MapLibre map icon: its bitmap, size, padding, bounds, anchor and last id,
 * plus the renderer taken from the given object's c field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import org.maplibre.android.MapLibre;

public final class MapIconState {
    public Bitmap icon;
    public int iconHeight;
    public final int iconPadding;
    public int iconWidth;
    public long lastId;
    public final org.maplibre.android.maps.l renderer;
    public final RectF bounds = new RectF();
    public RectF tempBounds = new RectF();
    public PointF anchor;

    public MapIconState(org.maplibre.android.maps.g source) {
        new Rect();
        // Starts at -1 rather than 0.
        this.lastId = -1L;
        this.renderer = source.c;
        // Padding is 32 density-independent pixels converted to pixels, for example 64 on a
        // density 2.0 screen; the int cast truncates any fraction.
        this.iconPadding = (int) (MapLibre.getApplicationContext().getResources().getDisplayMetrics().density * 32.0f);
    }
}
