/*
 * Static functions for a ModuleHost (`self`) whose three untyped slots, value, extra and holder,
 * mean different things depending on its type code. The factory methods create the host with a
 * type code and fill the slots for that role. The other functions cast the slots back to the types
 * that role stored. For charts, the stored callback calls dispatchPackLayout, which walks the
 * visible data points into a root-node tree, turns it into JSON and passes it with sizes to the
 * JavaScript function doPackLayout. buildKey checks AES-CMAC parameters against the key material
 * and builds the output prefix, and buildImageRequest picks a bitmap config and cache policies for
 * an image request.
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

import static unnamed.ModuleHost.isHardwareConfigAllowed;

/** The R8-merged ModuleHost's roles nothing reaches (the sign-in Listener, PrimitiveSet/ImageLoader/plot-bridge constructors, Tink key, pack layout, image options), moved from it unchanged (`this.` → `self.`). */
final class ModuleHostRoles {
    /**
     * Holds only static functions, so it is never instantiated.
     */
    private ModuleHostRoles() {
    }

    /**
     * Type 15: value is the concurrent map that findByKey reads, extra is the cache entry, and
     * holder is the annotations.
     */
    static ModuleHost ModuleHost(ConcurrentMap value, CacheEntry extra, EntryAnnotations annotations, Class<?> entryClass) {
        ModuleHost self = new ModuleHost(15);
        self.value = value;
        self.extra = extra;
        self.holder = annotations;
        return self;
    }

    /**
     * Type 16: value is the image loader and extra is the network monitor that buildImageRequest
     * reads for isOnline.
     */
    static ModuleHost ModuleHost(RealImageLoader realImageLoader, NetworkMonitor networkMonitor) {
        ModuleHost self = new ModuleHost(16);
        self.value = realImageLoader;
        self.extra = networkMonitor;
        // Hardware bitmaps are always refused when blocked, are limited on API 26 and 27, and are
        // otherwise allowed. For example, SDK 28 with no block gets
        // StaticHardwareBitmapPolicy(true).
        self.holder = (HardwareBitmaps.blocked ? new StaticHardwareBitmapPolicy(false) : Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 ? new StaticHardwareBitmapPolicy(true) : new LimitedHardwareBitmapPolicy());
        return self;
    }

    /**
     * The caller chooses the type: 18 sets up a sunburst, and any other type sets up a packed
     * bubble. dispatchPackLayout later branches on the same type, using 14 for packed bubble and
     * anything else for sunburst.
     */
    static ModuleHost ModuleHost(PlotBase chart, int type) {
        ModuleHost self = new ModuleHost(type);
        switch (type) {
            case 18:
                Function1 evaluatorFactory = chart.scriptBridgeFactory;
                // getClass() throws a NullPointerException if there is no factory. The default
                // branch instead tolerates a null factory and leaves value null.
                evaluatorFactory.getClass();
                self.value = (com.zoho.charts.wrapper.IJSDataSupplier) evaluatorFactory.invoke(ChartType.SUNBURST);
                IsolateConnection sunburstHelper = chart.sunburstHelper;
                sunburstHelper.getClass();
                self.extra = sunburstHelper;
                // The stored callback captures self and reruns the layout with enabled set, so
                // each call rebuilds the tree from the current data.
                self.holder = (Function0) () -> { dispatchPackLayout(self, true); return kotlin.Unit.INSTANCE; };
                break;
            default:
                Function1 bridgeFactory = chart.scriptBridgeFactory;
                self.value = bridgeFactory != null ? (com.zoho.charts.wrapper.IJSDataSupplier) bridgeFactory.invoke(ChartType.PACKED_BUBBLE) : null;
                self.extra = chart.packedBubbleHelper;
                self.holder = (Function0) () -> { dispatchPackLayout(self, true); return kotlin.Unit.INSTANCE; };
                break;
        }
        return self;
    }

    /**
     * Starts the object held in value, passing the fragment in extra and the result callback in
     * holder.
     */
    static void onOpen(ModuleHost self) {
        ((com.zoho.accounts.zohoaccounts.IAMOAuth2SDK) self.value).start((androidx.fragment.app.t) self.extra, (AbstractStatementHolder) self.holder);
    }

