/*
 * Loads drawables by resource ID, builds a few composite ones, and tints them from theme
 * attributes, keeping caches keyed by Context. getDrawable and getDrawableInternal run a one-time
 * vector-drawable check, look in the per-context ConstantState cache through getCachedDrawable,
 * fall back to ContextCompat, and pass the result to tintDrawable. tintDrawable first asks
 * getTintList, which reads the per-context tint-list cache and fills it from the delegate on a
 * miss; otherwise it applies layer or color-filter tinting chosen by the delegate. Color filters
 * are shared through a small static cache, and while delegate is null only plain loading and
 * already cached tint lists take effect.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.zoho.zadashboards.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;
import androidx.core.content.ContextCompat;
import androidx.collection.LruCache;

public final class DrawableManager {
    /**
     * Lazily assigned by getInstance; nothing in this class resets it.
     */
    public static DrawableManager INSTANCE;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static final BoundedCounter COLOR_FILTER_CACHE = new BoundedCounter(6);
    /**
     * Maps each Context to a PointerInputNodeVector of weak ConstantState references keyed by the
     * packed asset cookie and data value; as a WeakHashMap, an entry can go once its Context is no
     * longer strongly held elsewhere.
     */
    public final WeakHashMap drawableCaches = new WeakHashMap<>(0);
    /**
     * Optional helper; while null, no composite drawables are built and only the tint-list path of
     * tintDrawable can apply, using lists already cached.
     */
    public ThemeTintFirebaseHelper delegate;
    /**
     * Per-Context IntKeyedArray of ColorStateLists keyed by resource ID, created on the first
     * cacheTintList call.
     */
    public WeakHashMap tintLists;
    /**
     * Scratch TypedValue reused by every getCachedDrawable call instead of allocating one per
     * lookup.
     */
    public TypedValue typedValue;
    /**
     * Set once the vector check in getDrawableInternal passes; set back to false when it fails.
     */
    public boolean vectorCheckDone;

    /**
     * Synchronized so that concurrent first calls create and publish a single instance.
     */
    public static synchronized DrawableManager getInstance() {
        if (INSTANCE == null) {
            DrawableManager instance = new DrawableManager();
            INSTANCE = instance;
        }
        return INSTANCE;
    }

    /**
     * Returns a new Drawable from a cached ConstantState for this Context and resource, or builds
     * one of four composite drawables when delegate is set and caches its state; any other
     * uncached ID gives null so the caller loads it normally.
     */
    public final Drawable getCachedDrawable(Context context, int i) {
        Drawable drawable;
        Drawable drawableCreateRatingDrawable;
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        TypedValue value = this.typedValue;
        context.getResources().getValue(i, value, true);
        // Packs the asset cookie into the high 32 bits and the data into the low bits; for example
        // cookie 2 and data 5 give 0x0000000200000005.
        long cacheKey = ((long) value.assetCookie << 32) | value.data;
        synchronized (this) {
            PointerInputNodeVector pointerInputNodeVector = (PointerInputNodeVector) this.drawableCaches.get(context);
            drawable = null;
            if (pointerInputNodeVector != null) {
                WeakReference weakReference = (WeakReference) pointerInputNodeVector.get(cacheKey);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        // newDrawable builds a fresh Drawable on this Context's Resources that
                        // shares the cached constant state.
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        // The referent was collected, so the stale entry is dropped and the
                        // drawable is rebuilt below.
                        pointerInputNodeVector.remove(cacheKey);
                    }
                }
            }
        }
        if (drawable != null) {
            return drawable;
        }
        ThemeTintFirebaseHelper themeTintFirebaseHelper = this.delegate;
        if (themeTintFirebaseHelper != null) {
            // The action-bar top background is a LayerDrawable of two layers, each fetched through
            // getDrawable and so each going through the same caching and tinting.
            if (i == R.drawable.abc_cab_background_top_material) {
                drawableCreateRatingDrawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                // The three rating-bar variants differ only in the star-size dimension passed to
                // createRatingDrawable.
                drawableCreateRatingDrawable = ThemeTintFirebaseHelper.createRatingDrawable(this, context, R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                drawableCreateRatingDrawable = ThemeTintFirebaseHelper.createRatingDrawable(this, context, R.dimen.abc_star_medium);
            } else {
                drawableCreateRatingDrawable = i == R.drawable.abc_ratingbar_small_material ? ThemeTintFirebaseHelper.createRatingDrawable(this, context, R.dimen.abc_star_small) : null;
            }
        } else {
            drawableCreateRatingDrawable = null;
        }
        if (drawableCreateRatingDrawable != null) {
            // Copies the changing-configuration mask from the resolved resource so the drawable
            // reports the same configuration sensitivity.
            drawableCreateRatingDrawable.setChangingConfigurations(value.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState2 = drawableCreateRatingDrawable.getConstantState();
                // A drawable without a ConstantState cannot be re-created from the cache, so it is
                // returned uncached and built again on every call.
                if (constantState2 != null) {
                    PointerInputNodeVector pointerInputNodeVector2 = (PointerInputNodeVector) this.drawableCaches.get(context);
                    if (pointerInputNodeVector2 == null) {
                        pointerInputNodeVector2 = new PointerInputNodeVector(null);
                        this.drawableCaches.put(context, pointerInputNodeVector2);
                    }
                    pointerInputNodeVector2.put(new WeakReference<>(constantState2), cacheKey);
                }
            }
        }
        return drawableCreateRatingDrawable;
    }

    /**
     * Stores a tint list for a Context and resource ID. An ID not above the last key goes through
     * IntKeyedArray.put; a larger ID is appended at the end, which keeps the keys ascending
     * without a search.
     */
    public final void cacheTintList(Context context, int i, ColorStateList colorStateList) {
        if (this.tintLists == null) {
            this.tintLists = new WeakHashMap<>();
        }
        IntKeyedArray keyedArray = (IntKeyedArray) this.tintLists.get(context);
        if (keyedArray == null) {
            keyedArray = new IntKeyedArray(0);
            this.tintLists.put(context, keyedArray);
        }
        int length = keyedArray.size;
        if (length != 0 && i <= keyedArray.keys[length - 1]) {
            keyedArray.put(i, colorStateList);
        } else {
            // When the arrays are full and flagged with mGarbage, ColorMatrices.garbageCollect
            // runs first; size is re-read afterwards because that call can change it.
            if (keyedArray.mGarbage && length >= keyedArray.keys.length) {
                ColorMatrices.garbageCollect(keyedArray);
            }
            int count = keyedArray.size;
            if (count >= keyedArray.keys.length) {
                // grow to the next ideal capacity
                int i2 = (count + 1) * 4;
                int i3 = 4;
                while (true) {
                    if (i3 >= 32) {
                        break;
                    }
                    // Picks the smallest 2^n - 12 (n from 4) that is at least (count + 1) * 4,
                    // then divides by 4: count 0 gives capacity 1, count 4 gives 5, and count 5
                    // gives (64 - 12) / 4 = 13.
                    if (i2 <= (1 << i3) - 12) {
                        i2 = (1 << i3) - 12;
                        break;
                    }
                    i3++;
                }
                int i4 = i2 / 4;
                // Arrays.copyOf keeps the existing entries and pads the new slots with 0 keys and
                // null values.
                keyedArray.keys = Arrays.copyOf(keyedArray.keys, i4);
                keyedArray.values = Arrays.copyOf(keyedArray.values, i4);
            }
            keyedArray.keys[count] = i;
            keyedArray.values[count] = colorStateList;
            keyedArray.size = count + 1;
        }
    }

    /**
     * Returns a shared PorterDuffColorFilter for a color and mode from COLOR_FILTER_CACHE,
     * creating and storing one on a miss. The key is (color + 31) * 31 + mode.hashCode(), so color
     * 1 gives 992 plus the mode's hash.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        LruCache boundedCache = COLOR_FILTER_CACHE;
        int iHashCode = ((i + 31) * 31) + mode.hashCode();
        porterDuffColorFilter = (PorterDuffColorFilter) boundedCache.get(iHashCode);
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(i, mode);
            boundedCache.put(iHashCode, porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    /**
     * Loads without the null-if-untinted rule: tintDrawable gets false, so any drawable that loads
     * is returned.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawableInternal(context, i, false);
    }

    public final synchronized Drawable getDrawableInternal(Context context, int i, boolean checkActiveStateColorList) {
        Drawable tintDrawable;
        // The flag is set before loading the test drawable so the nested getDrawable call skips
        // this block instead of recursing.
        if (!this.vectorCheckDone) {
            this.vectorCheckDone = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            // Passes only if the test resource loads as a CompatVectorDrawable or as the platform
            // VectorDrawable class, compared by class name.
            if (drawable == null || (!(drawable instanceof CompatVectorDrawable) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                // Clearing the flag makes every later call repeat the check and throw again.
                this.vectorCheckDone = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable cachedDrawable = getCachedDrawable(context, i);
        if (cachedDrawable == null) {
            // Cache miss: the resource is loaded normally; only the composite drawables built in
            // getCachedDrawable ever enter the cache.
            cachedDrawable = ContextCompat.getDrawable(context, i);
        }
        if (cachedDrawable != null) {
            tintDrawable = tintDrawable(context, i, checkActiveStateColorList, cachedDrawable);
        } else {
            tintDrawable = null;
        }
        if (tintDrawable != null) {
            // DrawableStates.resetState runs on every non-null result before it is returned.
            DrawableStates.resetState(tintDrawable);
        }
        return tintDrawable;
    }

    /**
     * Looks in the per-Context cache first, then asks the delegate; only non-null results are
     * cached, so a null from the delegate is asked for again on the next call.
     */
    public final synchronized ColorStateList getTintList(Context context, int i) {
        ColorStateList colorStateList;
        WeakHashMap weakHashMap = this.tintLists;
        if (weakHashMap != null) {
            IntKeyedArray keyedArray = (IntKeyedArray) weakHashMap.get(context);
            if (keyedArray != null) {
                colorStateList = (ColorStateList) keyedArray.get(i);
            } else {
                colorStateList = null;
            }
        } else {
            colorStateList = null;
        }
        if (colorStateList == null) {
            ThemeTintFirebaseHelper themeTintFirebaseHelper = this.delegate;
            if (themeTintFirebaseHelper != null) {
                colorStateList = themeTintFirebaseHelper.getTintList(context, i);
            } else {
                colorStateList = null;
            }
            if (colorStateList != null) {
                cacheTintList(context, i, colorStateList);
            }
        }
        return colorStateList;
    }

    /**
     * Tints in order of precedence: a tint list wins; otherwise seek-bar and rating-bar layers get
     * per-layer filters; otherwise membership in the delegate's ID arrays picks a theme attribute
     * and mode for one color filter. With checkActiveStateColorList true, null is returned when
     * none of these applied.
     */
    public final Drawable tintDrawable(Context context, int i, boolean checkActiveStateColorList, Drawable drawable) {
        PorterDuff.Mode tintMode;
        ColorStateList tintList = getTintList(context, i);
        if (tintList != null) {
            // mutate gives this drawable its own state so the tint does not spread to other
            // drawables sharing the same constant state.
            Drawable drawableMutate = drawable.mutate();
            drawableMutate.setTintList(tintList);
            // Only the switch thumb overrides the tint mode, to MULTIPLY; other drawables keep
            // their existing mode.
            if (this.delegate != null && i == R.drawable.abc_switch_thumb_material) {
                tintMode = PorterDuff.Mode.MULTIPLY;
            } else {
                tintMode = null;
            }
            if (tintMode != null) {
                drawableMutate.setTintMode(tintMode);
            }
            return drawableMutate;
        }
        ThemeTintFirebaseHelper themeTintFirebaseHelper = this.delegate;
        int i2 = R.attr.colorControlNormal;
        if (themeTintFirebaseHelper != null) {
            if (i == R.drawable.abc_seekbar_track_material) {
                // The cast requires this resource to be a LayerDrawable. Background and secondary
                // progress take colorControlNormal and progress takes colorControlActivated.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable drawableFindDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int themeColor = ThemeColors.getThemeColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode = DrawableTintManager.DEFAULT_MODE;
                ThemeTintFirebaseHelper.applyColorFilter(drawableFindDrawableByLayerId, themeColor, mode);
                Drawable drawableFindDrawableByLayerId2 = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
                int themeColor2 = ThemeColors.getThemeColor(context, R.attr.colorControlNormal);
                ThemeTintFirebaseHelper.applyColorFilter(drawableFindDrawableByLayerId2, themeColor2, mode);
                ThemeTintFirebaseHelper.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeColor(context, R.attr.colorControlActivated), mode);
                return drawable;
            }
            if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) {
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                Drawable drawableFindDrawableByLayerId3 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                // Rating bars use the disabled variant of colorControlNormal for the empty
                // background and colorControlActivated for both progress layers.
                int disabledThemeColor = ThemeColors.getDisabledThemeColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode2 = DrawableTintManager.DEFAULT_MODE;
                ThemeTintFirebaseHelper.applyColorFilter(drawableFindDrawableByLayerId3, disabledThemeColor, mode2);
                ThemeTintFirebaseHelper.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeColor(context, R.attr.colorControlActivated), mode2);
                ThemeTintFirebaseHelper.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeColor(context, R.attr.colorControlActivated), mode2);
                return drawable;
            }
        }
        ThemeTintFirebaseHelper themeTintFirebaseHelper2 = this.delegate;
        boolean tinted = false;
        if (themeTintFirebaseHelper2 != null) {
            PorterDuff.Mode mode3 = DrawableTintManager.DEFAULT_MODE;
            boolean shouldTint;
            int alpha;
            // Membership decides attribute and mode: options keeps colorControlNormal, client
            // switches to colorControlActivated, scope uses colorBackground with MULTIPLY, the
            // list divider uses colorForeground at alpha 41 of 255, the dialog background uses
            // colorBackground, and anything else is left untinted. An alpha of -1 leaves the alpha
            // unchanged.
            if (!ThemeTintFirebaseHelper.containsId((int[]) themeTintFirebaseHelper2.options, i)) {
                if (ThemeTintFirebaseHelper.containsId((int[]) themeTintFirebaseHelper2.client, i)) {
                    i2 = R.attr.colorControlActivated;
                    shouldTint = true;
                    alpha = -1;
                } else {
                    boolean multiply = ThemeTintFirebaseHelper.containsId((int[]) themeTintFirebaseHelper2.scope, i);
                    i2 = android.R.attr.colorBackground;
                    if (multiply) {
                        mode3 = PorterDuff.Mode.MULTIPLY;
                        shouldTint = true;
                        alpha = -1;
                    } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
                        alpha = Math.round(40.8f);
                        i2 = android.R.attr.colorForeground;
                        shouldTint = true;
                    } else {
                        if (i != R.drawable.abc_dialog_material_background) {
                            shouldTint = false;
                            i2 = 0;
                        } else {
                            shouldTint = true;
                        }
                        alpha = -1;
                    }
                }
            } else {
                shouldTint = true;
                alpha = -1;
            }
            if (shouldTint) {
                Drawable drawableMutate2 = drawable.mutate();
                int themeColor3 = ThemeColors.getThemeColor(context, i2);
                PorterDuffColorFilter colorFilter;
                synchronized (DrawableTintManager.class) {
                    colorFilter = getPorterDuffColorFilter(themeColor3, mode3);
                }
                // The filter comes from the shared cache, so the same instance can be set on many
                // drawables.
                drawableMutate2.setColorFilter(colorFilter);
                if (alpha != -1) {
                    drawableMutate2.setAlpha(alpha);
                }
                tinted = true;
            }
        }
        // Lets a caller ask for a drawable only if some tint applied; getDrawable always passes
        // false.
        if (!tinted && checkActiveStateColorList) {
            return null;
        }
        return drawable;
    }
}
