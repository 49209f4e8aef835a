/*
 * Static one-line wrappers around text, job and network platform calls. Each wrapped call exists
 * only from API 28 on, so callers must check the SDK level first.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.textclassifier.TextClassificationContext;

public abstract class PlatformApiHelpers {
    public static void preloadApis() {
    }

    public static PrecomputedText.Params.Builder createPrecomputedParams(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static TextClassificationContext.Builder createTextClassificationContext(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    public static void preloadCache() {
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        // Marks the job as important while the app is in the foreground.
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // The job runs only when a network matching the request is available.
        builder.setRequiredNetwork(networkRequest);
    }

    public static void requireNetwork(JobParameters params) {
        params.getNetwork();
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void useFallbackLineSpacing(StaticLayout.Builder builder) {
        // Lets the layout take line spacing from fallback fonts, so lines that contain fallback
        // glyphs get enough height.
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
