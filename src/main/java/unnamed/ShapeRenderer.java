/*
 * Collects static helpers and interface callbacks in one class. The helpers build sorted size
 * pairs, pack and read 15-bit fields in a long, choose black or white to contrast with a colour,
 * and build ThemeStyles from hex strings. They also measure how deep a folder sits among its
 * ancestors and set up a coil image request and loader; the builder from createClient can be
 * passed to configureLogging, which installs a new loader and enqueues the request. As callbacks,
 * an instance logs profile-install results, maps ints to themselves, and draws a ChevronShape onto
 * the canvas and paint kept in CanvasHolder.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.target.Target;
import coil.transform.CircleCropTransformation;

public final class ShapeRenderer implements InstallCallback, ResultHandler, IntMapper, StartupInitializer, Listener3 {
    /**
     * Only toString reads variant: 11 and 12 give fixed names, and any other value gives Object's
     * default text. No other method uses instance state.
     */
    public final int variant;
    public static ShapeRenderer instance;

    public ShapeRenderer(final int variant) {
        this.variant = variant;
    }

    /**
     * Builds every pair of one element from list and one from list2 as a WindowSizeClass, then
     * returns them sorted by width, then height. [1, 2] and [3] give (1,3) and (2,3). Elements
     * must be Numbers.
     */
    public static final List addAllPairs(final ShapeRenderer renderer, final List list, final List list2) {
        final Iterable iterable = list;
        final ArrayList list3 = new ArrayList();
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final int intValue = ((Number)iterator.next()).intValue();
            final Iterable iterable2 = list2;
            final ArrayList list4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            final Iterator iterator2 = iterable2.iterator();
            while (iterator2.hasNext()) {
                list4.add(new WindowSizeClass(intValue, ((Number)iterator2.next()).intValue()));
            }
            kotlin.collections.CollectionsKt.addAll(list3, list4);
        }
        // Duplicate values in either list give duplicate pairs, which the sort keeps, and an empty
        // list on either side yields an empty result. A non-Number element fails the cast above.
        list3.sort(java.util.Comparator.comparingInt((WindowSizeClass pair) -> pair.minWidthDp).thenComparingInt(pair -> pair.minHeightDp));
        return list3;
    }

    // Reads the n-th 15-bit field of a value packed by packBits.
    public static final int extractField(final int n, final long n2) {
        final int constant = ZeroConstants.ZERO_INT;
        // Field n starts at bit 15 × n, so n should be 0 to 3. For example, n = 1 on packBits(5,
        // 7, 0, 0) shifts right by 15 and masks to 7. For n = 3 the mask drops the sign bit that
        // packBits sets.
        return (int) (n2 >> n * 15) & 0x7FFF;
    }

    public static ThemeStyle fromBoolean(final boolean b) {
        if (b) {
            return ThemeStyle.LIGHT;
        }
        return ThemeStyle.DARK;
    }

    /**
     * Builds an image request for serverInfo.baseUrl, with s as both the memory and the disk cache
     * key; with transformations the photo is circle-cropped. The loaded bitmap and a failure both
     * go to listener (b, the changed-photo flag, is not read by the target).
     */
    public static ImageRequest.Builder createClient(final Context context, final ServerInfo serverInfo, final HashMap<String, String> hashMap, final DataHolder listener, final String s, final ClassNameKey transformations, final boolean b) {
        final String baseUrl = serverInfo.baseUrl;
        ImageRequest.Builder imageRequestBuilder;
        // Both branches set the same URL, caching, keys, listener and target; they differ only in
        // the circle-crop transformation.
        if (transformations != null) {
            imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(baseUrl);
            // ClassNameKey is coil's CircleCropTransformation (every instance the same key).
            imageRequestBuilder.transformations(new CircleCropTransformation());
            final CachePolicy d = CachePolicy.ENABLED;
            imageRequestBuilder.memoryCachePolicy(d);
            imageRequestBuilder.diskCachePolicy(d);
            imageRequestBuilder.networkCachePolicy(d);
            // Because s is the key instead of the URL, two requests with the same s share cached
            // images even when their URLs differ.
            imageRequestBuilder.memoryCacheKey(s);
            imageRequestBuilder.diskCacheKey(s);
            imageRequestBuilder.listener(new ImageRequest.Listener() {
                @Override
                public void onError(final ImageRequest request, final ErrorResult result) {
                    reportPhotoError(listener, result);
                }
            });
            imageRequestBuilder.target(new Target() {
                @Override
                public void onSuccess(final Drawable drawable) {
                    // The drawable must be a BitmapDrawable, or this cast throws before setBitmap
                    // is reached.
                    listener.setBitmap(((BitmapDrawable) drawable).getBitmap());
                }
            });
        }
        else {
            (imageRequestBuilder = new ImageRequest.Builder(context)).data(baseUrl);
            final CachePolicy d2 = CachePolicy.ENABLED;
            imageRequestBuilder.memoryCachePolicy(d2);
            imageRequestBuilder.diskCachePolicy(d2);
            imageRequestBuilder.networkCachePolicy(d2);
            imageRequestBuilder.memoryCacheKey(s);
            imageRequestBuilder.diskCacheKey(s);
            imageRequestBuilder.listener(new ImageRequest.Listener() {
                @Override
                public void onError(final ImageRequest request, final ErrorResult result) {
                    reportPhotoError(listener, result);
                }
            });
            imageRequestBuilder.target(new Target() {
                @Override
                public void onSuccess(final Drawable drawable) {
                    listener.setBitmap(((BitmapDrawable) drawable).getBitmap());
                }
            });
        }
        // HashMap order is unspecified, so header order can vary. okhttp rejects invalid names or
        // values.
        for (final Map.Entry<String, String> entry : hashMap.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            imageRequestBuilder.addHeader(key, value);
        }
        return imageRequestBuilder;
    }

    // A failed photo load reaches the caller as PHOTO_FETCH_FAILED with the load's error as detail.
    private static void reportPhotoError(final DataHolder listener, final ErrorResult result) {
        final com.zoho.accounts.zohoaccounts.IAMErrorCodes error = com.zoho.accounts.zohoaccounts.IAMErrorCodes.PHOTO_FETCH_FAILED;
        // The trace is stored on the enum constant itself, which every user of PHOTO_FETCH_FAILED
        // shares, so it holds the throwable of the latest failure.
        error.setTrace(result.getThrowable());
        listener.report(error);
    }

    /**
     * A colour with relativeLuminance of 0.5 or more gets BLACK, and anything lower gets WHITE;
     * createPair makes the same split.
     */
    public static ZDColor classify(final ZDColor color3) {
        if (ColorParser.relativeLuminance(color3.red, color3.green, color3.blue) >= 0.5) {
            return ZDColor.BLACK;
        }
        return ZDColor.WHITE;
    }

    // Number of ancestors above the folder with the given id; a repeated parent ends the walk.
    public static int chainDepth(final Long n, final List list) {
        if (n == null) {
            // A null id gives -1, which differs from the 0 returned for an id missing from list or
            // for a folder with no parent.
            return -1;
        }
        final Iterable iterable = list;
        // The id lookup map starts with a capacity of at least 16; if two folders share an id, the
        // later one wins.
        final int n2 = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int n3;
        if (n2 < 16) {
            n3 = 16;
        }
        else {
            n3 = n2;
        }
        final LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<Object, Object>(n3);
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            linkedHashMap.put(((FolderMeta)next).getId(), next);
        }
        final FolderMeta folderMeta = (FolderMeta)linkedHashMap.get(n);
        Long parentFolderId;
        if (folderMeta != null) {
            parentFolderId = folderMeta.getParentFolderId();
        }
        else {
            parentFolderId = null;
        }
        final Set<Long> set = new LinkedHashSet<Long>();
        int n4 = 0;
        Long value = parentFolderId;
        // Each distinct parent id adds 1. A repeated id ends the walk, and so does an id not in
        // the map, after it has been counted. For example, with folders 1→2, 2→3 and 3 with no
        // parent, chainDepth(1) counts 2 and 3 and returns 2.
        while (value != null && set.add(value)) {
            ++n4;
            final FolderMeta folderMeta2 = (FolderMeta)linkedHashMap.get(value);
            if (folderMeta2 != null) {
                value = folderMeta2.getParentFolderId();
            }
            else {
                value = null;
            }
        }
        return n4;
    }

    /**
     * Builds a loader that does not respect cache headers. The loader is published as coil's
     * singleton (under its class lock) before the request is enqueued.
     */
    public static void configureLogging(final Context context, final ImageRequest.Builder imageRequestBuilder) {
        final ImageLoader build = new ImageLoader.Builder(context).respectCacheHeaders(false).build();
        Coil.setImageLoader(build);
        // enqueue returns without waiting; the image and any failure arrive later through the
        // request's target and listener.
        build.enqueue(imageRequestBuilder.build());
    }

    // Packs four 15-bit values into one long and sets the sign bit.
    public static long packBits(final int n, final int n2, final int n3, final int n4) {
        // Bits 0 to 14 hold n, bits 15 to 29 hold n2, bits 30 to 44 hold n3 and bits 45 to 59 hold
        // n4. Each value is cut to 15 bits, so 32768 becomes 0 and -1 becomes 32767. The set sign
        // bit makes every packed result negative, so it is never 0.
        return (long) (n2 & 0x7FFF) << 15 | n & 0x7FFF | (long) (n3 & 0x7FFF) << 30 | (long) (n4 & 0x7FFF) << 45
                | 0x8000000000000000L;
    }

    /**
     * When color3 is light (luminance 0.5 or more), the style gets BLACK first and WHITE second;
     * otherwise the order is reversed. A null themeHelper is replaced by a ColorValue wrapping
     * color3, and color4 is passed through as given, even when it is null.
     */
    public static ThemeStyle createPair(final ZDColor color3, final ZDColor color4, final ThemeHelper themeHelper) {
        if (ColorParser.relativeLuminance(color3.red, color3.green, color3.blue) >= 0.5) {
            final ZDColor white = ZDColor.WHITE;
            final ZDColor black = ZDColor.BLACK;
            return new ThemeStyle(black, white, themeHelper == null ? new ColorValue(color3) : themeHelper, color4);
        }
        final ZDColor black2 = ZDColor.BLACK;
        final ZDColor white2 = ZDColor.WHITE;
        return new ThemeStyle(white2, black2, themeHelper == null ? new ColorValue(color3) : themeHelper, color4);
    }

    /**
     * Returns null when parseHexColor gives null for s. Otherwise it builds the style through
     * createPair, using the colour of s at alpha n. Bit 0x2 of n2 forces alpha 1.0, and bit 0x8
     * drops themeHelper so that createPair wraps the colour instead; for example, n2 = 0xA does
     * both. s2 becomes color4 and is null when parseHexColor returns null for it.
     */
    public static ThemeStyle createFromNames(final String s, final double n, final String s2, final ThemeHelper themeHelper, final int n2) {
        final ThemeStyle light = ThemeStyle.LIGHT;
        double a = n;
        if ((n2 & 0x2) != 0x0) {
            a = 1.0;
        }
        ZDColor withAlpha;
        final ZDColor parseHexColor = withAlpha = ColorParser.parseHexColor(s);
        if (parseHexColor != null) {
            withAlpha = ZDColor.withAlpha(parseHexColor, a);
        }
        ThemeHelper createPair = themeHelper;
        if ((n2 & 0x8) != 0x0) {
            createPair = null;
        }
        final ZDColor parseHexColor2 = ColorParser.parseHexColor(s2);
        if (withAlpha != null) {
            return createPair(withAlpha, parseHexColor2, createPair);
        }
        return null;
    }

    @Override
    public void onReset() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Names each install result code for the ProfileInstaller log. Code 9 and any unknown code log
     * an empty message.
     */
    @Override
    public void onResult(final int n, final Object o) {
        String s;
        switch (n) {
            case 1:
                s = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                s = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                s = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                s = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                s = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                s = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with o as the Throwable, so o must be a Throwable
        // or null for them. Every other code is logged at debug level.
        if (n != 6 && n != 7 && n != 8) {
            Log.d("ProfileInstaller", s);
            return;
        }
        Log.e("ProfileInstaller", s, (Throwable)o);
    }

    /**
     * A non-null id must appear in list; otherwise the result is false, including for an empty
     * list. The result is true when chainDepth + 1 is at most 4: a depth of 3 gives 4 and passes,
     * while a depth of 4 fails. A null id skips the search, and chainDepth's -1 makes the result
     * true.
     */
    public boolean isShallow(final Long n, final List list) {
        if (n != null) {
            final Iterable iterable = list;
            if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
                return false;
            }
            final Iterator iterator = iterable.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (((FolderMeta)iterator.next()).getId() != n.longValue());
        }
        return chainDepth(n, list) + 1 <= 4;
    }

    /**
     * Identity mapping; mapOut does the same in the other direction.
     */
    @Override
    public int mapIn(final int n) {
        return n;
    }

    /**
     * Draws one ChevronShape onto the shared canvas with the shared paint from CanvasHolder, and
     * does nothing when either is null or the shape is not visible. The graphic must be a
     * ChevronShape, or the cast fails. The paint is reset and given the shape's stroke settings
     * and shader, and then each kind restyles it. After any kind that breaks out of the switch,
     * every child graphic is attached.
     */
    @Override
    public void onEvent(final Graphic graphic) {
        final Canvas canvas = CanvasHolder.canvas;
        if (canvas != null) {
            final Paint paint = CanvasHolder.paint;
            if (paint == null) {
                return;
            }
            final ChevronShape shape = (ChevronShape)graphic;
            if (!shape.visible) {
                return;
            }
            paint.reset();
            PaintUtils.applyStroke(paint, shape);
            final Paint shaderPaint = ShaderPaintUtils.sharedPaint;
            paint.setShader(ShaderPaintUtils.createShader(graphic));
            switch (shape.kind) {
                // Draws a twelve-point star with vertices every 0.5236 rad (30 degrees) around the
                // centre, at radius n on odd steps and n / 2 on even steps, where n is half the
                // bounds height. For example, a height of 40 puts the first vertex 20 out at 30
                // degrees and the next one 10 out at 60 degrees.
                case STAR: {
                    final Path path = PathHolder.PATH;
                    path.reset();
                    final float n = shape.bounds.height / 2.0f;
                    path.reset();
                    final double radius = n;
                    final float startX = (float)(Math.cos(0.5235987901687622) * radius + shape.getCenterX());
                    final float startY = (float)(Math.sin(0.5235987901687622) * radius + shape.getCenterY());
                    path.moveTo(startX, startY);
                    path.lineTo(startX, startY);
                    // Remaining 11 points alternate between the outer and the inner radius.
                    int i = 2;
                    Path path2;
                    while (true) {
                        final double pointRadius = (i % 2 + 1) * n / 2.0f;
                        final double angle = 0.5235988f * i;
                        final float pointX = (float)(Math.cos(angle) * pointRadius + shape.getCenterX());
                        final float pointY = (float)(Math.sin(angle) * pointRadius + shape.getCenterY());
                        path2 = PathHolder.PATH;
                        path2.lineTo(pointX, pointY);
                        if (i == 12) {
                            break;
                        }
                        i++;
                    }
                    path2.close();
                    final Paint.Style style = paint.getStyle();
                    final int color = paint.getColor();
                    // The fill pass keeps the paint's current colour and takes its alpha from
                    // fillOpacity. The stroke pass then sets the stroke colour and strokeOpacity,
                    // so FILL_AND_STROKE draws both.
                    if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                        paint.setColor(color);
                        paint.setAlpha(PaintUtils.toAlpha(shape.fillOpacity));
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawPath(path2, paint);
                    }
                    if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                        final float height = shape.bounds.height;
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(shape.strokeWidth);
                        paint.setColor(Color.parseColor(shape.stroke.getHex()));
                        paint.setAlpha(PaintUtils.toAlpha(shape.strokeOpacity));
                        canvas.drawPath(path2, paint);
                        break;
                    }
                    break;
                }
                case SQUARE: {
                    final Paint.Style style2 = paint.getStyle();
                    final int color2 = paint.getColor();
                    // Here the fill keeps the paint's current alpha, because no fillOpacity is
                    // applied; the stroke pass matches the star's.
                    if (style2 == Paint.Style.FILL || style2 == Paint.Style.FILL_AND_STROKE) {
                        paint.setColor(color2);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(shape.x, shape.y, shape.getRight(), shape.getBottom(), paint);
                    }
                    if (style2 == Paint.Style.STROKE || style2 == Paint.Style.FILL_AND_STROKE) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(shape.strokeWidth);
                        paint.setColor(Color.parseColor(shape.stroke.getHex()));
                        paint.setAlpha(PaintUtils.toAlpha(shape.strokeOpacity));
                        canvas.drawRect(shape.x, shape.y, shape.getRight(), shape.getBottom(), paint);
                        break;
                    }
                    break;
                }
                // The rotation turns about (x, y), and restore undoes it. A dashed line is drawn
                // as a path along the vertical centre, while a solid one runs along the top edge
                // y. The path effect stays on the shared paint until its next reset.
                case LINE: {
                    canvas.save();
                    paint.setStyle(Paint.Style.STROKE);
                    if (shape.rotation != 0.0f) {
                        canvas.rotate(shape.rotation, shape.x, shape.y);
                    }
                    final ArrayList dashPattern = shape.dashPattern;
                    if (dashPattern != null) {
                        paint.setPathEffect(PathEffectFactory.create(dashPattern));
                        final Path path3 = PathHolder.PATH;
                        path3.reset();
                        path3.moveTo(shape.x, shape.getCenterY());
                        path3.lineTo(shape.getRight(), shape.getCenterY());
                        canvas.drawPath(path3, paint);
                    }
                    else {
                        canvas.drawLine(shape.x, shape.y, shape.getRight(), shape.y, paint);
                    }
                    canvas.restore();
                    break;
                }
                case ARROW: {
                    IamHelper.drawArrow(shape, canvas, paint);
                    break;
                }
                case CIRCLE: {
                    final int color3 = paint.getColor();
                    final Paint.Style style3 = paint.getStyle();
                    // As with the square, the fill keeps the paint's alpha, and both passes use
                    // half the bounds height as the radius.
                    if (style3 == Paint.Style.FILL || style3 == Paint.Style.FILL_AND_STROKE) {
                        paint.setColor(color3);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(shape.getCenterX(), shape.getCenterY(), shape.bounds.height / 2.0f, paint);
                    }
                    if (style3 == Paint.Style.STROKE || style3 == Paint.Style.FILL_AND_STROKE) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(shape.strokeWidth);
                        paint.setColor(Color.parseColor(shape.stroke.getHex()));
                        paint.setAlpha(PaintUtils.toAlpha(shape.strokeOpacity));
                        canvas.drawCircle(shape.getCenterX(), shape.getCenterY(), shape.bounds.height / 2.0f, paint);
                        break;
                    }
                    break;
                }
                case DIAMOND: {
                    // ChartScrollCallback does the drawing itself. A rotation about (x, y) is
                    // undone by restoreToCount in the finally block, even if drawing throws.
                    final ChartScrollCallback chartScrollCallback = new ChartScrollCallback(shape, paint, canvas, 12);
                    if (shape.rotation == 0.0f) {
                        chartScrollCallback.invoke();
                        break;
                    }
                    final float x = shape.x;
                    final float y = shape.y;
                    final int save = canvas.save();
                    canvas.rotate(shape.rotation, x, y);
                    try {
                        chartScrollCallback.invoke();
                    }
                    finally {
                        canvas.restoreToCount(save);
                    }
                    break;
                }
                // Drawing is passed to the shape's own handler; with no handler nothing is drawn,
                // but the children are still attached.
                case CUSTOM: {
                    final ResultHandler custom = shape.custom;
                    if (custom != null) {
                        custom.onEvent(shape);
                        break;
                    }
                    break;
                }
                default: {
                    // An unexpected kind goes to Preconditions.fail; if that returns, the method
                    // exits without attaching children.
                    Preconditions.fail();
                    return;
                }
            }
            // Children are attached only after the parent shape has been drawn.
            final List children = shape.children;
            if (children != null) {
                final Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    ((Graphic)iterator.next()).attach();
                }
            }
        }
    }

    @Override
    public int mapOut(final int n) {
        return n;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 11: {
                return "NO_SOURCE";
            }
            case 12: {
                return "ReusedSlotId";
            }
            default: {
                return super.toString();
            }
        }
    }
}
