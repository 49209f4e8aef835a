/*
 * Holds map view settings: camera, gesture switches, zoom and pitch limits, compass, attribution
 * and logo placement, font, and cache limits. fromAttributes builds an instance by assigning
 * defaults first and then overwriting them from a styled attribute array, falling back to a
 * default value for each attribute. Instances travel through a Parcel by way of writeToParcel and
 * CREATOR. They compare by value through equals and hashCode, which look at the same fields and
 * both leave out textColor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Arrays;

import org.maplibre.android.camera.CameraPosition;

public final class MapOptions implements Parcelable {
    /**
     * Parcel reader from the shared creator factory; it has to read fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<MapOptions> CREATOR = new ParcelableCreatorFactory(22);
    public int attributionGravity;
    /**
     * Like compassMargins and logoMargins, four pixel values read from dimension attributes; null
     * until fromAttributes fills them.
     */
    public int[] attributionMargins;
    public boolean attributionVisible;
    public String attributionTitle;
    public boolean attributionEnabled;
    public boolean compassEnabledFlag;
    public boolean compassEnabled;
    public float textSize;
    public String fontFamily;
    public String[] fontStack;
    public boolean scrollGesturesEnabled;
    public Drawable compassImage;
    public boolean rotateGesturesEnabled;
    /**
     * Read as an int attribute and widened to long; it defaults to 1048576, and maxCacheCount
     * defaults to 5.
     */
    public long maxCacheSize;
    public long maxCacheCount;
    public boolean debugEnabled;
    public String localFontPath;
    public int compassColor;
    public int compassGravityOverride;
    public boolean compassFadeFacingNorth;
    public boolean logoEnabled;
    public boolean compassFadeEnabled;
    public int logoGravity;
    public int compassGravity;
    public int textColor;
    public boolean compassFadeOnReset;
    public boolean compassVisible;
    public double maxPitch;
    public double minPitch;
    public double maxZoom;
    public CameraPosition cameraPosition;
    public boolean doubleTapGesturesEnabled;
    public boolean rotateEnabled;
    public boolean tiltEnabled;
    public boolean tiltGesturesEnabled;
    public int[] compassMargins;
    public double minZoom;
    public boolean logoVisible;
    public boolean zoomGesturesEnabled;
    public boolean trackResetEnabled;
    public int[] logoMargins;

    /**
     * Builds options from XML attributes. The TypedArray is obtained before the try, so the
     * finally block recycles it even when a read throws; the exception then propagates to the
     * caller.
     */
    public static MapOptions fromAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ThemeAttrIds.dimensionAttrIds, 0, 0);
        MapOptions mapOptions = new MapOptions();
        // Defaults assigned before any read; the attribute reads below pass matching fallbacks, so
        // an attribute left out of the XML yields these values.
        mapOptions.rotateEnabled = true;
        mapOptions.tiltEnabled = true;
        mapOptions.compassGravity = 8388661;
        mapOptions.compassEnabledFlag = true;
        mapOptions.compassGravityOverride = 8388691;
        mapOptions.compassColor = -1;
        mapOptions.compassFadeEnabled = true;
        mapOptions.attributionGravity = 8388691;
        mapOptions.minZoom = 0.0d;
        mapOptions.maxZoom = 25.5d;
        mapOptions.minPitch = 0.0d;
        mapOptions.maxPitch = 60.0d;
        mapOptions.rotateGesturesEnabled = true;
        mapOptions.zoomGesturesEnabled = true;
        mapOptions.tiltGesturesEnabled = true;
        mapOptions.scrollGesturesEnabled = true;
        mapOptions.compassEnabled = true;
        mapOptions.doubleTapGesturesEnabled = true;
        mapOptions.attributionEnabled = true;
        mapOptions.logoEnabled = true;
        mapOptions.logoGravity = 4;
        mapOptions.debugEnabled = false;
        mapOptions.compassFadeFacingNorth = true;
        mapOptions.attributionVisible = true;
        mapOptions.logoVisible = false;
        mapOptions.localFontPath = "";
        mapOptions.maxCacheSize = 1048576L;
        mapOptions.maxCacheCount = 5L;
        // Display density scales the dimension fallbacks: a 4 dp margin on a density 2.0 screen
        // falls back to 8.0 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        // Font path is the absolute path of the app's private files directory.
        mapOptions.localFontPath = context.getFilesDir().getAbsolutePath();
        try {
            MapAttributes mapAttributes = new MapAttributes(typedArray);
            // Target, zoom, tilt and bearing come from a MapAttributes built on the same typed
            // array; the last constructor argument is passed as null.
            mapOptions.cameraPosition = new CameraPosition(mapAttributes.target, mapAttributes.zoom, mapAttributes.tilt, mapAttributes.bearing, null);
            mapOptions.attributionTitle = typedArray.getString(4);
            // A non-empty value at index 3 replaces the title read from index 4; an empty or
            // missing value keeps the index 4 result, which may itself be null.
            String string = typedArray.getString(3);
            if (!TextUtils.isEmpty(string)) {
                mapOptions.attributionTitle = string;
            }
            mapOptions.compassEnabled = typedArray.getBoolean(52, true);
            mapOptions.zoomGesturesEnabled = typedArray.getBoolean(50, true);
            mapOptions.tiltGesturesEnabled = typedArray.getBoolean(41, true);
            mapOptions.rotateGesturesEnabled = typedArray.getBoolean(49, true);
            mapOptions.scrollGesturesEnabled = typedArray.getBoolean(51, true);
            mapOptions.doubleTapGesturesEnabled = typedArray.getBoolean(40, true);
            mapOptions.attributionEnabled = typedArray.getBoolean(48, true);
            // Zoom and pitch limits are read as floats and widened to double, so they carry float
            // precision.
            mapOptions.maxZoom = (double) typedArray.getFloat(12, 25.5f);
            mapOptions.minZoom = (double) typedArray.getFloat(13, 0.0f);
            mapOptions.maxPitch = (double) typedArray.getFloat(6, 60.0f);
            mapOptions.minPitch = (double) typedArray.getFloat(7, 0.0f);
            mapOptions.rotateEnabled = typedArray.getBoolean(32, true);
            mapOptions.compassGravity = typedArray.getInt(35, 8388661);
            // Each margin falls back to 4 dp in pixels; getDimension returns a float that the cast
            // truncates, so 4.5 pixels becomes 4.
            mapOptions.compassMargins = new int[]{(int) typedArray.getDimension(37, density * 4.0f), (int) typedArray.getDimension(39, density * 4.0f), (int) typedArray.getDimension(38, density * 4.0f), (int) typedArray.getDimension(36, density * 4.0f)};
            mapOptions.tiltEnabled = typedArray.getBoolean(34, true);
            // With no drawable attribute set, the bundled compass icon is loaded from the app's
            // resources with no theme.
            Drawable drawable = typedArray.getDrawable(33);
            if (drawable == null) {
                Resources resources = context.getResources();
                ThreadLocal threadLocal = ResourceCache.typedValues;
                drawable = resources.getDrawable(com.zoho.zadashboards.R.drawable.maplibre_compass_icon, null);
            }
            mapOptions.compassImage = drawable;
            mapOptions.compassEnabledFlag = typedArray.getBoolean(42, true);
            mapOptions.compassGravityOverride = typedArray.getInt(43, 8388691);
            mapOptions.attributionMargins = new int[]{(int) typedArray.getDimension(45, density * 4.0f), (int) typedArray.getDimension(47, density * 4.0f), (int) typedArray.getDimension(46, density * 4.0f), (int) typedArray.getDimension(44, density * 4.0f)};
            mapOptions.compassColor = typedArray.getColor(31, -1);
            mapOptions.compassFadeEnabled = typedArray.getBoolean(25, true);
            mapOptions.attributionGravity = typedArray.getInt(26, 8388691);
            // Logo margins differ only in their first entry, whose fallback is 92 dp: at density
            // 2.0 that is 184 pixels.
            mapOptions.logoMargins = new int[]{(int) typedArray.getDimension(28, 92.0f * density), (int) typedArray.getDimension(30, density * 4.0f), (int) typedArray.getDimension(29, density * 4.0f), (int) typedArray.getDimension(27, density * 4.0f)};
            mapOptions.trackResetEnabled = typedArray.getBoolean(23, false);
            mapOptions.compassFadeOnReset = typedArray.getBoolean(24, false);
            mapOptions.logoEnabled = typedArray.getBoolean(15, true);
            mapOptions.logoGravity = typedArray.getInt(22, 4);
            mapOptions.debugEnabled = typedArray.getBoolean(16, false);
            mapOptions.compassFadeFacingNorth = typedArray.getBoolean(18, true);
            // Font choice has three tiers: a string-array resource at index 19 wins, then a family
            // name at index 20, then the sans-serif family. getResourceId returns 0 when index 19
            // is unset, which moves on to the lower tiers.
            int resourceId2 = typedArray.getResourceId(19, 0);
            if (resourceId2 != 0) {
                mapOptions.fontFamily = FontStackUtils.fromArray(context.getResources().getStringArray(resourceId2));
            } else {
                String string2 = typedArray.getString(20);
                if (string2 != null) {
                    mapOptions.fontFamily = FontStackUtils.fromFamily(string2);
                } else {
                    mapOptions.fontFamily = FontStackUtils.fromFamily("sans-serif");
                }
            }
            mapOptions.textSize = typedArray.getFloat(21, 0.0f);
            mapOptions.textColor = typedArray.getInt(17, -988703);
            mapOptions.attributionVisible = typedArray.getBoolean(14, true);
            mapOptions.logoVisible = typedArray.getBoolean(0, false);
            // Cache limits are read as ints, so XML cannot express values beyond the int range,
            // and they are then widened to long.
            mapOptions.maxCacheSize = (long) typedArray.getInteger(2, 1048576);
            mapOptions.maxCacheCount = (long) typedArray.getInteger(1, 5);
        } finally {
            // Recycling returns the array to the system pool, so it must not be read after this
            // point.
            typedArray.recycle();
        }
        return mapOptions;
    }

    /**
     * No file descriptors or other special objects are written, so the flags are 0.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the reading side depends on, so adding, removing or
     * reordering a write needs the same change in CREATOR.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.cameraPosition, i);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.compassVisible ? 1 : 0));
        parcel.writeByte((byte) (this.rotateEnabled ? 1 : 0));
        parcel.writeInt(this.compassGravity);
        parcel.writeIntArray(this.compassMargins);
        parcel.writeByte((byte) (this.tiltEnabled ? 1 : 0));
        Drawable drawable = this.compassImage;
        // The drawable is converted to a Parcelable first; a null drawable writes null in its
        // slot, which keeps later fields aligned.
        parcel.writeParcelable(drawable != null ? AnimationSpecFactory.toParcelable(drawable) : null, i);
        parcel.writeByte((byte) (this.compassEnabledFlag ? 1 : 0));
        parcel.writeInt(this.compassGravityOverride);
        parcel.writeIntArray(this.attributionMargins);
        parcel.writeByte((byte) (this.compassFadeEnabled ? 1 : 0));
        parcel.writeInt(this.attributionGravity);
        parcel.writeIntArray(this.logoMargins);
        parcel.writeInt(this.compassColor);
        parcel.writeDouble(this.minZoom);
        parcel.writeDouble(this.maxZoom);
        parcel.writeDouble(this.minPitch);
        parcel.writeDouble(this.maxPitch);
        parcel.writeByte((byte) (this.rotateGesturesEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.zoomGesturesEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.tiltGesturesEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.scrollGesturesEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.compassEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.doubleTapGesturesEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.attributionEnabled ? 1 : 0));
        parcel.writeString(this.attributionTitle);
        parcel.writeByte((byte) (this.trackResetEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.compassFadeOnReset ? 1 : 0));
        parcel.writeByte((byte) (this.logoEnabled ? 1 : 0));
        parcel.writeInt(this.logoGravity);
        parcel.writeByte((byte) (this.debugEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.compassFadeFacingNorth ? 1 : 0));
        parcel.writeString(this.fontFamily);
        parcel.writeStringArray(this.fontStack);
        parcel.writeFloat(this.textSize);
        parcel.writeInt(this.textColor);
        parcel.writeByte((byte) (this.attributionVisible ? 1 : 0));
        parcel.writeByte((byte) (this.logoVisible ? 1 : 0));
        parcel.writeString(this.localFontPath);
        parcel.writeLong(this.maxCacheSize);
        parcel.writeLong(this.maxCacheCount);
    }

    /**
     * Compares by value. The exact-class check makes an object of any other class unequal, even if
     * it has the same fields.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MapOptions.class != obj.getClass()) {
            return false;
        }
        MapOptions mapOptions = (MapOptions) obj;
        if (this.compassVisible != mapOptions.compassVisible || this.rotateEnabled != mapOptions.rotateEnabled || this.tiltEnabled != mapOptions.tiltEnabled) {
            return false;
        }
        Drawable drawable = this.compassImage;
        Drawable drawable2 = mapOptions.compassImage;
        // Null-safe comparison: two nulls match, and a null never matches a non-null. The camera
        // position and title checks below follow the same pattern.
        if (drawable != null ? !drawable.equals(drawable2) : drawable2 != null) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values that hashCode uses.
        if (this.compassGravity != mapOptions.compassGravity || this.compassEnabledFlag != mapOptions.compassEnabledFlag || this.compassGravityOverride != mapOptions.compassGravityOverride || this.compassColor != mapOptions.compassColor || this.compassFadeEnabled != mapOptions.compassFadeEnabled || this.attributionGravity != mapOptions.attributionGravity || Double.compare(mapOptions.minZoom, this.minZoom) != 0 || Double.compare(mapOptions.maxZoom, this.maxZoom) != 0 || Double.compare(mapOptions.minPitch, this.minPitch) != 0 || Double.compare(mapOptions.maxPitch, this.maxPitch) != 0 || this.rotateGesturesEnabled != mapOptions.rotateGesturesEnabled || this.zoomGesturesEnabled != mapOptions.zoomGesturesEnabled || this.tiltGesturesEnabled != mapOptions.tiltGesturesEnabled || this.scrollGesturesEnabled != mapOptions.scrollGesturesEnabled || this.compassEnabled != mapOptions.compassEnabled || this.doubleTapGesturesEnabled != mapOptions.doubleTapGesturesEnabled || this.attributionEnabled != mapOptions.attributionEnabled) {
            return false;
        }
        CameraPosition cameraPosition2 = this.cameraPosition;
        CameraPosition cameraPosition3 = mapOptions.cameraPosition;
        if (cameraPosition2 != null ? !cameraPosition2.equals(cameraPosition3) : cameraPosition3 != null) {
            return false;
        }
        // Margin arrays compare by content, and two null arrays count as equal.
        if (!Arrays.equals(this.compassMargins, mapOptions.compassMargins) || !Arrays.equals(this.attributionMargins, mapOptions.attributionMargins) || !Arrays.equals(this.logoMargins, mapOptions.logoMargins)) {
            return false;
        }
        String str = this.attributionTitle;
        String str2 = mapOptions.attributionTitle;
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        // textColor is neither compared here nor hashed, so options that differ only in text color
        // are equal.
        if (this.trackResetEnabled != mapOptions.trackResetEnabled || this.compassFadeOnReset != mapOptions.compassFadeOnReset || this.maxCacheSize != mapOptions.maxCacheSize || this.maxCacheCount != mapOptions.maxCacheCount || this.logoEnabled != mapOptions.logoEnabled || this.logoGravity != mapOptions.logoGravity || this.debugEnabled != mapOptions.debugEnabled || this.compassFadeFacingNorth != mapOptions.compassFadeFacingNorth || !this.fontFamily.equals(mapOptions.fontFamily) || !Arrays.equals(this.fontStack, mapOptions.fontStack) || this.textSize != mapOptions.textSize || this.attributionVisible != mapOptions.attributionVisible || this.logoVisible != mapOptions.logoVisible || !this.localFontPath.equals(mapOptions.localFontPath)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields that equals compares into one int using the usual multiply-by-31
     * chain; null references contribute 0, and booleans contribute 1 or 0.
     */
    public final int hashCode() {
        CameraPosition cameraPosition2 = this.cameraPosition;
        int i = 0;
        int hashCode = (((((((((cameraPosition2 != null ? cameraPosition2.hashCode() : 0) * 31) + (this.compassVisible ? 1 : 0)) * 31) + (this.rotateEnabled ? 1 : 0)) * 31) + (this.tiltEnabled ? 1 : 0)) * 31) + this.compassGravity) * 31;
        Drawable drawable = this.compassImage;
        int hashCode2 = ((((((((((((((((hashCode + (drawable != null ? drawable.hashCode() : 0)) * 31) + Arrays.hashCode(this.compassMargins)) * 31) + (this.compassEnabledFlag ? 1 : 0)) * 31) + this.compassGravityOverride) * 31) + Arrays.hashCode(this.attributionMargins)) * 31) + this.compassColor) * 31) + (this.compassFadeEnabled ? 1 : 0)) * 31) + this.attributionGravity) * 31) + Arrays.hashCode(this.logoMargins);
        long doubleToLongBits = Double.doubleToLongBits(this.minZoom);
        long doubleToLongBits2 = Double.doubleToLongBits(this.maxZoom);
        long doubleToLongBits3 = Double.doubleToLongBits(this.minPitch);
        long doubleToLongBits4 = Double.doubleToLongBits(this.maxPitch);
        // Each double is folded as its high 32 bits XOR its low 32 bits; 1.0 has bits
        // 0x3FF0000000000000 and contributes 0x3FF00000.
        int hashCode3 = ((((((((((((((((((((((hashCode2 * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31) + (this.rotateGesturesEnabled ? 1 : 0)) * 31) + (this.zoomGesturesEnabled ? 1 : 0)) * 31) + (this.tiltGesturesEnabled ? 1 : 0)) * 31) + (this.scrollGesturesEnabled ? 1 : 0)) * 31) + (this.compassEnabled ? 1 : 0)) * 31) + (this.doubleTapGesturesEnabled ? 1 : 0)) * 31) + (this.attributionEnabled ? 1 : 0)) * 31;
        String str = this.attributionTitle;
        // textSize is hashed by its truncated int value, so 1.2 and 1.8 hash alike, while equal
        // floats still give equal hashes.
        int hashCode4 = (((((((((((((((((((((((hashCode3 + (str != null ? str.hashCode() : 0)) * 31) + (this.trackResetEnabled ? 1 : 0)) * 31) + (this.compassFadeOnReset ? 1 : 0)) * 31) + (this.logoEnabled ? 1 : 0)) * 31) + this.logoGravity) * 31) + (this.debugEnabled ? 1 : 0)) * 31) + (this.compassFadeFacingNorth ? 1 : 0)) * 31) + (this.fontFamily != null ? this.fontFamily.hashCode() : 0)) * 31) + Arrays.hashCode(this.fontStack)) * 31) + ((int) this.textSize)) * 31) + (this.attributionVisible ? 1 : 0)) * 31) + (this.logoVisible ? 1 : 0)) * 31;
        String str2 = this.localFontPath;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Casting the cache limits to int keeps only their low 32 bits.
        return (((((hashCode4 + i) * 31) + ((int) this.maxCacheSize)) * 31) + ((int) this.maxCacheCount));
    }
}
