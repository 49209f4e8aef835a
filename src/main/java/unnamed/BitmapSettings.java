package unnamed;

import android.graphics.Bitmap;

import com.zoho.maps.zmaps_bean.model.ZMarker;
import com.zoho.maps.zmaps_bean.model.ZMarkersOption;

import java.util.LinkedHashMap;

public final class BitmapSettings {
    public int cornerRadius;
    public LinkedHashMap cache;
    public String[] colors;
    public int[] sizes;
    public ZMarkersOption.ZMarkerType options;
    public Object source;
    public ZMarker.ZMarkerIconType callback;

    /**
     * Fills in radius 30 and three-entry colour and size arrays; the cache starts null.
     */
    public BitmapSettings(ZMarkersOption.ZMarkerType groupType, Bitmap bitmap, ZMarker.ZMarkerIconType zMapIconType) {
        this.cornerRadius = 30;
        this.cache = null;
        this.colors = new String[]{"#2384D5", "#005DB9", "#204866"};
        this.sizes = new int[]{50, 10, 0};
        this.options = groupType;
        this.source = bitmap;
        this.callback = zMapIconType;
    }

    /**
     * Leaves every field 0 or null, colours and sizes included.
     */
    public BitmapSettings() {
    }
}
