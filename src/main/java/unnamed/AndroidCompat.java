/*
 * Forwards single platform and JDK calls: reading a typed Filter parcelable from a bundle, turning
 * off an activity's recents screenshot, creating and applying a line-break config for a
 * StaticLayout builder, and URL-encoding the device model or URL-decoding a string. No state is
 * kept; each method only passes its arguments on.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;
import android.os.Build;
import android.os.Bundle;
import android.text.StaticLayout;

import com.zoho.dashboards.dataModals.Filter;
import com.zoho.zdsecurity.SecurityBaseActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Thin wrappers around platform calls. */
public abstract class AndroidCompat {
    public static Object getCopyFilter(Bundle b) {
        return b.getParcelable("copyFilter", Filter.class);
    }

    public static void disableRecentsScreenshot(SecurityBaseActivity a) {
        a.setRecentsScreenshotEnabled(false);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder b, LineBreakConfig config) {
        b.setLineBreakConfig(config);
    }

    public static String urlEncodeModel(Charset charset) {
        // Build.MODEL is the device model string, encoded with the caller's charset so it can go
        // into a URL.
        return URLEncoder.encode(Build.MODEL, charset);
    }

    public static String urlDecode(String s) {
        // Always decodes as UTF-8; a malformed percent escape makes URLDecoder throw
        // IllegalArgumentException.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
