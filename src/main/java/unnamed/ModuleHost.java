/*
 * Bundles several unrelated behaviours behind one class, with each constructor fixing an int type
 * and filling three untyped slots (value, extra, holder) whose meaning depends on that type. These
 * behaviours are an app-start component registry, a comments API client that builds discussion
 * URLs and fetches per-view comment counts, save/add-to-dashboard request callbacks for a chart
 * fragment, a snap-offset provider over an anchored drag state, accessors over a Compose draw
 * scope's DrawParams, builders for Tink AES-CMAC parameters and a datatransport TransportContext,
 * a TransportRuntime provider, and an upload-job scheduler. Every method casts the slots to the
 * types it expects without checking, so a method works only on an instance built for its type. A
 * method called on the wrong kind of instance fails with ClassCastException or
 * NullPointerException.
 */
package unnamed;

import com.zoho.zdcore.comment.datamodals.CommentViewMeta;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.Task;
import com.zoho.zadashboards.R;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.Adler32;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.Canvas;

public class ModuleHost implements RequestCallback, androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider, javax.inject.Provider, com.google.android.gms.tasks.OnCompleteListener {

    // Selects which of the behaviours below this instance provides.
    public final int type;

    /**
     * The slots hold different objects per type. Examples are the application Context, the
     * discovered-class set and the result map for type 1, the AppConfig, id and EncryptedApiClient
     * for type 6, and the CanvasDrawScope for type 5. Methods with no dedicated constructor, such
     * as calculateSnapOffset, buildTransportContext, scheduleJob and onComplete, need the slots
     * filled through the generic constructor or by assigning these public fields.
     */
    public Object holder;
    public Object extra;
    public Object value;

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance once
     * another thread has published it.
     */
    public static volatile ModuleHost instance;
    public static final Object LOCK = new Object();

