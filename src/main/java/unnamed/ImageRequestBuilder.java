/*
 * Assembles image load requests from a mutable set of public fields. The copy constructor takes
 * every setting from an existing MenuAction; the other constructor starts with nearly everything
 * unset. build() fills each unset setting from ImageDefaults and derives lifecycle, size resolver
 * and scale from the target's ImageView or the Context before creating a new MenuAction. The three
 * context-bound fields (lifecycle, fallbackSizeResolver, fallbackScale) are cleared both by
 * clearLifecycle and by the copy constructor when the Context differs. build() then derives them
 * again.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import coil.request.CachePolicy;
import coil.size.Scale;
import okhttp3.Headers;

public final class ImageRequestBuilder {
    /**
     * Forwarded unchanged to the request alongside the defaults' own defaultAllowHardware; true in
     * the empty constructor.
     */
    public final boolean allowHardware;
    public final boolean allowRgb565;
    /**
     * Null tells build() to look for a LifecycleOwner itself, falling back to GlobalLifecycle.
     */
    public Lifecycle lifecycle;
    public final MultiHandler parameters;
    public final Context context;
    public Object data;
    public ImageDefaults defaults;
    public Drawable error;
    public Integer errorResId;
    /**
     * Consulted only when sizeResolver is null, and tied to the Context it was copied with.
     */
    public ValueProvider fallbackSizeResolver;
    public Headers.Builder headersBuilder;
    public CachePolicy memoryCachePolicy;
    public CachePolicy diskCachePolicy;
    public CachePolicy networkCachePolicy;
    public Drawable placeholder;
    public Integer placeholderResId;
    public Integer fallbackResId;
    /**
     * Consulted only when scale is null; cleared together with lifecycle.
     */
    public Scale fallbackScale;
    /**
     * Null only from the empty constructor; build() then uses Tags.EMPTY.
     */
    public final LinkedHashMap tags;
    public ImageTarget target;
    public ResultCallback2 listener;
    public KeyWithExtras transition;
    public List transformations;
    public ValueProvider sizeResolver;
    public Scale scale;
    public ResourceFactory resourceFactory;
    public String cacheKey;
    /**
     * Null means build() takes defaults.defaultSize.
     */
    public MatchType size;

    /**
     * Settings such as size resolver, scale, resource factory and the three cache policies are
     * read from request.components, not the request's resolved values. build() stores the raw,
     * possibly null, explicit settings in that bundle. A copied request keeps "unset" as unset and
     * resolves it again against its own defaults.
     */
    public ImageRequestBuilder(MenuAction request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.listener = request.listener;
        this.transition = request.transition;
        this.cacheKey = request.cacheKey;
        ComponentBundle sizes = request.components;
        this.size = sizes.accessScope;
        this.transformations = request.transformations;
        this.resourceFactory = sizes.sourceRef;
        // A fresh OkHttp Headers.Builder, so header edits here never alter the source request's
        // immutable Headers.
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapsKt.Q0(request.tags.map);
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = request.allowRgb565;
        this.memoryCachePolicy = sizes.leadingPart;
        this.diskCachePolicy = sizes.trailingPart;
        this.networkCachePolicy = sizes.auxPart;
        Parameters requestParameters = request.parameters;
        this.parameters = new MultiHandler(requestParameters);
        this.placeholderResId = request.placeholderResId;
        this.errorResId = request.errorResId;
        this.placeholder = request.placeholder;
        this.fallbackResId = request.fallbackResId;
        this.error = request.error;
        this.sizeResolver = sizes.primaryItem;
        this.scale = sizes.itemKind;
        // Lifecycle and fallback resolvers only carry over when the context is unchanged
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackSizeResolver = request.fallbackSizeResolver;
            this.fallbackScale = request.fallbackScale;
            return;
        }
        // The check is reference equality, so even an equal but distinct Context object drops
        // these three fields.
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    /**
     * Each nullable setting resolves in order: the explicit field, then any fallback field, then a
     * derived or default value. The ComponentBundle passed last records only the explicit fields.
     */
    public final MenuAction build() {
        ImageView.ScaleType scaleType;
        View view;
        ImageTarget imageTarget = this.target;
        Object resolvedData = this.data;
        if (resolvedData == null) {
            // Null data is swapped for UtilityHub.modeSeven, so the built request never holds null
            // data.
            resolvedData = UtilityHub.modeSeven;
        }
        ResultCallback2 resultCallback2 = this.listener;
        KeyWithExtras transitionManager = this.transition;
        String key = this.cacheKey;
        ImageDefaults defaults = this.defaults;
        Bitmap.Config config = defaults.config;
        MatchType sizeResolver = this.size;
        if (sizeResolver == null) {
            sizeResolver = defaults.defaultSize;
        }
        List transformations = this.transformations;
        ResourceFactory factory = this.resourceFactory;
        if (factory == null) {
            factory = defaults.defaultResourceFactory;
        }
        Headers.Builder builder = this.headersBuilder;
        // headersBuilder is null only from the empty constructor, which yields EMPTY_HEADERS.
        Headers headers = builder != null ? builder.build() : null;
        if (headers == null) {
            headers = BitmapConfigs.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] validConfigs = BitmapConfigs.VALID_CONFIGS;
        }
        LinkedHashMap linkedHashMap = this.tags;
        Tags tags = linkedHashMap != null ? new Tags(ChartUiHelpers.toMap(linkedHashMap)) : null;
        if (tags == null) {
            tags = Tags.EMPTY;
        }
        Tags tags2 = tags;
        ImageDefaults defaults2 = this.defaults;
        boolean defaultAllowHardware = defaults2.defaultAllowHardware;
        boolean rgb565 = this.allowRgb565;
        CachePolicy memoryCachePolicy = this.memoryCachePolicy;
        if (memoryCachePolicy == null) {
            memoryCachePolicy = this.defaults.defaultMemoryCachePolicy;
        }
        CachePolicy diskCachePolicy = this.diskCachePolicy;
        if (diskCachePolicy == null) {
            diskCachePolicy = this.defaults.defaultDiskCachePolicy;
        }
        CachePolicy networkCachePolicy = this.networkCachePolicy;
        if (networkCachePolicy == null) {
            networkCachePolicy = this.defaults.defaultNetworkCachePolicy;
        }
        ImageDefaults defaults3 = this.defaults;
        Scheduler scheduler = defaults3.interceptorDispatcher;
        Scheduler scheduler2 = defaults3.fetcherDispatcher;
        Scheduler scheduler3 = defaults3.decoderDispatcher;
        Scheduler scheduler4 = defaults3.transformationDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            ImageTarget imageTarget2 = this.target;
            Context context = this.context;
            // The target ImageView's Context is preferred over the builder's, so the lifecycle
            // follows the view's host.
            if (imageTarget2 instanceof AnimatedImageTarget) {
                context = ((AnimatedImageTarget) imageTarget2).getImageView().getContext();
            }
            // Unwrap context wrappers until a lifecycle owner is found
            while (true) {
                if (context instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context).getLifecycle();
                    break;
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    lifecycle = null;
                    break;
                }
            }
            // Reached when the wrapper chain ends without a LifecycleOwner, e.g. an application
            // Context.
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        Lifecycle lifecycle2 = lifecycle;
        ValueProvider sizeResolver2 = this.sizeResolver;
        // Resolution order is sizeResolver, then fallbackSizeResolver, then a resolver derived
        // from the target.
        if (sizeResolver2 == null && (sizeResolver2 = this.fallbackSizeResolver) == null) {
            ImageTarget imageTarget3 = this.target;
            if (imageTarget3 instanceof AnimatedImageTarget) {
                ImageView imageView = ((AnimatedImageTarget) imageTarget3).getImageView();
                // An ImageView with CENTER or MATRIX gets FixedSizeResolver(Size2.ZERO). Any other
                // scale type, or a null view, gets ImageViewSizeResolver; for example, FIT_CENTER
                // measures the view.
                if (imageView == null || ((scaleType = imageView.getScaleType()) != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX)) {
                    sizeResolver2 = new ImageViewSizeResolver(imageView);
                } else {
                    Size2 size2 = Size2.ZERO;
                    sizeResolver2 = new FixedSizeResolver(size2);
                }
            } else {
                // Targets without an ImageView get MaxScreenSizeProvider, built from the builder's
                // Context.
                sizeResolver2 = new MaxScreenSizeProvider(this.context);
            }
        }
        ValueProvider resolvedSizeResolver = sizeResolver2;
        Scale scale = this.scale;
        if (scale == null && (scale = this.fallbackScale) == null) {
            ValueProvider sizeResolver3 = this.sizeResolver;
            // The view is taken from the explicit sizeResolver field, not the resolver resolved
            // above, with the target's ImageView as fallback.
            ImageViewSizeResolver imageViewSizeResolver = (ImageViewSizeResolver) (!(sizeResolver3 instanceof ImageViewSizeResolver) ? null : sizeResolver3);
            if (imageViewSizeResolver == null || (view = imageViewSizeResolver.view) == null) {
                ImageTarget imageTarget4 = this.target;
                ImageTarget imageTarget5 = (ImageTarget) (!(imageTarget4 instanceof AnimatedImageTarget) ? null : imageTarget4);
                view = imageTarget5 != null ? ((AnimatedImageTarget) imageTarget5).getImageView() : null;
            }
            if (view instanceof ImageView) {
                ImageView imageView2 = (ImageView) view;
                Bitmap.Config[] validConfigs2 = BitmapConfigs.VALID_CONFIGS;
                ImageView.ScaleType scaleType2 = imageView2.getScaleType();
                // A null scale type maps to -1. Cases 1 to 4 from ScaleTypeMap yield FIT, and
                // every other case, including -1, yields FILL.
                int scaleCase = scaleType2 == null ? -1 : ScaleTypeMap.$SwitchMap$unnamed$xq1[scaleType2.ordinal()];
                scale = (scaleCase != 1 && scaleCase != 2 && scaleCase != 3 && scaleCase != 4) ? Scale.FILL : Scale.FIT;
            } else {
                // No ImageView to inspect means FIT.
                scale = Scale.FIT;
            }
        }
        Scale scale2 = scale;
        MultiHandler handler = this.parameters;
        // parameters is null only from the empty constructor, giving Parameters.EMPTY.
        Parameters parameters = handler != null ? new Parameters(ChartUiHelpers.toMap((LinkedHashMap) handler.delegate)) : null;
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // Every argument except the bundle carries a resolved value. The bundle carries the raw
        // fields in the order the copy constructor reads them back, so the two must change
        // together.
        return new MenuAction(this.context, resolvedData, imageTarget, resultCallback2, transitionManager, key, config, sizeResolver, transformations, factory, headers, tags2, this.allowHardware, defaultAllowHardware, false, rgb565, memoryCachePolicy, diskCachePolicy, networkCachePolicy, scheduler, scheduler2, scheduler3, scheduler4, lifecycle2, resolvedSizeResolver, scale2, parameters, this.placeholderResId, this.errorResId, this.placeholder, this.fallbackResId, this.error, new ComponentBundle(this.sizeResolver, this.scale, this.resourceFactory, this.size, this.memoryCachePolicy, this.diskCachePolicy, this.networkCachePolicy), this.defaults);
    }

    /**
     * Call before build() after changing the target or Context, so that lifecycle and fallback
     * size and scale are derived again.
     */
    public final void clearLifecycle() {
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    /**
     * Starts with everything unset except defaults (ImageDefaultsHolder.DEFAULT), an empty
     * transformations list, and allowHardware and allowRgb565 both true; build() supplies the
     * rest.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = ImageDefaultsHolder.DEFAULT;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.transition = null;
        this.cacheKey = null;
        this.size = null;
        this.transformations = EmptyList.l;
        this.resourceFactory = null;
        this.headersBuilder = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.networkCachePolicy = null;
        this.parameters = null;
        this.placeholderResId = null;
        this.errorResId = null;
        this.placeholder = null;
        this.fallbackResId = null;
        this.error = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }
}
