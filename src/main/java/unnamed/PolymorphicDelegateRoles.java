/*
 * Static helpers, each taking a PolymorphicDelegate as self and casting its one field, delegate,
 * to the type its role needs. Three factory methods build a PolymorphicDelegate and set that
 * field. The other methods only read it back: they copy map entries into a HashMap, send geo-data
 * entries through a JavaScript function, rewind a file descriptor, read bytes from a stream,
 * collect class descriptors, complete a future, set a bitmap and lay out views against window
 * insets. The only state is self.delegate. A method given a delegate of another type fails with
 * ClassCastException before it does its work.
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

/** The R8-merged PolymorphicDelegate's roles nothing reaches (script evaluator/result callback, file-descriptor rewinder, image target, DFS neighbours, insets, stream reader, dead constructors), moved from it unchanged (`this.` → `self.`). */
final class PolymorphicDelegateRoles {
    private PolymorphicDelegateRoles() {
    }

    /**
     * Wraps the descriptor in a JsonMapBuilder with tag 23. rewindAndGet later reads that
     * builder's value field back as a ParcelFileDescriptor.
     */
    static PolymorphicDelegate PolymorphicDelegate(ParcelFileDescriptor parcelFileDescriptor) {
        PolymorphicDelegate self = new PolymorphicDelegate();
        self.delegate = new JsonMapBuilder(parcelFileDescriptor, 23);
        return self;
    }

