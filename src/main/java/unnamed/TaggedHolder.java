/*
 * A general-purpose holder whose int kind picks one of many unrelated roles, each keeping its
 * state in the untyped slots first, second and third. Each constructor sets the kind and fills the
 * slots, and that role's methods cast the slots back to the types that constructor stored. The
 * roles include Glide image-header probing and decoding over a rewindable parcel file descriptor,
 * a map of weak resource references drained on a background thread, constraint-layout measuring
 * helpers, a hybrid RSA-OAEP and AES-GCM envelope, Retrofit callbacks for a places and routing
 * client, a per-activity window-layout cache, and an encrypted widget-image request. A method
 * called on a holder built for another kind finds slots of the wrong type or null and fails on the
 * cast or dereference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.zadashboards.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import androidx.compose.runtime.State;

public final class TaggedHolder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder, LayoutMeasurer, BitmapDecoderSource, ImageSource, retrofit2.Callback, androidx.compose.runtime.saveable.SaveableStateRegistry.Entry, com.google.android.gms.tasks.Continuation {
    /**
     * The role selector; toString branches on it, and kind 13 prints the deep-link fields.
     */
    public int kind;
    /**
     * The meaning of the three slots depends entirely on kind; see the constructor that set them.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the three values in slot order; the Intent constructor uses it with kind 13, putting
     * the data Uri, action and MIME type in first, second and third.
     */
    public TaggedHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 6 envelope: first is the config, second a mutex, and third the key/nonce pair. The pair
     * is fixed here, so encryptWithRsa wraps exactly the key and nonce that encryptAesGcm encrypts
     * with on this holder.
     */
    public TaggedHolder(ZCryptConfig zCryptConfig) {
        this.kind = 6;
        this.first = zCryptConfig;
        // An unlocked kotlinx Mutex (its owner starts as the library's no-owner marker).
        this.second = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        // Random 32-byte AES key and 12-byte GCM nonce
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[32];
        secureRandom.nextBytes(bArr);
        byte[] bArr2 = new byte[12];
        secureRandom.nextBytes(bArr2);
        this.third = new Pair(bArr, bArr2);
        new ReentrantLock();
    }

    /**
     * Sets only the kind; all three slots stay null, so no slot-reading method works on such a
     * holder until the public fields are assigned.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 3 builds a 16-entry LRU cache, a scatter map and a lock object, and kind 18 only an
     * 8-entry LRU cache. Every other kind builds the weak-reference resource map used by putEntry
     * and onEntryReleased and starts its drain thread at once.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.first = new androidx.collection.LruCache(16);
                long[] jArr = androidx.collection.ScatterMapKt.EmptyGroup;
                this.second = new androidx.collection.MutableScatterMap();
                // The caches' lock object (nothing reads it as another type).
                this.third = new Object();
                return;
            case 18:
                this.first = new androidx.collection.LruCache(8);
                return;
            default:
                // Each holder of the default kinds gets its own single-thread executor; that
                // thread is occupied by the drain loop below for as long as it runs.
                Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryDispatch(0));
                this.first = new HashMap();
                this.second = new ReferenceQueue();
                // The reference-queue drain (TaskRunnable's kind 1, as a plain lambda): remove() blocks until a reference
                // is enqueued and the loop only exits on interrupt, so it otherwise takes over its thread; an interrupt is
                // re-set and ends the loop.
                newSingleThreadExecutor.execute(() -> {
                    while (true) {
                        try {
                            // Each collected reference is passed to onEntryReleased, which drops
                            // its map entry and may hand the resource back to the engine.
                            onEntryReleased((ResourceReference) ((ReferenceQueue) this.second).remove());
                        } catch (InterruptedException unused) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                });
                return;
        }
    }

    /**
     * Kind 20: second is a main-looper Handler and third an Executor posting to it. first
     * serializes work onto the given pool so execute2's tasks run one at a time in submission
     * order.
     */
    public TaggedHolder(ExecutorService executorService) {
        this.kind = 20;
        this.second = new Handler(Looper.getMainLooper());
        // WorkManager's task executor: its main-thread executor posts to second; first is the library's serial executor.
        this.third = androidx.core.os.ExecutorCompat.create((Handler) this.second);
        this.first = new androidx.work.impl.utils.SerialExecutorImpl(executorService);
    }

    /**
     * Kind 12: first is an Api34Impl on API 34 and above, an Api33Impl on API 33, and null below
     * 33, so code using first must handle null on older devices.
     */
    public TaggedHolder(ViewCallbackOwner viewCallbackOwner, View view) {
        this.kind = 12;
        this.first = Build.VERSION.SDK_INT >= 34 ? new Api34Impl() : Build.VERSION.SDK_INT >= 33 ? new Api33Impl() : null;
        this.second = viewCallbackOwner;
        this.third = view;
    }

    public TaggedHolder(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType(), 13);
    }

    /**
     * Kind 4 layout helper: first collects the children that collectConstrainedWidgets finds,
     * second is one Measure reused by every measureWidget call, and third is the root container
     * that applyWidgetBounds lays out.
     */
    public TaggedHolder(ConstraintWidgetContainer widgetContainer) {
        this.kind = 4;
        this.first = new ArrayList();
        this.second = new BasicMeasure.Measure();
        this.third = widgetContainer;
    }

    /**
     * Kind 14 popup: first is the menu model, second the anchor view, and third the popup helper
     * anchored to it. Gravity 0 is Gravity.NO_GRAVITY.
     */
    public TaggedHolder(Context context, View view) {
        this.kind = 14;
        this.second = view;
        androidx.appcompat.view.menu.MenuBuilder popupMenuModel = new androidx.appcompat.view.menu.MenuBuilder(context);
        this.first = popupMenuModel;
        // The menu's callback (ZDBookmarkTreeHelper's MenuBuilder.Callback role ignores its mode).
        popupMenuModel.setCallback(new ZDBookmarkTreeHelper(0));
        androidx.appcompat.view.menu.MenuPopupHelper menuPopupController = new androidx.appcompat.view.menu.MenuPopupHelper(context, popupMenuModel, view, false, R.attr.popupMenuStyle, 0);
        this.third = menuPopupController;
        menuPopupController.setGravity(0);
        menuPopupController.setOnDismissListener(new PopupDismissListener2());
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        List list = (List) this.second;
        ParcelFileDescriptorRewinder polymorphicDelegate = (ParcelFileDescriptorRewinder) this.third;
        ArrayPool componentBuilder = (ArrayPool) this.first;
        int size = list.size();
        // Ask each parser in turn until one recognizes the image.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageTypeParser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            ImageHeaderParser.ImageType type;
            try {
                // The buffered stream borrows its byte arrays from the ArrayPool in first; closing
                // it returns them.
                stream = new RecyclableBufferedInputStream(new FileInputStream(polymorphicDelegate.rewindAndGet().getFileDescriptor()), componentBuilder);
                type = imageTypeParser.getType(stream);
            } catch (Throwable e) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                // On a parser exception the stream is closed and the descriptor rewound before
                // rethrowing, so the descriptor stays usable; the remaining parsers are not tried.
                polymorphicDelegate.rewindAndGet();
                throw e;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            polymorphicDelegate.rewindAndGet();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                String str = (String) this.third;
                String str2 = (String) this.second;
                Uri uri = (Uri) this.first;
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest");
                sb.append("{");
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(uri);
                }
                if (str2 != null) {
                    sb.append(" action=");
                    sb.append(str2);
                }
                if (str != null) {
                    sb.append(" mimetype=");
                    sb.append(str);
                }
                sb.append(" }");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 19 chain link: first is the observed state, second the next link (null ends the chain),
     * and third the state's value when this link was built.
     */
    public TaggedHolder(Toggleable toggleable, TaggedHolder taggedHolder) {
        this.kind = 19;
        this.first = toggleable;
        this.second = taggedHolder;
        this.third = toggleable.getValue();
    }

    /**
     * Kind 17 cache: first is the backend whose callbacks are notified, second guards third, and
     * third maps each activity to its last layout. Its weak keys let a collected activity's entry
     * disappear.
     */
    public TaggedHolder(androidx.window.layout.adapter.sidecar.SidecarWindowBackend windowBackend) {
        this.kind = 17;
        this.first = windowBackend;
        this.second = new ReentrantLock();
        this.third = new WeakHashMap();
    }

    /**
     * Kind 21: first is the auth context used for the host name, second the Long passed to every
     * request, and third the client built from that context.
     */
    public TaggedHolder(AuthContext authContext, Long l) {
        this.kind = 21;
        this.first = authContext;
        this.second = l;
        this.third = new EncryptedApiClient(authContext, false);
    }

    // Retrofit's Callback (the ResultCallback8 family): the maps client's request failed.
    @Override
    public final void onFailure(retrofit2.Call httpCall, Throwable th) {
        Objects.toString(th);
        String str = (String) this.third;
        Objects.toString(th);
        switch (str) {
            case "AUTOCOMPLETE_GEOCODING":
            case "GEOCODING":
                PlacesRoutingClient.logError(th, null, -1);
                throw null;
            case "ROUTING_AS_JSON":
                PlacesRoutingClient.logError(th, null, -1);
                throw null;
            case "ROUTING_AS_ROUTES":
                PlacesRoutingClient.logError(th, null, -1);
                throw null;
            case "REVERSE_GEOCODING":
                PlacesRoutingClient.logError(th, null, -1);
                throw null;
            default:
                return;
        }
    }

    /**
     * Returns true as soon as a link's state no longer holds the identical snapshot object
     * (compared with ==, so an equal but distinct value counts as changed). An unchanged link
     * defers to the next link, and an unchanged last link gives false. Example: with A and then B
     * in the chain, A unchanged and B changed gives true, and both unchanged gives false.
     */
    public final boolean isValueMatched() {
        if (((State) this.first).getValue() == this.third) {
            TaggedHolder taggedHolder = (TaggedHolder) this.second;
            if (taggedHolder == null || !taggedHolder.isValueMatched()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onResponse(retrofit2.Call httpCall, retrofit2.Response apiResponse) {
        String str = (String) this.third;
        PlacesRoutingClient placesRoutingClient = (PlacesRoutingClient) this.second;
        Response response = apiResponse.raw();
        com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType responseFormat = (com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType) this.first;
        // Only status 200 with a body reaches the handler; any other code, 2xx ones included,
        // takes the error path. Parse and IO failures in this branch go to onFailure.
        if (response.code() == 200 && apiResponse.body() != null) {
            try {
                // The body is consumed exactly once, as a string, a parsed JSONObject or a raw
                // byte stream according to first; any other format returns without reading it.
                if (com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType.STRING == responseFormat) {
                    String string = ((ResponseBody) apiResponse.body()).string();
                    response.code();
                    placesRoutingClient.handleResponse(string, str);
                    return;
                }
                if (com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType.JSONOBJECT == responseFormat) {
                    String string2 = ((ResponseBody) apiResponse.body()).string();
                    response.code();
                    placesRoutingClient.handleResponse(new JSONObject(string2), str);
                    return;
                }
                if (com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType.BYTESTREAM == responseFormat) {
                    InputStream byteStream = ((ResponseBody) apiResponse.body()).byteStream();
                    response.code();
                    placesRoutingClient.handleResponse(byteStream, str);
                    return;
                }
                return;
            } catch (Exception e) {
                onFailure(httpCall, e);
                return;
            }
        }
        int code = response.code();
        // The message names the status class. 302 gives "Redirection", 404 "Client errors" and 503
        // "Server errors", while a 204 lands here with "Success" because only 200 is accepted
        // above. Codes below 100 or from 600 up give an empty message.
        Throwable th2 = new Throwable(code < 100 ? "" : code < 200 ? "Informational responses" : code < 300 ? "Success" : code < 400 ? "Redirection" : code < 500 ? "Client errors" : code < 600 ? "Server errors" : "");
        try {
            ResponseBody responseBody = apiResponse.errorBody();
            // The error body is read once and becomes null when absent; the string is logged with
            // the status code.
            String string3 = responseBody != null ? responseBody.string() : null;
            th2.toString();
            int code2 = response.code();
            Objects.toString(th2);
            switch (str) {
                case "AUTOCOMPLETE_GEOCODING":
                case "GEOCODING":
                    PlacesRoutingClient.logError(th2, string3, code2);
                    throw null;
                case "ROUTING_AS_JSON":
                    PlacesRoutingClient.logError(th2, string3, code2);
                    throw null;
                case "ROUTING_AS_ROUTES":
                    PlacesRoutingClient.logError(th2, string3, code2);
                    throw null;
                case "REVERSE_GEOCODING":
                    PlacesRoutingClient.logError(th2, string3, code2);
                    throw null;
                default:
                    return;
            }
        } catch (IOException e2) {
            // Failing to read the error body is reported here instead of being logged through the
            // tag branches.
            SerializationErrors.report(e2);
        }
    }

    /**
     * Copies the widget's two dimension behaviours and current size into the shared Measure, lets
     * the measurer fill in the measured fields, and writes width, height and baseline back to the
     * widget. The single Measure in second is reused on every call, so calls on one holder must
     * not overlap.
     */
    public final boolean measureWidget(int i, BasicMeasure.Measurer loadCallback, ConstraintWidget widget) {
        BasicMeasure.Measure widgetMeasure = (BasicMeasure.Measure) this.second;
        ConstraintWidget.DimensionBehaviour sizeMode = widget.mListDimensionBehaviors[0];
        ConstraintWidget.DimensionBehaviour sizeMode2 = widget.mListDimensionBehaviors[1];
        int i2 = widget.mMatchConstraintDefaultWidth;
        int i3 = widget.mMatchConstraintDefaultHeight;
        widgetMeasure.horizontalBehavior = sizeMode;
        widgetMeasure.verticalBehavior = sizeMode2;
        widgetMeasure.horizontalDimension = widget.getWidth();
        widgetMeasure.verticalDimension = widget.getHeight();
        widgetMeasure.measuredNeedsSolverPass = false;
        widgetMeasure.measureStrategy = i;
        boolean z = sizeMode == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z2 = sizeMode2 == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // A match-constraint side with a positive dimension ratio counts as ratio-driven; with its
        // default mode equal to 4 it is handed to the measurer as FIXED, keeping its current size.
        boolean z3 = z && widget.mDimensionRatio > 0.0f;
        boolean z4 = z2 && widget.mDimensionRatio > 0.0f;
        if (z3 && i2 == 4) {
            widgetMeasure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (z4 && i3 == 4) {
            widgetMeasure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        loadCallback.measure(widget, widgetMeasure);
        widget.setWidth(widgetMeasure.measuredWidth);
        widget.setHeight(widgetMeasure.measuredHeight);
        widget.setHasBaseline(widgetMeasure.measuredHasBaseline);
        widget.setBaselineDistance(widgetMeasure.measuredBaseline);
        // The strategy is reset so a later reader of this shared Measure does not see the previous
        // call's strategy; the return value tells the caller whether the measurer asked for a
        // solver pass.
        widgetMeasure.measureStrategy = 0;
        return widgetMeasure.measuredNeedsSolverPass;
    }

    /**
     * Under the lock, an activity whose stored layout already equals the new one returns early, so
     * repeated identical layouts notify no one. Otherwise the layout is stored. Notification
     * happens after the lock is released, so callbacks never run while holding it, and only
     * wrappers registered for this same activity receive it.
     */
    public final void registerActivityObserver(Activity activity, androidx.window.layout.WindowLayoutInfo layoutInfo) {
        WeakHashMap weakHashMap = (WeakHashMap) this.third;
        ReentrantLock reentrantLock = (ReentrantLock) this.second;
        reentrantLock.lock();
        try {
            if (layoutInfo.equals(weakHashMap.get(activity))) {
                return;
            }
            weakHashMap.put(activity, layoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        // The served library's callback wrappers: accept keeps the layout as the last one and hands it to the callback.
        Iterator it2 = ((androidx.window.layout.adapter.sidecar.SidecarWindowBackend) this.first).getWindowLayoutChangeCallbacks().iterator();
        while (it2.hasNext()) {
            androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper layoutCallbackWrapper =
                    (androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) it2.next();
            if (layoutCallbackWrapper.getActivity().equals(activity)) {
                layoutCallbackWrapper.accept(layoutInfo);
            }
        }
    }

    @Override
    public final int getImageOrientation() throws IOException {
        List list = (List) this.second;
        ParcelFileDescriptorRewinder polymorphicDelegate = (ParcelFileDescriptorRewinder) this.third;
        ArrayPool componentBuilder = (ArrayPool) this.first;
        int size = list.size();
        // Ask each parser in turn until one finds an orientation.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageTypeParser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            int orientation;
            try {
                stream = new RecyclableBufferedInputStream(new FileInputStream(polymorphicDelegate.rewindAndGet().getFileDescriptor()), componentBuilder);
                orientation = imageTypeParser.getOrientation(stream, componentBuilder);
            } catch (Throwable e) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                polymorphicDelegate.rewindAndGet();
                throw e;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            polymorphicDelegate.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Kind 6. Loads the server's X.509 RSA public key, stored as base64 in encrypted preferences
     * under the config's tag. It then encrypts the 44-byte key||nonce with RSA-OAEP, using SHA-256
     * for both the digest and MGF1, and returns the result as base64. Flag 2 is Base64.NO_WRAP and
     * mode 1 is Cipher.ENCRYPT_MODE.
     */
    public final String encryptWithRsa(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        OAEPParameterSpec oAEPParameterSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
        String str = ((ZCryptConfig) this.first).getServerPublicKeyTag();
        android.content.SharedPreferences securePrefs;
        try {
            // Keys are encrypted with AES256-SIV and values with AES256-GCM under a Keystore
            // master key. Any failure opening the store surfaces as IllegalStateException rather
            // than one of the declared checked exceptions.
            String masterKeyAlias = androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC);
            securePrefs = androidx.security.crypto.EncryptedSharedPreferences.create("encrypted_prefs", masterKeyAlias, context,
                    androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Encrypted preferences couldn't be created", e);
        }
        String string = securePrefs.getString(str, null);
        byte[] decode = Base64.decode(string, 2);
        cipher.init(1, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode)), oAEPParameterSpec);
        Pair pair = (Pair) this.third;
        byte[] bArr = (byte[]) pair.getFirst();
        byte[] bArr2 = (byte[]) pair.getSecond();
        // The layout is 32 key bytes followed by 12 nonce bytes, 44 in all, which is exactly how
        // unwrapKey splits the decrypted payload.
        ByteBuffer allocate = ByteBuffer.allocate(bArr.length + bArr2.length);
        allocate.put(bArr);
        allocate.put(bArr2);
        byte[] array = allocate.array();
        byte[] doFinal = cipher.doFinal(array);
        String encodeToString = Base64.encodeToString(doFinal, 2);
        return encodeToString;
    }

    /**
     * Tink's AesGcmKey builder over this holder: parameters (first), key material (second) and ID requirement (third).
     * Tink's own build() makes the checks the copy made (both present, key length equal to keySizeBytes, an ID exactly
     * when the variant is not NO_PREFIX) and derives the output prefix; a violation throws GeneralSecurityException.
     */
    public final com.google.crypto.tink.aead.AesGcmKey buildKey() {
        try {
            return com.google.crypto.tink.aead.AesGcmKey.builder()
                    .setParameters((com.google.crypto.tink.aead.AesGcmParameters) this.first)
                    .setKeyBytes((com.google.crypto.tink.util.SecretBytes) this.second)
                    .setIdRequirement((Integer) this.third)
                    .build();
        } catch (java.security.GeneralSecurityException e) {
            // The GeneralSecurityException escapes undeclared and unwrapped, through rethrow.
            throw rethrow(e);
        }
    }

    /**
     * Unwraps the key and nonce from the base64 wrapped key str with the device's private key,
     * then decrypts bArr as AES-GCM with a 128-bit tag (mode 2 is Cipher.DECRYPT_MODE). A wrong
     * key, a wrong nonce or tampered data fails tag verification, and every such failure is
     * printed and turned into DecryptionException.
     */
    public final byte[] decryptWithAesGcm(Context context, byte[] bArr, String str) {
        try {
            try {
                Pair pair = unwrapKey(context, (ZCryptConfig) this.first, str);
                SecretKey secretKey = (SecretKey) pair.getFirst();
                byte[] bArr2 = (byte[]) pair.getSecond();
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(2, secretKey, new GCMParameterSpec(128, bArr2));
                byte[] doFinal = cipher.doFinal(bArr);
                return doFinal;
            } catch (DecryptionException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                throw new DecryptionException();
            }
        } catch (Throwable t) {
            // The outer catch lets DecryptionException leave the method without a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Kind 6. The JCE returns the ciphertext followed by the 16-byte tag, so 100 input bytes give
     * 116 output bytes. The key and nonce come from the pair fixed at construction.
     */
    public final byte[] encryptAesGcm(byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Pair pair = (Pair) this.third;
        SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) pair.getFirst(), "AES");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, (byte[]) pair.getSecond());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, secretKeySpec, gcmParameterSpec);
        byte[] doFinal = cipher.doFinal(bArr);
        return doFinal;
    }

    /**
     * Decrypts the base64 wrapped key with the private key stored under the config's keystore tag,
     * using the same OAEP parameters as encryptWithRsa. Any failure, including a key that cannot
     * be loaded, becomes DecryptionException.
     */
    public static Pair unwrapKey(Context context, ZCryptConfig zCryptConfig, String str) throws DecryptionException {
        byte[] bArr;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(2, IamHelper.loadPrivateKey(context, zCryptConfig.getKeystoreTag()), new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            byte[] decode = Base64.decode(str, 2);
            bArr = cipher.doFinal(decode);
        } catch (Exception e) {
            e.printStackTrace();
            bArr = null;
        }
        if (bArr == null) {
            throw new DecryptionException();
        }
        // Unwrapped payload: 32-byte AES key followed by 12-byte GCM nonce
        ByteBuffer wrap = ByteBuffer.wrap(bArr);
        byte[] bArr2 = new byte[32];
        wrap.get(bArr2, 0, 32);
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
        byte[] bArr3 = new byte[12];
        wrap.get(bArr3, 0, 12);
        return new Pair(secretKeySpec, bArr3);
    }

    /**
     * Registers the new weak reference with the queue in second so its collection reaches
     * onEntryReleased. A replaced reference is cleared and loses its resource, so it no longer
     * points at or hands back the old resource.
     */
    public final synchronized void putEntry(DiskCacheKey diskCacheKey, CachedResource cachedResource) {
        ResourceReference resourceReference = new ResourceReference(diskCacheKey, cachedResource, (ReferenceQueue) this.second);
        ResourceReference previous = (ResourceReference) ((HashMap) this.first).put(diskCacheKey, resourceReference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Tasks run one at a time, in submission order, on the pool given to the kind 20 constructor.
     */
    public final void execute2(Runnable runnable) {
        ((androidx.work.impl.utils.SerialExecutorImpl) this.first).execute(runnable);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        ParcelFileDescriptorRewinder polymorphicDelegate = (ParcelFileDescriptorRewinder) this.third;
        try {
            return BitmapFactory.decodeFileDescriptor(polymorphicDelegate.rewindAndGet().getFileDescriptor(), null, options);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** A descriptor reader has no buffered stream whose mark limit could grow (Glide's own reader does nothing here). */
    @Override
    public final void stopGrowingBuffers() {
    }

    /**
     * setWidth and setHeight raise a size below the current minimum up to it, so the minima are
     * zeroed first and restored afterwards. For example, a minimum of 200 and a target of 150
     * would otherwise give 200. The pass then runs on the root container in third, which need not
     * be the argument.
     */
    public final void applyWidgetBounds(ConstraintWidgetContainer widgetContainer, int i, int i2, int i3) {
        int i4 = widgetContainer.getMinWidth();
        int i5 = widgetContainer.getMinHeight();
        widgetContainer.setMinWidth(0);
        widgetContainer.setMinHeight(0);
        widgetContainer.setWidth(i2);
        widgetContainer.setHeight(i3);
        if (i4 < 0) {
            widgetContainer.setMinWidth(0);
        } else {
            widgetContainer.setMinWidth(i4);
        }
        if (i5 < 0) {
            widgetContainer.setMinHeight(0);
        } else {
            widgetContainer.setMinHeight(i5);
        }
        ConstraintWidgetContainer widgetContainer2 = (ConstraintWidgetContainer) this.third;
        widgetContainer2.setPass(i);
        widgetContainer2.layout();
    }

    @Override // Glide's DrawableBytesTranscoder
    public final com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resourceHandle, com.bumptech.glide.load.Options decodeOptions) {
        Drawable drawable = (Drawable) resourceHandle.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return ((com.bumptech.glide.load.resource.transcode.ResourceTranscoder) this.second).transcode(com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.first), decodeOptions);
        }
        if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            return ((com.bumptech.glide.load.resource.transcode.ResourceTranscoder) this.third).transcode(resourceHandle, decodeOptions);
        }
        return null;
    }

    // A role's detach hook that no interface in the tree declares; it does nothing.
    public final void onDetached() {
    }

    /**
     * The listener list for the key is taken out of the map, this role's callback is removed from
     * it, and the list is put back only when something is left. For example, [f, g] minus f leaves
     * [g] stored, while [f] minus f removes the key entirely.
     */
    public final void removeListener() {
        androidx.collection.MutableScatterMap listener2 = (androidx.collection.MutableScatterMap) this.first;
        String str = (String) this.second;
        List list = (List) listener2.remove(str);
        if (list != null) {
            list.remove((Function0) this.third);
        }
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            return;
        }
        listener2.set(str, list);
    }

    /** Role 16: the saveable registry's entry; unregistering removes the listener. */
    @Override
    public final void unregister() {
        removeListener();
    }

    /**
     * The map entry is removed under the holder's lock, and the method stops there for a reference
     * that is not cacheable or has lost its resource. The resource is rewrapped and passed to the
     * engine only after the lock is released, so the engine's callback never runs under this lock.
     */
    public final void onEntryReleased(ResourceReference resourceReference) {
        com.bumptech.glide.load.engine.Resource resourceHandle;
        synchronized (this) {
            ((HashMap) this.first).remove(resourceReference.key);
            if (!resourceReference.cacheable || (resourceHandle = resourceReference.resource) == null) {
                return;
            }
        }
        CachedResource cachedResource = new CachedResource(resourceHandle, true, false, resourceReference.key, (ResourceEngine) this.third);
        ((ResourceEngine) this.third).onResourceReleased(resourceReference.key, cachedResource);
    }

    /**
     * The list is rebuilt on every call and holds only children that are match-constraint in at
     * least one direction. The container's dependency graph is then invalidated so the next layout
     * rebuilds it.
     */
    public final void collectConstrainedWidgets(ConstraintWidgetContainer widgetContainer) {
        ((ArrayList) this.first).clear();
        int size = widgetContainer.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = widgetContainer.mChildren.get(i);
            if (widget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                ((ArrayList) this.first).add(widget);
            }
        }
        widgetContainer.invalidateGraph();
    }

    /**
     * Bridges the client's callback to a suspending call. getOrThrow returns the suspension marker
     * when the reply has not yet arrived, and the callback later resumes the caller with the
     * reply's bytes. If the reply has already arrived, those bytes are returned directly.
     */
    public final Object fetchWidgetImage(LinkedHashMap linkedHashMap, kotlin.coroutines.Continuation fetchContinuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(fetchContinuation), CoroutineSingletons.UNDECIDED);
        EncryptedApiClient client = (EncryptedApiClient) this.third;
        // The client's full-argument GET (the bindings as query parameters); the reply's bytes resume the caller.
        client.sendRequest(ReportUtils.concat(((AuthContext) this.first).getHostName(false), "/FETCHWIDGETIMAGE"), (Long) this.second, com.zoho.dashboards.common.HTTPMethod.GET, new HashMap(), linkedHashMap, false, null, false, null, null,
                client.getCompressResponse(), false, false, (kotlin.jvm.functions.Function1<SealedPayload, kotlin.Unit>) payload -> {
                    safeContinuation.resumeWith(payload.getBytes());
                    return kotlin.Unit.INSTANCE;
                });
        return safeContinuation.getOrThrow();
    }

    @Override
    public final Object then(Task task) {
        // firebase-iid's own continuation of getInstanceId(authorizedEntity, scope) (package-private in the served
        // library), called by its real name.
        return LibraryMembersKt.libraryMember(this.first, FirebaseInstanceId.class, "lambda$getInstanceId$3$FirebaseInstanceId",
                this.second, this.third, task);
    }

    /**
     * Kind 10 reader: the pool and parser list must be non-null, and the descriptor is wrapped so
     * each reader can rewind it to the start.
     */
    public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool componentBuilder) {
        this.kind = 10;
        StateFactory2.checkNotNull(componentBuilder, "Argument must not be null");
        this.first = componentBuilder;
        StateFactory2.checkNotNull(arrayList, "Argument must not be null");
        this.second = arrayList;
        this.third = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Kind 11 stores the string in first, the account store in second and the activity in third.
     */
    public TaggedHolder(ManageActivity manageActivity, String str, AccountStore accountStore) {
        this.kind = 11;
        this.third = manageActivity;
        this.first = str;
        this.second = accountStore;
    }
}
