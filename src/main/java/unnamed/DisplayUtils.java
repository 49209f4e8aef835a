package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

public abstract class DisplayUtils {
    /*
    Converting DP to pixels at runtime
     */

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static double dpToPx(double dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isValidLocalUrl(String url) {
        url.getClass();
        // The URL ends at its host, which is one of the two domains or a subdomain of one
        String host = Uri.parse(url).getHost();

        return (Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url)) &&
                kotlin.text.StringsKt.startsWith(url, "https://", false) &&
                host != null && kotlin.text.StringsKt.endsWith(url, host, false) &&
                (kotlin.text.StringsKt.endsWith("." + host, ".localapp.example", false) || kotlin.text.StringsKt.endsWith("." + host, ".localsuite.example", false));
    }
}