    /**
     * The holder carries the context in first, the keyset name in second and the preferences file
     * name in third. A null keyset name goes to Preconditions.fail before the context is touched.
     */
    static PolymorphicDelegate PolymorphicDelegate(ValueHolder holder) {
        PolymorphicDelegate self = new PolymorphicDelegate();
        Context context = (Context) holder.first;
        String keysetName = (String) holder.second;
        String prefFileName = (String) holder.third;
        if (keysetName == null) {
            Preconditions.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // With no file name the app's default shared preferences are used; otherwise the named
        // file is opened in mode 0 (private).
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        // The delegate is the holder's result, not anything built from the preferences.
        self.delegate = (ObjectWrapper) holder.result;
        return self;
    }

    /**
     * Mode 20 wraps the context in a JsonMapBuilder with tag 18. Any other mode stores the
     * application context rather than the context passed in.
     */
    static PolymorphicDelegate PolymorphicDelegate(Context context, int mode) {
        PolymorphicDelegate self = new PolymorphicDelegate();
        switch (mode) {
            case 20:
                self.delegate = new JsonMapBuilder(context, 18);
                return self;
            default:
                self.delegate = context.getApplicationContext();
                return self;
        }
    }

    // primitive arrays are stored boxed; any other unsupported type fails
    static void putAll(PolymorphicDelegate self, HashMap hashMap) {
        // The delegate must already be a HashMap. Entries are written one at a time, so if a later
        // entry throws, the entries before it have already been stored.
        Set entrySet = hashMap.entrySet();
        for (Object item : entrySet) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap values = (HashMap) self.delegate;
            if (value == null) {
                values.put(key, null);
            } else {
                Class<?> type = value.getClass();
                // Types are compared by exact class, so Short, Character or an Object[] full of
                // strings all reach the final throw. For example, a Short under key "k" fails with
                // "Key k has invalid type class java.lang.Short".
                if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
                    values.put(key, value);
                } else if (type == boolean[].class) {
                    boolean[] booleans = (boolean[]) value;
                    String tag = WorkData.TAG;
                    // Each primitive array is copied element by element into a new boxed array of
                    // the same length, so int[]{1, 2} is stored as Integer[]{1, 2}.
                    Boolean[] boxedBooleans = new Boolean[booleans.length];
                    for (int index = 0; index < booleans.length; index++) {
                        boxedBooleans[index] = Boolean.valueOf(booleans[index]);
                    }
                    values.put(key, boxedBooleans);
                } else if (type == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    String tag = WorkData.TAG;
                    Byte[] boxedBytes = new Byte[bytes.length];
                    for (int index = 0; index < bytes.length; index++) {
                        boxedBytes[index] = Byte.valueOf(bytes[index]);
                    }
                    values.put(key, boxedBytes);
                } else if (type == int[].class) {
                    int[] ints = (int[]) value;
                    String tag = WorkData.TAG;
                    Integer[] boxedInts = new Integer[ints.length];
                    for (int index = 0; index < ints.length; index++) {
                        boxedInts[index] = Integer.valueOf(ints[index]);
                    }
                    values.put(key, boxedInts);
                } else if (type == long[].class) {
                    long[] longs = (long[]) value;
                    String tag = WorkData.TAG;
                    Long[] boxedLongs = new Long[longs.length];
                    for (int index = 0; index < longs.length; index++) {
                        boxedLongs[index] = Long.valueOf(longs[index]);
                    }
                    values.put(key, boxedLongs);
                } else if (type == float[].class) {
                    float[] floats = (float[]) value;
                    String tag = WorkData.TAG;
                    Float[] boxedFloats = new Float[floats.length];
                    for (int index = 0; index < floats.length; index++) {
                        boxedFloats[index] = Float.valueOf(floats[index]);
                    }
                    values.put(key, boxedFloats);
                } else if (type == double[].class) {
                    double[] doubles = (double[]) value;
                    String tag = WorkData.TAG;
                    Double[] boxedDoubles = new Double[doubles.length];
                    for (int index = 0; index < doubles.length; index++) {
                        boxedDoubles[index] = Double.valueOf(doubles[index]);
                    }
                    values.put(key, boxedDoubles);
                } else {
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                }
            }
        }
    }

    /**
     * Calls the JavaScript function getSVGPath once for each entry of the geo data's entries map,
     * in map order, passing the entry's value as the only argument. The result argument is not
     * read. An empty map makes no calls.
     */
    static void onResult(PolymorphicDelegate self, String result) {
        com.zoho.charts.wrapper.GeoMapDataWrapper taggedHolder3 = (com.zoho.charts.wrapper.GeoMapDataWrapper) self.delegate;
        EngagementStatsDao engagementStatsDao = (EngagementStatsDao) taggedHolder3.getGeoData();
        int size = ((LinkedHashMap) engagementStatsDao.entries).size();
        Iterator it = ((LinkedHashMap) engagementStatsDao.entries).entrySet().iterator();
        int count = 0;
        while (it.hasNext()) {
            Object[] args = new Object[1];
            Map.Entry entry = (Map.Entry) it.next();
            count++;
            args[0] = entry.getValue();
            ScriptResultCallback callback;
            // count is compared with the size taken before the loop, so only the final entry gets
            // a ChartBuilder2 callback (tag 9). The others get a DataHolder callback (tag 8). With
            // three entries, the first two get DataHolder and the third gets ChartBuilder2. Each
            // callback is given the wrapper and the entry's key.
            if (count == size) {
                String key = (String) entry.getKey();
                callback = new ChartBuilder2(9, taggedHolder3, key);
            } else {
                String key = (String) entry.getKey();
                callback = new DataHolder(8, taggedHolder3, key);
            }
            ((com.zoho.charts.wrapper.IJSDataSupplier) taggedHolder3.getJsDataSupplier()).executeJSFunction("getSVGPath", args, callback);
        }
    }

    // rewinds the descriptor to its start before handing it out
    static ParcelFileDescriptor rewindAndGet(PolymorphicDelegate self) {
        try {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ((JsonMapBuilder) self.delegate).value;
            try {
                // Seeks to offset 0 from SEEK_SET, so every caller receives the descriptor
                // positioned at its start. An ErrnoException from the seek is turned into an
                // IOException.
                Os.lseek(descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return descriptor;
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
        } catch (Throwable undeclared) {
            // Any throwable, including that IOException, is handed to sneakyThrow and the result
            // is thrown. This lets the method fail with a checked exception without declaring one.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Always reports false, whatever the delegate holds.
     */
    static boolean isSupported(PolymorphicDelegate self) {
        return false;
    }

    /**
     * Returns the delegate itself, cast to ParentNode.
     */
    static Object apply(PolymorphicDelegate self) {
        return (ParentNode) self.delegate;
    }

    /**
     * Reads two bytes, high byte first (big-endian). The first read is shifted and stored before
     * the second read happens. Bytes 0x12 then 0x34 give 0x1234, which is 4660. End of stream on
     * either read throws EndOfStreamException.
     */
    static int readUnsignedShort(PolymorphicDelegate self) throws IOException {
        int high = readUnsignedByte(self) << 8;
        return readUnsignedByte(self) | high;
    }

    /**
     * Goes through every KotlinType in the collection reached from current and takes its
     * classifier.
     */
    static Iterable getNeighbors(PolymorphicDelegate self, Object current) {
        JvmBuiltInsCustomizer customizer = (JvmBuiltInsCustomizer) self.delegate;
        ClassifierDescriptor classifierDescriptor = (ClassDescriptor) current;
        KProperty[] delegatedProperties = JvmBuiltInsCustomizer.$$delegatedProperties;
        Collection supertypes = classifierDescriptor.i().a();
        ArrayList result = new ArrayList<>();
        for (KotlinType kotlinType : (Collection<KotlinType>) supertypes) {
            ClassifierDescriptor declaration = kotlinType.K0().b();
            ClassDescriptor mapped = null;
            ClassifierDescriptor original;
            if (declaration != null) {
                original = declaration.a();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            // A classifier that is null or not a ClassDescriptor is dropped. A ClassDescriptor is
            // swapped for customizer.f's result when that result is non-null, and otherwise kept
            // as it is. The returned list keeps the order of the collection.
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                mapped = customizer.f(classDescriptor);
                if (mapped == null) {
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    /**
     * A read of -1 (end of stream) throws EndOfStreamException. Any other value is a byte from 0
     * to 255, returned as a short.
     */
    static short readUnsignedByte(PolymorphicDelegate self) throws IOException {
        int read = ((InputStream) self.delegate).read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    /**
     * Returns a future completed with the delegate's getValue() result; the script argument is not
     * read. The string the block returns is only a label that CallbackToFutureAdapter uses when
     * describing the future.
     */
    static ListenableFuture evaluate(PolymorphicDelegate self, String script) {
        // getFuture fails the future with whatever the completer's block throws.
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(((androidx.appcompat.app.AlertDialog.Builder) self.delegate).getValue());
            return "evaluateJavascript Future";
        });
    }

    static void onRequestUpdate(PolymorphicDelegate self, RequestHandle request, String message) {
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws. Its bitmap is passed to the
     * DataHolder delegate.
     */
    static void setBitmapFromDrawable(PolymorphicDelegate self, Drawable drawable) {
        DataHolder dataHolder = (DataHolder) self.delegate;
        dataHolder.setBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    /**
     * Places the action-mode view below the top inset and shows or hides a status-bar guard view
     * inside subDecor. It returns the insets with the top set to 0 when the guard takes up that
     * space.
     */
    static WindowInsetsWrapper onApplyWindowInsets(PolymorphicDelegate self, View view, WindowInsetsWrapper insets) {
        int originalTop = insets.getInsetTop();
        CompatDelegate compatDelegate = (CompatDelegate) self.delegate;
        Context context = compatDelegate.context;
        int newTop = insets.getInsetTop();
        View actionModeView = compatDelegate.actionModeView;
        int gone = 8;
        int guardVisible;
        // Margins are only worked out when the action-mode view exists and has margin layout
        // params. Otherwise guardVisible is 0 and any existing guard is hidden further down.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) compatDelegate.actionModeView.getLayoutParams();
            boolean shown = compatDelegate.actionModeView.isShown();
            // flag starts at 1. In the shown branch it first means "a guard exists" and is later
            // reused to mean "margins changed". In the not-shown branch, keeping it at 1 makes
            // setLayoutParams apply the reset margin.
            int flag = 1;
            if (shown) {
                if (compatDelegate.tempRect1 == null) {
                    compatDelegate.tempRect1 = new Rect();
                    compatDelegate.tempRect2 = new Rect();
                }
                Rect insetsRect = compatDelegate.tempRect1;
                Rect localRect = compatDelegate.tempRect2;
                insetsRect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                ViewGroup subDecor = compatDelegate.subDecor;
                // On API 29 and above the platform call is used directly. Below that,
                // View.computeFitSystemWindows is reached by reflection (appcompat's public ViewUtils does both).
                androidx.appcompat.widget.ViewUtils.computeFitSystemWindows(subDecor, insetsRect, localRect);
                // The margins come from insetsRect as computeFitSystemWindows leaves it.
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecorGroup = compatDelegate.subDecor;
                WeakHashMap viewMap = ContentInserter.viewMap;
                WindowInsetsWrapper rootInsets = ViewInsetsApi.getRootWindowInsets(subDecorGroup);
                int guardLeft;
                // The guard's side margins come from the root insets' left and right values, or 0
                // when subDecor has no root insets.
                if (rootInsets == null) {
                    guardLeft = 0;
                } else {
                    guardLeft = rootInsets.getInsetLeft();
                }
                int guardRight;
                if (rootInsets == null) {
                    guardRight = 0;
                } else {
                    guardRight = rootInsets.getInsetRight();
                }
                int marginsChanged;
                // Margins are written only when they differ. marginsChanged then decides whether
                // setLayoutParams runs, so unchanged insets do not cause another layout request.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = 0;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = 1;
                }
                // A guard is created only when the top is positive and there is no guard yet. It
                // starts GONE (8), is full width (-1, MATCH_PARENT), as tall as the new top
                // margin, and uses gravity 51 (TOP | LEFT). Otherwise an existing guard's height
                // and side margins are updated, but only if they changed.
                if (top > 0 && compatDelegate.statusGuard == null) {
                    (compatDelegate.statusGuard = new View(context)).setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = guardLeft;
                    params.rightMargin = guardRight;
                    compatDelegate.subDecor.addView(compatDelegate.statusGuard, -1, params);
                } else {
                    View statusGuard = compatDelegate.statusGuard;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            compatDelegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = compatDelegate.statusGuard;
                if (statusGuard == null) {
                    flag = 0;
                }
                // The colour is set only while the guard is not yet VISIBLE (0). Flag 0x2000, the
                // light status bar flag, picks the light guard colour.
                if (flag != 0 && statusGuard.getVisibility() != 0) {
                    View guard = compatDelegate.statusGuard;
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // When a guard exists and keepTopInset is false, the top inset passed on becomes
                // 0.
                if (!compatDelegate.keepTopInset && flag != 0) {
                    newTop = 0;
                }
                guardVisible = flag;
                flag = marginsChanged;
            } else if (layoutParams.topMargin != 0) {
                // A hidden action-mode view has its top margin reset to 0, and the guard is
                // hidden.
                layoutParams.topMargin = 0;
                guardVisible = 0;
            } else {
                guardVisible = 0;
                flag = 0;
            }
            if (flag != 0) {
                compatDelegate.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            guardVisible = 0;
        }
        View statusGuard = compatDelegate.statusGuard;
        if (statusGuard != null) {
            // The guard is VISIBLE only when it existed in the shown branch; in every other case
            // it is GONE.
            statusGuard.setVisibility(guardVisible != 0 ? 0 : gone);
        }
        // New insets are built only when the top changed. For example, a top of 24 with a guard
        // and keepTopInset false is passed on to applyInsets as a top of 0, with the other sides
        // unchanged.
        return ContentInserter.applyInsets(view, originalTop != newTop
                ? insets.replaceInsets(insets.getInsetLeft(), newTop, insets.getInsetRight(), insets.getInsetBottom())
                : insets);
    }

    static void setDrawableCleared(PolymorphicDelegate self, Drawable drawable) {
    }

    static void onLoadFailed(PolymorphicDelegate self, Drawable drawable) {
    }
}
