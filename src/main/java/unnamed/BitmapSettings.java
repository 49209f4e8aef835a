/*
 * Mutable holder for map-marker drawing settings. The three-argument constructor stores the group
 * type, bitmap and icon type and fills defaults: radius 30, no cache, three hex colours and sizes
 * 50, 10 and 0. The no-arg constructor leaves every field at zero or null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zoho.maps.zmaps_bean.model.ZMarker;
import com.zoho.maps.zmaps_bean.model.ZMarkersOption;

import java.util.LinkedHashMap;

public final class BitmapSettings {
    public int radius;
    public LinkedHashMap<Float, Integer> cache;
    public String[] colors;
    public int[] sizes;
    public ZMarkersOption.ZMarkerType groupType;
    public Object icon;
    public ZMarker.ZMarkerIconType iconType;

    public BitmapSettings(ZMarkersOption.ZMarkerType groupType, Bitmap bitmap, ZMarker.ZMarkerIconType zMapIconType) {
        this.radius = 30;
        this.cache = null;
        this.colors = new String[]{"#2384D5", "#005DB9", "#204866"};
        this.sizes = new int[]{50, 10, 0};
        this.groupType = groupType;
        this.icon = bitmap;
        this.iconType = zMapIconType;
    }

    public BitmapSettings() {
    }
}
