/*
 * Static one-line wrappers around Android framework and JDK calls that take typed classes or flag
 * objects: typed Parcelable reads from a Bundle, an Intent and a Parcel, package-manager flag
 * objects, boring-text measuring and layout, an editor-bounds builder, URL-encoding the device
 * maker, and back-callback registration. The methods share no state, can be called in any order,
 * and only forward their arguments plus fixed constants.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.maplibre.android.geometry.LatLng;

public abstract class AndroidCompat2 {
    /**
     * A plain cast: an object of any other type raises ClassCastException, and null passes through
     * as null.
     */
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * The type-checked getParcelable overload returns null when the key is missing or no
     * PendingIntent is stored under it.
     */
    public static Object getCustomActionIntent(Bundle bundle) {
        return bundle.getParcelable("androidx.browser.customtabs.customcontentaction.PENDING_INTENT", PendingIntent.class);
    }

    public static Object getContextImageUri(Intent intent) {
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", Uri.class);
    }

    public static Object readLatLng(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, LatLng.class);
    }

    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Passing null as the metrics argument makes isBoring allocate a new Metrics object; the
     * result is null when the text cannot be laid out as one boring line.
     */
    public static BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    /**
     * Line spacing is fixed at multiplier 1.0 with no extra space, and fallback line spacing is
     * on, as in measureBoring.
     */
    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2) {
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static String encodeManufacturer(Charset charset) {
        return URLEncoder.encode(Build.MANUFACTURER, charset);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