    /**
     * Returns null after reporting an illegal state whenever the parameters and key material
     * disagree.
     */
    static PrefixedKey buildKey(ModuleHost self) {
        // Both the parameters and the key bytes are required.
        if (self.value == null || self.extra == null) {
            ErrorReporter3.illegalState("Cannot build without parameters and/or key material");
            return null;
        }
        // The key length must match the parameters: 16-byte parameters with a 32-byte key are
        // rejected.
        if (((com.google.crypto.tink.mac.AesCmacParameters) self.value).getKeySizeBytes() != ((Bytes) ((ApiClient2) self.extra).keyBytes).data.length) {
            ErrorReporter3.illegalState("Key size mismatch");
            return null;
        }
        // Any variant with a prefix needs an ID requirement in holder.
        if (((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant() != com.google.crypto.tink.mac.AesCmacParameters.Variant.NO_PREFIX && ((Integer) self.holder) == null) {
            ErrorReporter3.illegalState("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        // NO_PREFIX is the reverse case and must have no ID requirement.
        if (((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant() == com.google.crypto.tink.mac.AesCmacParameters.Variant.NO_PREFIX && ((Integer) self.holder) != null) {
            ErrorReporter3.illegalState("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        // This is the output prefix that is prepended to each tag.
        com.google.crypto.tink.util.Bytes idRequirementBytes;
        if (((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant() == com.google.crypto.tink.mac.AesCmacParameters.Variant.NO_PREFIX) {
            // NO_PREFIX gives an empty prefix.
            idRequirementBytes = com.google.crypto.tink.util.Bytes.copyFrom(new byte[0]);
        } else if (((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant() == com.google.crypto.tink.mac.AesCmacParameters.Variant.LEGACY || ((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant() == com.google.crypto.tink.mac.AesCmacParameters.Variant.CRUNCHY) {
            // LEGACY and CRUNCHY use a marker byte of 0 followed by the ID in big-endian order
            // (ByteBuffer's default). For example, ID 1 gives 00 00 00 00 01.
            idRequirementBytes = com.google.crypto.tink.util.Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) self.holder).intValue()).array());
        } else if (((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant() == com.google.crypto.tink.mac.AesCmacParameters.Variant.TINK) {
            // TINK uses marker byte 1: ID 0x12345678 gives 01 12 34 56 78.
            idRequirementBytes = com.google.crypto.tink.util.Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) self.holder).intValue()).array());
        } else {
            // Any other variant is reported and produces no key.
            CoroutineUtil.unknownValue(((com.google.crypto.tink.mac.AesCmacParameters) self.value).getVariant(), "Unknown HmacParameters.Variant: ");
            return null;
        }

        return new PrefixedKey((com.google.crypto.tink.mac.AesCmacParameters) self.value, idRequirementBytes);
    }

    /**
     * When enabled, builds the node tree and sends it to the JavaScript layout. When disabled,
     * clears the current layout instead.
     */
    static void dispatchPackLayout(ModuleHost self, boolean enabled) {

        switch (self.type) {
            case 14:
                // Used as the width and height when the chart or its layout is missing.
                Float zero = 0.0F;
                KeyParamsHolder holder = (KeyParamsHolder) self.extra;

                    if (enabled) {
                        String str = "";
                        if (holder != null) {
                            PlotBase chart = (PlotBase) holder.chart;

                            DataSet2 dataSets = chart.chartData.dataSets;
                            dataSets.getClass();
                            ChartType chartType = ChartType.PACKED_BUBBLE;
                            // Only the packed-bubble groups of the chart's data are included.
                            List list = dataSets.getGroups(chartType);

                            Object options = chart.chartData.seriesOptions.byType.get(chartType);
                            // When the options are not a PackedBubbleStyle, the mode reads as
                            // null, so each point becomes one nested node rather than flat nodes.
                            PackedBubbleStyle pkSeries = options instanceof PackedBubbleStyle ? (PackedBubbleStyle) options : null;

                            ArrayList list1 = new ArrayList();

                            int _fori_sz = ((Collection) list).size();

                            for (int _fori_itr = 0; _fori_itr < _fori_sz; _fori_itr++) {
                                DataGroup _forv_data_set = (DataGroup) list.get(_fori_itr);
                                // Hidden groups are skipped, but the loop index still counts them,
                                // so a node's set index is its position among all the groups.
                                if (_forv_data_set.visible) {
                                    Iterator _fori_itr_data_items = _forv_data_set.points.iterator();
                                    // The point's position within its group, which is the first
                                    // entry of the node's indexArray.
                                    int dataIndex = 0;
                                    while (_fori_itr_data_items.hasNext()) {
                                        int _curr_data_item = dataIndex + 1;
                                        DataPoint _forv_data_item = (DataPoint) _fori_itr_data_items.next();

                                        ArrayList indexArray = new ArrayList();
                                        indexArray.add(Integer.valueOf(dataIndex));
                                        // FLAT mode can add several nodes to list1 for one point,
                                        // while other modes add exactly one.
                                        if ((pkSeries != null ? pkSeries.mode : null) == com.zoho.charts.plot.plotdata.PackedBubblePlotOption.PackMode.FLAT) {
                                            holder.addFlatNodes(_forv_data_item, _fori_itr, list1, indexArray);
                                        } else {
                                            list1.add(holder.createNode(_forv_data_item, _fori_itr, indexArray));
                                        }
                                        dataIndex = _curr_data_item;

                                    }
                                }
                            }

                            // The root node wraps every point node: it has no value, a set index
                            // of -1 and an empty indexArray.
                            HashMap root = new HashMap();
                            root.put("name", "root");
                            root.put("children", list1);
                            root.put("value", null);
                            root.put("setIndex", -1);
                            root.put("indexArray", new ArrayList());
                            str = holder.toJson(root).toString();
                        }

                        PlotBase chart;
                        ChartLayout layout;
                        Number number;
                        // The width comes from the chart layout's bounds, or zero when any link in
                        // the chain is null.
                        if (holder != null && (chart = (PlotBase) holder.chart) != null && (layout = chart.layout) != null) {
                            number = layout.bounds.width;
                        } else {
                            number = zero;
                        }

                        PlotBase chart1;
                        ChartLayout layout1;
                        Number number1;
                        if (holder != null && (chart1 = (PlotBase) holder.chart) != null && (layout1 = chart1.layout) != null) {
                            number1 = layout1.bounds.height;
                        } else {
                            number1 = zero;
                        }

                        // The JavaScript function receives the JSON tree, the width and the
                        // height, in that order.
                        Object[] valueParams = {str, number, number1};
                        com.zoho.charts.wrapper.IJSDataSupplier bridge = (com.zoho.charts.wrapper.IJSDataSupplier) self.value;
                        // With no bridge (no factory at construction), nothing is sent and the
                        // layout result never arrives.
                        if (bridge != null) {
                            bridge.executeJSFunction("doPackLayout", valueParams, holder != null ? (ObjectWrapper) holder.layoutCallback : null);
                        }
                    } else if (holder != null) {
                        holder.clearLayout();
                    }
                     return;
            default:
                // Sent in both size positions instead of the chart's bounds.
                Double scale = 1.0;
                 IsolateConnection connection = (IsolateConnection) self.extra;

                    if (enabled) {
                        PlotBase seriesChart = (PlotBase) connection.chart;
                        PlotBase chart = (PlotBase) connection.chart;

                        LinkedHashMap hashMap = seriesChart.chartData.seriesOptions.byType;
                        ChartType chartType = ChartType.SUNBURST;
                        ((SunburstSeries) hashMap.get(chartType)).getClass();

                        ChartRect bounds = chart.zoomPan.rect;
                        Math.min(bounds.height, bounds.width);
                        // Used for both setIndex and traverseIndex of the root node.
                        Integer rootIndex = -1;

                        DataSet2 dataSets = chart.chartData.dataSets;
                        dataSets.getClass();
                        List list = dataSets.getGroups(chartType);
                        ArrayList list1 = new ArrayList();

                        int _fori_sz82 = ((Collection) list).size();

                        for (int _fori_itr82 = 0; _fori_itr82 < _fori_sz82; _fori_itr82++) {
                            DataGroup _forv_data_set82 = (DataGroup) list.get(_fori_itr82);

                            if (_forv_data_set82.visible) {
                                int dataItemCount = 0;

                                Iterator _fori_itr_data_items82 = _forv_data_set82.points.iterator();

                                while (_fori_itr_data_items82.hasNext()) {
                                    DataPoint _forv_data_item82 = (DataPoint) _fori_itr_data_items82.next();

                                    AxisLabelFormatter axisLabelFormatter = chart.valueFormatter;
                                    axisLabelFormatter.getClass();
                                    _forv_data_item82.getClass();
                                    // Points whose value is null or NaN get no node but are still
                                    // counted, so indices stay aligned. For example, values [5,
                                    // NaN, 3] give nodes with indexArray [0] and [2].
                                    if (UiUtils.isNullOrNaN(axisLabelFormatter.valueOf(_forv_data_item82))) {
                                        dataItemCount++;

                                    } else {
                                        ArrayList indexArray = new ArrayList();
                                        indexArray.add(Integer.valueOf(dataItemCount));
                                        // Adds the point's nodes starting at depth 0.
                                        connection.addNodes(_forv_data_item82, _fori_itr82, indexArray, 0, list1, (PlotBase) connection.chart);
                                        // currentLevel goes back to 0 so the next point's nodes
                                        // start again from the top level.
                                        connection.currentLevel = 0;
                                        dataItemCount++;
                                    }
                                }
                            }
                        }

                        // The JSON tree followed by a scale of 1.0 twice; the result goes to the
                        // connection's layout callback.
                        Object[] objArr = new Object[3];
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("name", "root");
                        hashMap2.put("children", list1);
                        hashMap2.put("value", null);
                        hashMap2.put("setIndex", rootIndex);
                        hashMap2.put("indexArray", new ArrayList());
                        hashMap2.put("traverseIndex", rootIndex);
                        objArr[0] = connection.toJson(hashMap2).toString();
                        objArr[1] = scale;
                        objArr[2] = scale;
                        ((com.zoho.charts.wrapper.IJSDataSupplier) self.value).executeJSFunction("doPackLayout", objArr, (FolderRepository) connection.layoutCallback);

                    } else {
                        // When disabled, the connection clears its layout.
                        connection.clearLayout();
                    }
                return;

        }

    }

    /**
     * Reports the rooted_device error code to the static result callback when one is registered;
     * with no callback, nothing happens.
     */
    static void onClose(ModuleHost self) {
        ComponentHost2 componentHost = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.componentHost;
        AbstractStatementHolder statementHolder = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.statementHolder;
        if (statementHolder != null) {
            statementHolder.onFailure(com.zoho.accounts.zohoaccounts.IAMErrorCodes.rooted_device);
        }
    }

    /**
     * Looks up the map in value using the key wrapped in ByteArrayKey. A missing key returns the
     * immutable empty list rather than null.
     */
    static List findByKey(ModuleHost self, byte[] key) {
        List list = (List) ((ConcurrentMap) self.value).get(new ByteArrayKey(key));
        return list != null ? list : Collections.EMPTY_LIST;
    }

    static ValueSource buildImageRequest(ModuleHost self, MenuAction action, Size2 size) {
        Bitmap.Config config;
        // If there are transformations and the requested config is not among the supported
        // configs, ARGB_8888 is used.
        if (!action.transformations.isEmpty() && !kotlin.collections.c.V0(action.bitmapConfig, BitmapConfigs.supportedConfigs)) {
            config = Bitmap.Config.ARGB_8888;
        } else if (isHardwareConfigAllowed(action, action.bitmapConfig) && ((HardwareBitmapPolicy) self.holder).allowHardware(size)) {
            config = action.bitmapConfig;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        // When offline, the network policy is forced to DISABLED.
        CacheMode networkPolicy = ((NetworkMonitor) self.extra).isOnline ? action.networkCachePolicy : CacheMode.DISABLED;
        // The request's scale is used only when both dimensions are defined; otherwise FIT is
        // used. RGB_565 is allowed only when the request allows it, there are no transformations,
        // and the config is not ALPHA_8.
        return new ValueSource(action.context, config, size, (!size.width.equals(UndefinedDimension.INSTANCE) && !size.height.equals(UndefinedDimension.INSTANCE)) ? action.scale : ScaleMode.FIT, ImageRequests.allowsInexactSize(action), action.allowRgb565 && action.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8, action.premultipliedAlpha, action.diskCacheKey, action.headers, action.tags, action.parameters, action.memoryCachePolicy, action.diskCachePolicy, networkPolicy);
    }
}