    /**
     * Generic constructor for the types that read value, extra and holder directly. For example,
     * scheduleJob expects value to be a Context, extra the SQLiteEventStore and holder the
     * SchedulerConfig.
     */
    public ModuleHost(Object value, Object extra, Object holder, int type) {
        this.type = type;
        this.value = value;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Leaves all three slots null. Setters such as setKeySize and setBackendName fill them later,
     * and the build methods report whichever is still missing.
     */
    public ModuleHost(int type) {
        this.type = type;
    }

    /**
     * The getClass calls act as null checks: a null function or text throws NullPointerException
     * here, while the lambda is not checked.
     */
    public ModuleHost(Function0 function, String text, androidx.compose.runtime.internal.ComposableLambda lambda) {
        this.type = 22;
        function.getClass();
        text.getClass();
        this.value = function;
        this.extra = text;
        this.holder = lambda;
    }

    /**
     * Keeps the application context, not the passed one, so the shared singleton never holds on to
     * a shorter-lived context. extra collects the discovered component classes, and value caches
     * each class's created result.
     */
    public ModuleHost(Context context) {
        this.type = 1;
        this.holder = context.getApplicationContext();
        this.extra = new HashSet();
        this.value = new HashMap();
    }

    /**
     * The AppConfig supplies the host name for buildDiscussionUrl, and the Long id is passed to
     * every request sent through the EncryptedApiClient built here.
     */
    public ModuleHost(AppConfig appConfig, Long id) {
        this.type = 6;
        appConfig.getClass();
        this.value = appConfig;
        this.extra = id;
        this.holder = new EncryptedApiClient(appConfig, false);
    }

    public ModuleHost(IntRange range, List[] lists, Method method) {
        this.type = 20;
        range.getClass();
        this.value = range;
        this.extra = lists;
        this.holder = method;
    }

    /**
     * Type 5: holder is the draw scope whose DrawParams the density, layout-direction, size and
     * canvas accessors below read and write.
     */
    public ModuleHost(androidx.compose.ui.graphics.drawscope.CanvasDrawScope queue) {
        this.type = 5;
        this.holder = queue;
        this.value = new ObjectWrapper(this, 7);
    }

    /**
     * Type 8: get() calls the three providers to obtain the scheduler, the uploader and the work
     * initializer for the TransportRuntime.
     */
    public ModuleHost(javax.inject.Provider source, javax.inject.Provider binding, javax.inject.Provider target) {
        this.type = 8;
        this.holder = source;
        this.extra = binding;
        this.value = target;
    }

    /**
     * Type 0: the fragment, the chat entry and the action string are read by onSuccess and onError
     * when a chart request finishes.
     */
    public ModuleHost(AskZiaChartActionFragment askZiaChartActionFragment, com.zoho.ask.zia.analytics.model.ChatObject conversationEntry, String action) {
        this.type = 0;
        this.holder = askZiaChartActionFragment;
        this.value = conversationEntry;
        this.extra = action;
    }

    /**
     * A NullRequestDataException (coil) prefers the fallback drawable and then the error drawable. Other
     * failures use the error drawable only. The drawable may end up null.
     */
    public static coil.request.ErrorResult buildErrorResult(coil.request.ImageRequest action, Throwable throwable) {
        // coil's RequestService.errorResult: the request's public fallback/error getters resolve the drawable or its
        // resource id, and the result is coil's ErrorResult.
        Drawable drawable;
        if (throwable instanceof coil.request.NullRequestDataException) {
            drawable = action.getFallback();
            if (drawable == null) {
                drawable = action.getError();
            }
        } else {
            drawable = action.getError();
        }
        return new coil.request.ErrorResult(drawable, action, throwable);
    }

    /**
     * Double-checked locking: only the first call creates the instance, so the context passed on
     * any later call is ignored.
     */
    public static ModuleHost getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ModuleHost(context);
                }
            }
        }
        return instance;
    }

    /**
     * Bit 2 of defaultsMask replaces the meta with an all-empty one, and bit 4 replaces commentId
     * with an empty string. Any other bit is ignored. For example, host h, workspace w, view v,
     * discussion d and comment c give "h/workspace/w/view/v/discussion/d/reply/c" for
     * POST_REPLY_COMMENT.
     */
    public static String buildDiscussionUrl(ModuleHost moduleHost, com.zoho.zdcore.comment.api.CommentsAPI.URL requestType, CommentViewMeta commentViewMeta, String commentId, int defaultsMask) {
        // Without bit 2 the meta must be non-null, because it is dereferenced right below.
        if ((defaultsMask & 2) != 0) {
            commentViewMeta = new CommentViewMeta("", "", "", "", "");
        }
        String resourceId = commentViewMeta.getWorkspaceId();
        if ((defaultsMask & 4) != 0) commentId = "";

        // value must be the AppConfig of a type 6 instance.
        String host = ((AppConfig) moduleHost.value).getHostName(false);

        String discussionBaseUrl = host + "/workspace/" + resourceId + "/view/" + commentViewMeta.getViewId() + "/discussion";
        String discussionId = commentViewMeta.getDiscussionId();

        switch (requestType) {
            case GET_COMMENTS:
                return discussionBaseUrl;
            case GET_COLLABORATORS:
                return discussionBaseUrl + "/collaborator";
            case POST_COMMENT:
                return StringFormatter.concat(discussionBaseUrl, "/", discussionId);
            case POST_REPLY_COMMENT:
                return discussionBaseUrl + "/" + discussionId + "/reply/" + commentId;
            case POST_ATTACHMENT:
                return StringFormatter.concat(discussionBaseUrl, "/", discussionId);
            case DELETE_COMMENT:
                return discussionBaseUrl + "/" + discussionId + "/comment/" + commentId;
            case LIKE_DISLIKE_COMMENT:
                return discussionBaseUrl + "/" + discussionId + "/comment/" + commentId + "/reaction";
            case DOWNLOAD_ATTACHMENT:
                return discussionBaseUrl + "/attachment";
            case UPDATE_LAST_ACCESS:
                return discussionBaseUrl + "/accesstime";
            case COMMENTS_COUNT:
                // The count endpoint ignores the workspace and view path and hangs directly off
                // the host.
                return ReportUtils.concat(host, "/discussion/count");
            default:
                ErrorReporter2.unreachable();
                return null;
        }
    }

    /**
     * Configs other than HARDWARE are always allowed. HARDWARE needs the request's allowHardware
     * flag, and it is still refused when the target is a view that is attached to a window but not
     * hardware-accelerated. A detached view, or a target that is not a view, passes.
     */
    public static boolean isHardwareConfigAllowed(coil.request.ImageRequest action, Bitmap.Config config) {
        // coil's RequestService.isConfigValidForHardware over the request's public getters.
        if (config == Bitmap.Config.HARDWARE) {
            if (action.getAllowHardware()) {
                coil.target.Target imageTarget = action.getTarget();
                if (imageTarget instanceof coil.target.ViewTarget) {
                    View view = ((coil.target.ViewTarget) imageTarget).getView();
                    if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Throws on API level 29 and above, so callers must guard it or only reach it on older
     * devices.
     */
    public static void requireApiBelow29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * The PendingQueue accessors below need an instance built from a queue (Compose's CanvasDrawScope; these
     * are its drawContext's density, layout direction, size and canvas, kept in its DrawParams).
     */
    public void setPrimaryOption(androidx.compose.ui.unit.Density density) {
        ((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams().setDensity(density);
    }

    /**
     * The size is in bytes, and the message reports bits: for example, 24 is rejected as "Invalid
     * key size 192". An accepted size is stored in value for buildKeyParams.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 128-bit and 256-bit AES keys are supported", keySize * 8));
        }
        this.value = keySize;
    }

    public void setSecondaryConfig(LayoutDirection layoutDirection) {
        ((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams().setLayoutDirection(layoutDirection);
    }

    public void setDurationMs(long durationMs) {
        // DrawParams.size is a packed Size; its accessors carry mangled names Java cannot spell: by real name.
        LibraryMembersKt.libraryMember(((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams(), androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams.class, "setSize-uvyYCjk", durationMs);
    }

    /**
     * Always returns zero, whatever the velocity and distance.
     */
    @Override
    public float calculateApproachOffset(float velocity, float distance) {
        return 0.0F;
    }

    /**
     * value must be an AnchoredDraggableState. extra is a function from the distance between two
     * neighbouring anchors to a positional threshold, and holder returns the velocity threshold.
     * The result is the distance from the current offset to the chosen anchor, so it is negative
     * when snapping backwards.
     */
    @Override
    public float calculateSnapOffset(float velocity) {
        androidx.compose.foundation.gestures.AnchoredDraggableState valueSrc = (androidx.compose.foundation.gestures.AnchoredDraggableState) this.value;

        float initialValue = valueSrc.getOffset();
        androidx.compose.foundation.gestures.DraggableAnchors snapInfo = valueSrc.getAnchors();
        Function1 lowerBound = (Function1) this.extra;
        Function0 upperBound = (Function0) this.holder;

        if (Float.isNaN(initialValue)) {
            ErrorReporter2.illegalArgument("The offset provided to computeTarget must not be NaN.");
            return 0.0F;
        }

        // A zero velocity is not a fling, and the nearest anchor in either direction is chosen.
        boolean isFling = Math.abs(velocity) > 0.0F;
        boolean isMovingForward = isFling && (velocity > 0.0F);

        Object target;
        if (!isFling) {
            target = snapInfo.closestAnchor(initialValue);
        } else if (Math.abs(velocity) >= Math.abs(((Number) upperBound.invoke()).floatValue())) {
            target = snapInfo.closestAnchor(initialValue, isMovingForward);
        } else {
            // For a slower fling, target1 is the nearest anchor searched downwards and target2 the
            // nearest searched upwards. The positional threshold is computed from the gap between
            // them.
            Object target1 = snapInfo.closestAnchor(initialValue, false);
            float offsetDiff1 = snapInfo.positionOf(target1);
            Object target2 = snapInfo.closestAnchor(initialValue, true);
            float offsetDiff2 = snapInfo.positionOf(target2);

            float threshold = Math.abs(((Number) lowerBound.invoke(Float.valueOf(Math.abs(offsetDiff1 - offsetDiff2)))).floatValue());

            // The distance is measured from the anchor the drag left. For example, with anchors at
            // 0 and 100, a threshold of 50 and a forward fling at offset 30, 30 < 50 returns to 0
            // and yields -30. At offset 60 it passes to 100 and yields 40.
            float boundToPass = isMovingForward ? offsetDiff1 : offsetDiff2;

            int result = Math.abs(boundToPass - initialValue) >= threshold ? 1 : 0;

            if (result == 1) {
                target = isMovingForward ? target2 : target1;
            } else if (result != 0) {
                ErrorReporter2.unreachable();
                return 0.0F;
            } else {
                target = isMovingForward ? target1 : target2;
            }
        }

        // Re-reads the anchors and returns the target's position minus the starting offset.
        return valueSrc.getAnchors().positionOf(target) - initialValue;
    }

    /**
     * Key size, tag size and variant must all be set. The first missing one is reported and null
     * is returned. (Tink's AesCmacParameters.Builder.build and, below, AesCmacKey.Builder.build: the
     * variant and the parameters are the served library's.)
     */
    public com.google.crypto.tink.mac.AesCmacParameters buildKeyParams() throws java.security.GeneralSecurityException {
        Integer keySize = (Integer) this.value;
        if (keySize == null) {
            ErrorReporter3.illegalState("key size not set");
            return null;
        }
        // extra must already hold the tag size in bytes. No setter for it appears among these
        // methods, so it must be assigned directly.
        Integer tagSize = (Integer) this.extra;
        if (tagSize == null) {
            ErrorReporter3.illegalState("tag size not set");
            return null;
        }
        if (((com.google.crypto.tink.mac.AesCmacParameters.Variant) this.holder) != null) {
            // The library's own builder makes the parameters (its private constructor is what the copy called).
            return com.google.crypto.tink.mac.AesCmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
                    .setVariant((com.google.crypto.tink.mac.AesCmacParameters.Variant) this.holder).build();
        }
        ErrorReporter3.illegalState("variant not set");
        return null;
    }

    /**
     * Every missing required property is named before failing. For example, with both backendName
     * and priority null the message is "Missing required properties: backendName priority". The
     * extras in value are optional and may be null.
     */
    public TransportContext buildTransportContext() {
        String missing = "";
        if (((String) this.extra) == null) {
            missing = missing + " backendName";
        }
        if (((com.google.android.datatransport.Priority) this.holder) == null) {
            missing = missing + " priority";
        }
        if (missing.isEmpty()) {
            return new TransportContext((String) this.extra, (byte[]) this.value, (com.google.android.datatransport.Priority) this.holder);
        }
        ErrorReporter2.illegalState("Missing required properties:".concat(missing));
        return null;
    }

    @Override
    public Object get() {
        // datatransport's TransportRuntime_Factory.get (type 8): the wall-time clock (CanvasTextRenderer's now()) and the
        // uptime clock (ZDBookmarkTreeHelper 13's elapsedRealtime) with the scheduler, uploader and work initializer
        // the three providers give, through the library's public newInstance.
        com.google.android.datatransport.runtime.time.WallTimeClock textRenderer = new com.google.android.datatransport.runtime.time.WallTimeClock();
        com.google.android.datatransport.runtime.time.UptimeClock treeHelper = new com.google.android.datatransport.runtime.time.UptimeClock();
        // Each provider is asked again on every get(), so each call builds a new TransportRuntime
        // from whatever the providers return.
        com.google.android.datatransport.runtime.scheduling.Scheduler executorContext = (com.google.android.datatransport.runtime.scheduling.Scheduler) ((javax.inject.Provider) this.value).get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader queue = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) ((javax.inject.Provider) this.extra).get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer callback = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) ((javax.inject.Provider) this.holder).get();
        return com.google.android.datatransport.runtime.TransportRuntime_Factory.newInstance(textRenderer, treeHelper, executorContext, queue, callback);
    }

    /**
     * Scans the bundle for keys whose value equals the startup marker string, and loads each key
     * as a class name. A class is kept only if it is assignable to OverlayFactory. A null bundle
     * does nothing, and an unloadable class name ends in MapRuntimeException.
     */
    public void discoverStartupInitializers(Bundle bundle) {
        HashSet discovered = (HashSet) this.extra;
        String string = ((Context) this.holder).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet set = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Class.forName(str);
                        if (OverlayFactory.class.isAssignableFrom(cls)) {
                            discovered.add(cls);
                        }
                    }
                }
                // Walks the whole accumulated set, including classes found by earlier calls. Those
                // already created are served from the cache, and one fresh chain set is shared
                // across this pass.
                for (Class cls2 : (HashSet<Class>) discovered) {
                    initializeComponent(cls2, set);
                }
            } catch (ClassNotFoundException e) {
                throw new MapRuntimeException(e);
            }
        }
    }

    /**
     * Memoises one result per class in value. The initializing set is the current dependency
     * chain: meeting a class already in it means a cycle. For example, if A depends on B and B
     * depends on A, the inner call for A throws, and the exception reaches the caller wrapped by
     * B's catch as MapRuntimeException.
     */
    public Object initializeComponent(Class<?> cls, HashSet initializing) {
        HashMap valueMap = (HashMap) this.value;
        // androidx.startup's AppInitializer.doInitialize: androidx.tracing's Trace and the library's Initializer.
        boolean tracing = androidx.tracing.Trace.isEnabled();
        Object result;

        try {
            if (tracing) {
                androidx.tracing.Trace.beginSection(cls.getSimpleName());
            }
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!valueMap.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // Needs an accessible no-arg constructor. Any failure in construction, in a
                    // dependency or in create is wrapped in MapRuntimeException.
                    androidx.startup.Initializer component = (androidx.startup.Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List list = component.dependencies();
                    if (!list.isEmpty()) {
                        for (Class<?> cls2 : (List<Class>) list) {
                            if (!valueMap.containsKey(cls2)) {
                                initializeComponent(cls2, initializing);
                            }
                        }
                    }
                    // Runs only after all dependencies are cached, and the class leaves the chain
                    // only once its result is stored.
                    result = component.create((Context) this.holder);
                    initializing.remove(cls);
                    valueMap.put(cls, result);
                } catch (Throwable e) {
                    throw new MapRuntimeException(e);
                }
            } else {
                result = valueMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Fetches the comment counts for the given view ids from the count endpoint. For example,
     * ["a","b"] is sent as config={"viewIds":["a","b"]}. The callback always receives a list and a
     * status, and the list is empty on any failure.
     */
    public void requestViewsConfig(List<String> list, Function2 function2) {
        com.zoho.zdcore.comment.api.CommentsAPI.URL requestType = com.zoho.zdcore.comment.api.CommentsAPI.URL.COMMENTS_COUNT;
        // Mask 14 sets bits 2 and 4, so the null meta and null comment id are replaced before use.
        String url = buildDiscussionUrl(this, requestType, null, null, 14);
        Map map = new LinkedHashMap<>();

        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            kotlinx.serialization.json.JsonPrimitive primitive = JsonElementUtils.jsonPrimitive(str);
            // Null-checks each element: a null view id throws before any request is sent.
            primitive.getClass();
            arrayList.add(primitive);
        }
        map.put("viewIds", new kotlinx.serialization.json.JsonArray(arrayList));

        Pair[] pairs = new Pair[1];
        String config = new kotlinx.serialization.json.JsonObject(map).toString();

        pairs[0] = new Pair<>("config", config);

        // The single config entry becomes the parameter map passed to sendRequest, next to an
        // empty HashMap.
        LinkedHashMap map1 = MapsKt.linkedMapOf(pairs);

        // The views-config answer (ArgDispatcher case 19's body, as the plain lambda it states): the views' comment counts,
        // or an empty list with the error type.
        kotlin.jvm.functions.Function1 onResponse = response -> {
            SealedPayload payload = (SealedPayload) response;
            kotlinx.serialization.json.JsonObject body = SealedPayloadResultsKt.getJsonObjectOrNull(payload);
            com.zoho.zdcore.zdcommon.libs.ZDErrorType status = payload.getKind();
            List noViews = java.util.Collections.emptyList();
            // Only ZDErrorType.None counts as success. Any other status reaches the callback unchanged, with an empty list.
            if (status == com.zoho.zdcore.zdcommon.libs.ZDErrorType.None) {
                Log.i("CommentsApi", requestType + " API Success");
                try {
                    kotlinx.serialization.json.JsonArray viewsArray = body != null ? (kotlinx.serialization.json.JsonArray) body.get("views") : null;
                    // A null body or a null "views" entry throws here and ends in the catch (an empty list with ResponseError).
                    viewsArray.getClass();
                    function2.invoke(AuthDefaults.json.decodeFromJsonElement(
                            kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(com.zoho.zdcore.comment.datamodals.CommentsCountMeta.Companion.serializer()),
                            viewsArray), status);
                } catch (Exception e) {
                    Log.e("CommentsApi", requestType + " API Failed " + Log.getStackTraceString(e));
                    function2.invoke(noViews, com.zoho.zdcore.zdcommon.libs.ZDErrorType.ResponseError);
                }
            } else {
                function2.invoke(noViews, status);
                Log.e("CommentsApi", requestType + " API Failed");
            }
            return kotlin.Unit.INSTANCE;
        };
        // holder must be the EncryptedApiClient of a type 6 instance. extra supplies the Long id,
        // and the client's own compress-response setting is passed back to it.
        EncryptedApiClient client = (EncryptedApiClient) this.holder;
        client.sendRequest(url, (Long) this.extra, com.zoho.dashboards.common.HTTPMethod.GET, new HashMap(), map1, false, null, false, null, null,
                client.getCompressResponse(), false, false, onResponse);

    }

    /**
     * A null response shows the generic failure toast. Otherwise the body's data.errorCode is
     * read, only "7111" and "8507" get their own toasts, and other codes show nothing. Missing
     * data or unparsable JSON only logs.
     */
    @Override
    public void onError(com.android.volley.VolleyError reply, String response) {
        AskZiaChartActionFragment fragment = (AskZiaChartActionFragment) this.holder;
        if (response != null) {
            try {
                JSONObject data = new JSONObject(response).optJSONObject("data");
                if (data == null) return;
                data.optString("errorMessage");
                String errorCode = data.optString("errorCode");
                if (fragment.getContext() != null && fragment.isAdded()) {
                    // The char maximum serves as the no-match marker. The hash comparison only
                    // narrows the candidates, and equals decides the match.
                    char match = 65535;
                    int hashCode = errorCode.hashCode();
                    if (hashCode != 1687162) {
                        if (hashCode == 1720772 && errorCode.equals("8507")) {
                            match = 1;
                        }
                    } else if (errorCode.equals("7111")) {
                        match = 0;
                    }
                    // Toasts go through the SDK's chart renderer, as the Ask Zia save sheet itself shows them.
                    if (match == 0) {
                        com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_same_chart_Name__error_message), Boolean.FALSE, fragment.getView());
                        return;
                    } else if (match != 1) {
                        return;
                    } else {
                        com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_chart_Name_size_error_message), Boolean.FALSE, fragment.getView());
                        return;
                    }
                }
                return;
            } catch (JSONException e) {
                Log.d(ModuleHost.class.getSimpleName(), "JSON exception while parsing");
                return;
            }
        }
        com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, fragment.getView());
    }

    /**
     * Stores the returned viewId on the chat entry and shows a toast chosen by the action string.
     * It then dismisses the fragment even when the fragment is detached. A JSON parse failure
     * shows the failure toast and does not dismiss.
     */
    @Override
    public void onSuccess(String response) {
        AskZiaChartActionFragment fragment = (AskZiaChartActionFragment) this.holder;
        try {
            JSONObject data = new JSONObject(response).optJSONObject("data");
            ((com.zoho.ask.zia.analytics.model.ChatObject) this.value).setChartViewId(data.optString("viewId"));
            if (fragment.getContext() != null && fragment.isAdded()) {
                // extra must be a non-null action string. Any action other than "add_to_dashboard"
                // gets the saved message.
                if (((String) this.extra).equals("add_to_dashboard")) {
                    com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_reports_added_to_dashboard_successfullt), Boolean.TRUE, null);

                } else {
                    com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_saved_reports_successfully), Boolean.TRUE, null);

                }
            }
            fragment.dismissFragment();
        } catch (JSONException e) {
            com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, fragment.getView());
        }
    }

    /**
     * A null name is reported through CoroutineUtil.nullValue, and extra is left as it was.
     */
    public void setBackendName(String backendName) {
        if (backendName != null) {
            this.extra = backendName;
        } else {
            CoroutineUtil.nullValue("Null backendName");
        }
    }

    public void setTertiaryConfig(Canvas canvas) {
        ((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams().setCanvas(canvas);
    }

    public LayoutDirection getSecondaryConfig() {
        return ((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams().getLayoutDirection();
    }

    public long getDurationMs() {
        return (long) LibraryCallKt.libraryCall(((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams(), androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams.class, "getSize-NH-jbRc");
    }

    public Canvas getTertiaryConfig() {
        return ((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams().getCanvas();
    }

    public androidx.compose.ui.unit.Density getPrimaryOption() {
        return ((androidx.compose.ui.graphics.drawscope.CanvasDrawScope) this.holder).getDrawParams().getDensity();
    }

    /**
     * value must be the Rpc, extra the request id and holder the timeout future.
     */
    @Override
    public void onComplete(Task task) {
        // gms cloud-messaging Rpc's completion step (its package-private zzd): the pending-response map is Rpc's private
        // SimpleArrayMap, read by its real name in the served library.
        com.google.android.gms.cloudmessaging.Rpc valueHolder = (com.google.android.gms.cloudmessaging.Rpc) this.value;
        String requestId = (String) this.extra;
        Future timeoutFuture = (ScheduledFuture) this.holder;
        androidx.collection.SimpleArrayMap pendingRequests = (androidx.collection.SimpleArrayMap) LibraryMembersKt.libraryMember(
                valueHolder, com.google.android.gms.cloudmessaging.Rpc.class, "zze");

        // Locks on the map itself so the removal does not race with other users of the same
        // pending map.
        synchronized (pendingRequests) {
            pendingRequests.remove(requestId);
        }
        // false lets a timeout task that is already running finish rather than interrupting it.
        timeoutFuture.cancel(false);
    }

    /**
     * Schedules one upload job per transport context. The job id is a checksum of the package
     * name, backend name, priority and extras, so the same context always maps to the same id.
     * Unless force is set, a pending job with that id and an attempt number at least as high
     * suppresses scheduling.
     */
    public void scheduleJob(TransportContext transportContext, int attemptNumber, boolean force) {
        int jobId;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig schedulerConfig = (com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig) this.holder;
        ComponentName componentName = new ComponentName((Context) this.value, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) ((Context) this.value).getSystemService("jobscheduler");
        Adler32 adler32 = new Adler32();
        adler32.update(((Context) this.value).getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportContext.backendName.getBytes(Charset.forName("UTF-8")));
        // The priority goes in as its mapped int, written as four big-endian bytes.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(transportContext.priority)).array());
        if (transportContext.extras != null) {
            adler32.update(transportContext.extras);
        }
        boolean shouldSchedule = true;
        // Keeps the low 32 bits of the checksum, so the id can be negative.
        jobId = (int) adler32.getValue();
        if (!force) {
            Iterator<JobInfo> it = jobScheduler.getAllPendingJobs().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                JobInfo next = it.next();
                // A job without the key reads as attempt 0.
                int pendingAttempt = ((BaseBundle) next.getExtras()).getInt("attemptNumber");
                // The loop stops at the first job with this id. For example, with a pending
                // attempt of 2, a request for attempt 1 returns early, while a request for attempt
                // 3 goes on and schedules under the same id.
                if (next.getId() == jobId) {
                    if (pendingAttempt >= attemptNumber) {
                        shouldSchedule = false;
                    }
                    break;
                }
            }
        }
        if (!shouldSchedule) {
            com.google.android.datatransport.runtime.logging.Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
            return;
        }

        // Reads the backend's next allowed request time. When no row exists it uses 0. The cursor
        // is closed even if reading fails.
        // The event store is datatransport's SQLiteEventStore; its package-private getDb() by real name.
        Cursor rawQuery = ((android.database.sqlite.SQLiteDatabase) LibraryCallKt.libraryCall(this.extra, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.class, "getDb")).rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{transportContext.backendName, String.valueOf(PriorityMapping.toInt(transportContext.priority))});
        Long l;
        try {
            if (rawQuery.moveToNext()) {
                l = Long.valueOf(rawQuery.getLong(0));
            } else {
                l = 0L;
            }
        } finally {
            rawQuery.close();
        }
        long longValue = l.longValue();
        JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
        // The delay is derived from the stored next-request time (0 when no row exists) and the
        // attempt number, and is recomputed with the same arguments for the log line.
        builder.setMinimumLatency(schedulerConfig.getScheduleDelay(transportContext.priority, longValue, attemptNumber));
        // datatransport's SchedulerConfig: its public getFlags(priority) is the per-priority config value's flag set.
        Set flags = schedulerConfig.getFlags(transportContext.priority);
        if (flags.contains(com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.NETWORK_UNMETERED)) {
            // JobInfo NETWORK_TYPE_UNMETERED when that flag is set, and NETWORK_TYPE_ANY
            // otherwise.
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (flags.contains(com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // These keys carry the context into the job's extras: attempt, backend name, priority int,
        // and the extras bytes as default-flag Base64 when present.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", transportContext.backendName);
        ((BaseBundle) persistableBundle).putInt("priority", PriorityMapping.toInt(transportContext.priority));
        if (transportContext.extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(transportContext.extras, 0));
        }
        builder.setExtras(persistableBundle);
        Object[] objArr = {transportContext, Integer.valueOf(jobId), Long.valueOf(schedulerConfig.getScheduleDelay(transportContext.priority, longValue, attemptNumber)), l, Integer.valueOf(attemptNumber)};
        String concat = "TRuntime.".concat("JobInfoScheduler");
        // Level 3 is Log.DEBUG, so the message is only formatted when that tag is loggable at
        // debug.
        if (Log.isLoggable(concat, 3)) {
            Log.d(concat, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }
        // The job is handed to JobScheduler under the checksum id computed above.
        jobScheduler.schedule(builder.build());
    }
}
