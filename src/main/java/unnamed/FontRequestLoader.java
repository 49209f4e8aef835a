/*
 * Loads font-provider typefaces and caches them under string keys. A caller forms a key with
 * buildCacheKey and hands it to getFontSync, which answers from the shared LRU cache when it can.
 * Otherwise it fetches the family, turns any provider or per-font status into an error code,
 * creates a typeface and caches it only on success. The class also keeps a single-worker executor
 * that lets its thread exit when idle.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {

    public static final ThreadPoolExecutor executor;

    // Typefaces already created by getFontSync, keyed by the caller's cache key
    public static final TypefaceLruCache typefaceCache = new TypefaceLruCache(16);

    /**
     * Joins each query's fontId with the weight, separated by semicolons; for weight 400 and ids x
     * and y the key is x-400;y-400, and an empty list gives an empty string.
     */
    public static String buildCacheKey(int weight, List<FontQuery> fontQueries) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fontQueries.size(); i++) {
            sb.append(fontQueries.get(i).fontId);
            sb.append("-");
            sb.append(weight);
            if (i < fontQueries.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    static {
        // Core size 0 and maximum 1 with an unbounded queue: tasks run one at a time on a single
        // worker, extra ones wait, and the timeout below lets that worker stop after 10 s idle.
        executor = new ThreadPoolExecutor(
                0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(),
                new ThreadFactoryDispatch(1)
        );
        executor.allowCoreThreadTimeOut(true);
    }
    public static final Object lock = new Object();

    public static final KeyValueStore resultHolder = new KeyValueStore(0);

    public static FontSpec getFontSync(String cacheKey, Context context, List<FontQuery> list, int fontWeight) {
        // Closed by the outer finally, so every return, including the cache hit and the error
        // paths, ends the section.
        TraceHelper.beginSection("getFontSync");
        try {
            Typeface cached = (Typeface) typefaceCache.get(cacheKey);
            if (cached != null) {
                return new FontSpec(cached);
            }

            FontFetchResult fontFetchResult;
            try {
                fontFetchResult = FontProviderHelper.fetchFamily(context, list);
            } catch (PackageManager.NameNotFoundException e) {
                // A provider package that cannot be found yields error -1.
                return new FontSpec(-1);
            }

            List<FontInfoEntry[]> fonts = fontFetchResult.fonts;
            int statusCode = fontFetchResult.resultCode;
            // 0 when every font is usable; otherwise the first non-zero font code, with negative codes mapped to -3
            int errorCode = 0;
            // Only the first font list is checked; for example, entry codes 0 then 2 give 2, and a
            // code of -5 gives -3.
            if (statusCode == 0) {
                FontInfoEntry[] entries = fonts.get(0);
                if (entries != null && entries.length != 0) {
                    for (FontInfoEntry entry : entries) {
                        int entryResultCode = entry.resultCode;
                        if (entryResultCode != 0) {
                            int error = entryResultCode;
                            if (entryResultCode < 0) {
                                error = -3;
                            }
                            errorCode = error;
                            break;
                        }
                    }
                } else {
                    // A null or empty first list yields 1.
                    errorCode = 1;
                }
            } else if (statusCode == 1) {
                errorCode = -2;
            } else {
                errorCode = -3;
            }
            if (errorCode != 0) {
                return new FontSpec(errorCode);
            }

            Typeface typeface;
            // The fallback path needs more than one list and API 29 or later; otherwise only the
            // first list is used.
            if (fonts.size() <= 1 || Build.VERSION.SDK_INT < 29) {
                FontInfoEntry[] firstFonts = fonts.get(0);
                TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, firstFonts, fontWeight);
                } finally {
                    Trace.endSection();
                }
            } else {
                TraceHelper.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fontWeight, fonts);
                } finally {
                    Trace.endSection();
                }
            }
            // A null typeface yields -3 and leaves the cache unchanged.
            if (typeface != null) {
                typefaceCache.put(cacheKey, typeface);
                return new FontSpec(typeface);
            }
            return new FontSpec(-3);
        } finally {
            Trace.endSection();
        }
    }

}
