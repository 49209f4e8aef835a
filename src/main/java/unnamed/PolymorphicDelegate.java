/*
 * Wraps a single delegate object whose runtime type, chosen by the constructor used, decides which
 * group of methods works. These groups are RecyclerView edge measurements over a layout manager,
 * Compose continuation queues, Room migration bookkeeping, Glide asset and MediaStore lookups,
 * emoji2 metadata loading, JSON and dashboard callbacks for dialog fragments, bar drawing onto a
 * shared Path, and stream skipping. No state is shared between groups beyond the one delegate
 * field. Each method casts the delegate before use, so a method from another group fails at its
 * cast.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zadashboards.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.ranges.IntProgression;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import android.graphics.drawable.shapes.RectShape;
import androidx.core.content.ContextCompat;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;

/**
 * One object serves many roles. The runtime type of delegate depends on which constructor ran, and
 * each interface method casts delegate to the type it needs. Calling a method meant for another
 * role therefore fails with ClassCastException.
 */
// Two roles are Glide's package-private interfaces, which nothing outside Glide calls, so they are not named here: the
// MediaStore thumbnail query (ThumbFetcher's ImageThumbnailQuery: queryThumbnail) and the image-header stream reader
// (DefaultImageHeaderParser's StreamReader: readUnsignedShort / readUnsignedByte / skip; the first two are in PolymorphicDelegateRoles).
public final class PolymorphicDelegate implements RequestCallback,
        com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory, ResultHandler, ListConsumer, io.ktor.http.ContentTypeMatcher, DigestWritable, Closeable2,
        com.bumptech.glide.load.model.ModelLoaderFactory, androidx.emoji2.text.EmojiCompat.MetadataRepoLoader, ViewBoundsCallback {

    public static final Object LOCK = new Object();

    /**
     * The only column requested by queryThumbnail.
     */
    public static final String[] PROJECTION = {"_data"};

    /**
     * Public and mutable; whatever is stored here must match the type the next called method casts
     * it to.
     */
    public Object delegate;

    public PolymorphicDelegate(Object obj) {
        this.delegate = obj;
    }

    /**
     * The mode picks the container. Mode 13 gives a ConcurrentHashMap sized 16. Mode 29 gives the
     * LinkedHashMap that addMigration expects. Any unlisted mode gives an empty 16-slot
     * MutableVector for resumeAll and cancelAllRequests.
     */
    public PolymorphicDelegate(int mode) {
        switch (mode) {
            case 11:
                this.delegate = new HashMap<>();
                return;
            case 13:
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            case 29:
                this.delegate = new LinkedHashMap<>();
                return;
            default:
                this.delegate = new androidx.compose.runtime.collection.MutableVector(new ContinuationRequest[16], 0);
                return;
        }
    }

    /**
     * The loader receives this object as its fetcher factory, so its fetches are created by
     * buildFetcher below.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        // Glide's AssetUriLoader over the asset manager, with this as its fetcher factory.
        return new com.bumptech.glide.load.model.AssetUriLoader((AssetManager) this.delegate, this);
    }

    public void resumeAll() {
        androidx.compose.runtime.collection.MutableVector nodeVector = (androidx.compose.runtime.collection.MutableVector) this.delegate;
        // until(0, size) covers 0..size-1. With size 3 the loop resumes indices 0, 1 and 2. With
        // size 0 the last index is -1 and the loop body never runs.
        IntProgression progression = kotlin.ranges.RangesKt.until(0, nodeVector.getSize());
        int index = progression.getFirst();
        int last = progression.getLast();
        if (index <= last) {
            while (true) {
                ((ContinuationRequest) nodeVector.content[index]).continuation.resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        // Clearing happens only after every continuation has been resumed with Unit, so each
        // queued waiter is resumed exactly once and none is carried into the next batch.
        nodeVector.clear();
    }

    @Override
    public int getChildStart(View view) {
        // Subtracting the left margin places the start at the margin's outer edge: a decorated
        // left of 40 with an 8 px margin gives 32.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public void accept(List dashboards) {
        // The dashboard list arrives at the Ask Zia save sheet (its dashboard row's click below opens the dashboard
        // picker); the selected dashboard's name shows in its dashboard row.
        AskZiaChartActionFragment dialog = (AskZiaChartActionFragment) this.delegate;
        // An empty or null list is treated like a failure: a toast is shown if the fragment still
        // has an activity, and the dialog is dismissed.
        if (dashboards != null && !dashboards.isEmpty()) {
            dialog.dashboardList = dashboards;
            if (dashboards.size() > 0) {
                // The first dashboard becomes the selection by default, and its name fills the
                // row.
                com.zoho.ask.zia.analytics.model.DashBoard item = dialog.selectedDashboard = (com.zoho.ask.zia.analytics.model.DashBoard) dialog.dashboardList.get(0);
                dialog.dashboardNameView.setText(item.getName());
                // ClickHandler2 case 8 as the plain listener (dispatcher rule): the dashboard list opens with the
                // current dashboard preselected.
                dialog.dashboardSelectionLayout.setOnClickListener(v -> {
                    // The id is read at click time, so a selection changed after this point is the
                    // one preselected in the picker.
                    String delegateDashboardId = dialog.selectedDashboard.getId();
                    ListSelectionDialog delegateDialog = new ListSelectionDialog();
                    android.os.Bundle delegateArgs = new android.os.Bundle();
                    delegateArgs.putString("selectedobjid", delegateDashboardId);
                    delegateDialog.setArguments(delegateArgs);
                    delegateDialog.show(dialog.getChildFragmentManager(), "dashboard");
                });
            }
            return;
        }
        if (dialog.getActivity() != null) {
            com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(dialog.getActivity().getString(R.string.askzia_no_dashbord_error_msg), Boolean.FALSE, null);
        }
        dialog.dismiss();
    }

    @Override
    public void close() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public int getParentStart() {
        // The parent's start is its left padding, the counterpart of getParentEnd's right padding.
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingLeft();
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        // A width of 1080 with right padding 16 gives an end of 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public Cursor queryThumbnail(Uri uri) {
        // The image id is the URI's last segment, so a URI ending in /42 queries with selection
        // argument "42". The query result may be null, as ContentResolver allows.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate)
                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public void onSuccess(String response) {
        SuggestionDialog suggestionDialog = (SuggestionDialog) this.delegate;
        try {
            // On a parse failure the old suggestionData stays in place and nothing is shown,
            // because the catch only logs.
            suggestionDialog.suggestionData = SuggestionDialog.parseSuggestions(suggestionDialog, new JSONObject(response));
            // Items are shown only while the fragment is added, since a response can arrive after
            // it has been removed.
            if (suggestionDialog.isAdded()) {
                suggestionDialog.showItems((ArrayList) suggestionDialog.suggestionData.getSuggestionList());
            }
            return;
        } catch (JSONException e) {
            Log.d(PolymorphicDelegate.class.getSimpleName(), "JSON exception while parsing a Json - get suggestion");
            return;
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    @Override
    public boolean contains(io.ktor.http.ContentType candidate) {
        // Ktor's content-type matcher for a non-JSON media type (FeatureRegistrar's converter): the delegate is the
        // pattern, and the candidate decides whether it matches it.
        return candidate.match((io.ktor.http.ContentType) this.delegate);
    }

    @Override
    public void onEvent(Graphic graphic) {
        Path path = (Path) this.delegate;
        BarShape2 shape = (BarShape2) graphic;
        // Invisible shapes are skipped entirely, including their children and sub-graphics.
        if (shape.visible) {
            ArrayList children = (ArrayList) shape.children;
            if (children != null && !children.isEmpty()) {
                // Children are attached before this shape's own drawing, and sub-graphics after
                // it, so sub-graphics end up drawn over the bar.
                for (Graphic child : (ArrayList<Graphic>) children) {
                    child.attach();
                }
            }
            Canvas canvas = CanvasHolder.canvas;
            // Drawing needs both a current canvas and paint from CanvasHolder; if either is null
            // the method returns without touching the path.
            if (canvas != null) {
                Paint paint = CanvasHolder.paint;
                if (paint != null) {
                    paint.reset();
                    PaintUtils.applyStroke(paint, shape);
                    Paint shaderPaint = ShaderPaintUtils.sharedPaint;
                    paint.setShader(ShaderPaintUtils.createShader(graphic));
                    canvas.save();
                    if (shape.cornerRadius > 0.0f) {
                        // Path.addRoundRect takes an x and a y radius per corner, in the order
                        // top-left, top-right, bottom-right, bottom-left. A radius of 6 with
                        // corners TOPLEFT and TOPRIGHT gives {6,6,6,6,0,0,0,0}, rounding only the
                        // top.
                        float[] radii = new float[8];
                        for (Corner corner : shape.corners) {
                            switch (corner) {
                                case TOPLEFT:
                                    radii[1] = radii[0] = shape.cornerRadius;
                                    continue;
                                case TOPRIGHT:
                                    radii[3] = radii[2] = shape.cornerRadius;
                                    continue;
                                case BOTTOMRIGHT:
                                    radii[5] = radii[4] = shape.cornerRadius;
                                    continue;
                                case BOTTOMLEFT:
                                    radii[7] = radii[6] = shape.cornerRadius;
                                    continue;
                                case ALLCORNERS:
                                    Arrays.fill(radii, 0, 8, shape.cornerRadius);
                                    continue;
                                default:
                                    // A corner value outside the handled cases ends the draw
                                    // before the path is built.
                                    Preconditions.unreachable();
                                    return;
                            }
                        }
                        float x = shape.x;
                        float y = shape.y;
                        path.addRoundRect(x, y, x + shape.width, y + shape.height, radii, Path.Direction.CW);
                    } else {
                        float x = shape.x;
                        float y = shape.y;
                        path.addRect(x, y, x + shape.width, y + shape.height, Path.Direction.CW);
                    }
                    Paint.Style drawStyle = shape.fillRule;
                    // FILL_AND_STROKE passes both this check and the stroke check below, so the
                    // same path is drawn twice: first filled, then outlined.
                    if (drawStyle == Paint.Style.FILL || drawStyle == Paint.Style.FILL_AND_STROKE) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(Color.parseColor(shape.fill.toHexString()));
                        paint.setAlpha(PaintUtils.toAlpha(shape.scale));
                        canvas.drawPath(path, paint);
                    }
                    Paint.Style strokeStyle = shape.fillRule;
                    if (strokeStyle == Paint.Style.STROKE || strokeStyle == Paint.Style.FILL_AND_STROKE) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(shape.strokeWidth);
                        paint.setColor(Color.parseColor(shape.stroke.toHexString()));
                        paint.setAlpha(PaintUtils.toAlpha(shape.strokeScale));
                        canvas.drawPath(path, paint);
                    }
                    // The path is shared through the delegate, so resetting it keeps the next
                    // shape from drawing on top of this one's outline.
                    path.reset();
                    canvas.restore();
                    List subGraphics = shape.subGraphics;
                    if (subGraphics != null) {
                        for (Graphic subGraphic : (List<Graphic>) subGraphics) {
                            subGraphic.attach();
                        }
                    }
                }
            }
        }
    }

    public long skip(long total) throws IOException {
        InputStream inputStream = (InputStream) this.delegate;
        // A negative request skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        // Takes the number of bytes actually skipped. When skip() makes no progress, a single
        // read() either advances one byte or detects end of stream. For total 10 with skips of 4
        // then 0, the read then adds 1, leaving 5 to go. At end of stream the result is less than
        // total.
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = inputStream.skip(remaining);
            if (skipped <= 0L) {
                if (inputStream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return total - remaining;
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The margin is added here, where getChildStart subtracts it, so start and end both
        // include the child's margins.
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public void load(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback) {
        // emoji2's background-priority executor's thread factory (ConcurrencyHelpers), as the plain lambda it states.
        java.util.concurrent.ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable, "EmojiCompatInitializer");
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        };
        LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // No core threads and at most one worker, so loading runs one task at a time.
        // allowCoreThreadTimeOut lets an idle worker end after 15 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, unit, deque, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // EmojiCompatInitializer's background load (its doLoad, as the plain lambda): the default font-provider
        // config loads the metadata on this executor, which shuts down once the callback has the result.
        executor.execute(() -> {
            try {
                androidx.emoji2.text.FontRequestEmojiCompatConfig config =
                        androidx.emoji2.text.DefaultEmojiCompatConfig.create((Context) this.delegate);
                if (config == null) {
                    // Thrown inside the try, so the device lacking a font provider reaches the
                    // callback as onFailed rather than escaping the executor.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                // The config loads on this same executor, so the single low-priority thread also
                // does the font loading.
                config.setLoadingExecutor(executor);
                // The config's loader is protected there: read by its real name.
                ((androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) LibraryMembersKt.libraryMember(config,
                        androidx.emoji2.text.EmojiCompat.Config.class, "mMetadataLoader"))
                        .load(new androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback() {
                    @Override
                    public void onLoaded(androidx.emoji2.text.MetadataRepo metadataRepo) {
                        // Each outcome forwards to the caller's callback, then shuts the executor
                        // down in finally, so the pool is released even if the callback throws.
                        try {
                            callback.onLoaded(metadataRepo);
                        } finally {
                            executor.shutdown();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        try {
                            callback.onFailed(throwable);
                        } finally {
                            executor.shutdown();
                        }
                    }
                });
            } catch (Throwable throwable) {
                // Covers failures before the loader takes over, such as config creation or the
                // reflective lookup, and releases the executor here because the wrapper callback
                // never ran.
                callback.onFailed(throwable);
                executor.shutdown();
            }
        });
    }

    public void addMigration(androidx.room.migration.Migration migration) {
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        // Migrations are grouped by start version, each group a TreeMap keyed by end version.
        // Adding 1→2 then 1→3 yields {1: {2: m12, 3: m13}}, with end versions kept sorted.
        LinkedHashMap migrations = (LinkedHashMap) this.delegate;
        Integer start = startVersion;
        Object existing = migrations.get(start);
        if (existing == null) {
            existing = new TreeMap<>();
            migrations.put(start, existing);
        }
        TreeMap treeMap = (TreeMap) existing;
        // A second migration for the same start and end pair replaces the first, with a warning
        // logged rather than an error.
        if (treeMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
        }
        treeMap.put(endVersion, migration);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new AssetStreamLoader(assetManager, str, 1);
    }

    public CornerSize negateAndWrap(CornerSize cornerSize) {
        // Fixed sizes are returned unchanged. Every other size is wrapped with the negated
        // progress.
        // (material's RelativeCornerSize: a proportion of the bounds, as MaterialShapeDrawable's stroke-inset pass keeps it)
        if (cornerSize instanceof com.google.android.material.shape.RelativeCornerSize) {
            return cornerSize;
        }
        // (the drawable is material's MaterialShapeDrawable; its stroke inset length is private there: called by real name)
        return new AdjustedCornerSize(-((Float) LibraryCallKt.libraryCall(this.delegate, com.google.android.material.shape.MaterialShapeDrawable.class, "getStrokeInsetLength")), cornerSize);
    }

    public void cancelAllRequests(CancellationException cancellationException) {
        androidx.compose.runtime.collection.MutableVector nodeVector = (androidx.compose.runtime.collection.MutableVector) this.delegate;
        int size = nodeVector.getSize();
        // Continuations are first copied into an array, so cancelling one cannot disturb the
        // indices being walked even if the vector changes meanwhile.
        kotlinx.coroutines.CancellableContinuation[] continuations = new kotlinx.coroutines.CancellableContinuation[size];
        int index = 0;
        for (int i = 0; i < size; i++) {
            continuations[i] = ((ContinuationRequest) nodeVector.content[i]).continuation;
        }
        for (; index < size; index++) {
            continuations[index].cancel(cancellationException);
        }
        // After cancelling, the vector must be empty; any request still present raises an
        // illegal-state error.
        if (nodeVector.getSize() == 0) {
            return;
        }
        Preconditions5.throwIllegalState("uncancelled requests present");
    }

    /**
     * The delegate stays null, so every role method fails until it is assigned.
     */
    public PolymorphicDelegate() {
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is rethrown
        // without being declared or wrapped.
        throw (T) thrown;
    }
}
