package unnamed;

import android.content.res.Resources;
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

        return (Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url)) &&
                kotlin.text.StringsKt.startsWith(url, "https://", false) &&
                (kotlin.text.StringsKt.endsWith(url, "localapp.example", false) || kotlin.text.StringsKt.endsWith(url, "localsuite.example", false));
    }
}
