/*
 * Builds NotificationHelper objects for fixed type codes and gives them behaviour through
 * extension functions that branch on type and cast delegate back to what the matching factory
 * stored. Each factory passes a code to the two-argument constructor and fills delegate. Each role
 * function must run on a helper built for that role, or the Kotlin cast throws ClassCastException.
 * For example, writeGroup and writeMessage need the type-10 helper around a CodedOutput,
 * serializeKeyset needs the type-23 helper around a KeyTypeRegistration, and releaseEntry needs a
 * helper whose delegate is the ArrayDeque from the int factory's fallback branch.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zoho.zadashboards.R
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Optional
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import androidx.compose.runtime.State

/** The R8-merged class's roles nothing reaches (NotificationHelper: no live construction). */
fun NotificationHelper(i: Int): NotificationHelper = NotificationHelper(null, i).apply {
    // The code chooses what delegate holds. Code 14 leaves delegate as the constructor set it. Any
    // code without a branch gets an empty ArrayDeque, which is the pool that releaseEntry offers
    // entries back into.
    when (type) {
        14 -> {}
        20 -> {
            // Type 20 is Glide's HttpGlideUrlLoader.Factory: it holds the url model cache of 500 entries.
            delegate = com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>(500L)
        }
        24 -> {
            // The store is entered only when it is not disposed. An already entered store is
            // reported before onEnter runs again, and entered is set only after onEnter, so a
            // second entry is what triggers the report.
            ManagedValuesStore().also {
                delegate = it
                if (!it.disposed) {
                    if (it.entered) ErrorReporter5.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    it.onEnter()
                    it.entered = true
                }
            }
        }
        26 -> {
            // Code 26 holds a Glide LruCache of size 500, the same size as the code-20 model
            // cache.
            delegate = com.bumptech.glide.util.LruCache<Any, Any>(500L)
        }
        29 -> {
            // 32 is only the initial capacity, so the list starts empty.
            delegate = ArrayList<Any>(32)
        }
        else -> {
            // Reading the table makes sure CharTables is initialised.
            CharTables.table
            delegate = ArrayDeque<Any>(0)
        }
    }
}

fun NotificationHelper(internalKeyManager: KeyTypeRegistration, c: Class<*>): NotificationHelper = NotificationHelper(null, 23).apply {
    // The manager must list c among its primitive factories, unless c is Void. Otherwise the
    // failure is raised with a message naming both the manager and the class.
    if (!(internalKeyManager.primitiveFactories as Map<*, *>).keys.contains(c) && Void::class.java != c) {
        Failures.illegalArgument(
            StringUtils2.concat(
                "Given internalKeyMananger ",
                internalKeyManager.toString(),
                " does not support primitive class ",
                c.name
            )
        )
        throw NullPointerException()
    }
    this.delegate = internalKeyManager
}

fun NotificationHelper(proxy: CodedOutput): NotificationHelper = NotificationHelper(null, 10).apply {
    InternalChecks.checkNotNull(proxy, "output")
    this.delegate = proxy
    // The output keeps this helper as its wrapper. writeGroup and writeMessage pass proxy.wrapper
    // to the schema, so nested messages are written back through this same helper.
    proxy.wrapper = this
}

fun NotificationHelper(editText: EditText): NotificationHelper = NotificationHelper(null, 16).apply {
    delegate = ErrorHandlerHolder(editText, 7)
}

// Kept inside an object so that their generic names (create, transform, onCleared, loadedState …) are not package-level
// declarations that name-based tools could take for other files' calls.
object NotificationHelperRoles {
    /**
     * A new StateHolder is built from the key's source and context on every call, so separate
     * calls never share an instance.
     */
    fun NotificationHelper.create(): Any {
        val key = delegate as ComponentKey
        return StateHolder(
            key.source as StateSource,
            key.context as StateContext
        )
    }

    fun NotificationHelper.onCleared() {
    }

    fun NotificationHelper.transform(dependencies: ComponentDependencies): Any {
        // The result is the delegate itself, so every call returns the same instance whatever the
        // dependencies are.
        return delegate as AnalyticsComponent
    }

    fun NotificationHelper.onDrawableReady(drawable: Drawable) {
        when (type) {
            6 -> {}
            else -> {
                // For every type except 6, delegate must be a DataHolder and the drawable must be
                // a BitmapDrawable. Any other Drawable subclass throws ClassCastException at the
                // cast.
                val self = this.delegate as DataHolder

                val bitmap = (drawable as BitmapDrawable).bitmap
                self.setBitmap(bitmap)
            }
        }
    }

    /**
     * The video id is the URI's last path segment, so a URI ending in /42 queries the rows with
     * video_id 42 and kind 1. The returned cursor may be null, and the caller must close it.
     */
    fun NotificationHelper.queryThumbnail(uri: Uri): Cursor? {
        val str6 = arrayOf(uri.lastPathSegment)
        return (delegate as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            PROJECTION_COLUMNS,
            "kind = 1 AND video_id = ?", str6, null
        )
    }

    fun NotificationHelper.onDrawableLoaded(drawable: Drawable) {
        val i = this.type
    }

    fun NotificationHelper.onDrawableUpdated(drawable: Drawable?) {
        // This is the reverse of onDrawableReady: only type 6 acts here. A null drawable still
        // updates the state, with null ImageHolder content.
        when (type) {
            6 -> {}
            else -> return
        }
        val imageView = delegate as ImageDiskCacheHolder

        val imageDrawable = if (drawable != null) imageView.wrapDrawable(drawable) else null
        imageView.updateState(
            ImageHolder(
                imageDrawable
            )
        )
    }

    @Throws(GeneralSecurityException::class)
    fun NotificationHelper.serializeKeyset(masterKey: ByteStrings2): KeyDataMessage {
        val proxy = this.delegate as KeyTypeRegistration
        try {
            val factory = proxy.keyFactory()
            val keyFormat = factory.parseKeyFormat(masterKey)
            factory.validateKeyFormat(keyFormat)
            val pb = factory.createKey(keyFormat)
            val builder = KeyDataMessage.newBuilder()
            val typeUrl = proxy.typeUrl()
            builder.copyOnWrite()
            KeyDataMessage.setTypeUrl(builder.instance as KeyDataMessage, typeUrl)
            val nm = try {
                // The buffer is exactly the key's serialized size. If writeTo writes less, the
                // check fails: for example, size 40 with only 36 bytes written leaves 4 and
                // throws.
                val size = (pb as GeneratedRecord).getSerializedSize(null)
                val bArr = ByteArray(size)
                val jy = CodedOutput(size, bArr)
                pb.writeTo(jy)
                if (jy.limit - jy.position != 0) throw IllegalStateException("Did not write as much data as expected.")
                ByteString2(bArr)
            } catch (e: IOException) {
                throw RuntimeException(pb.errorMessageFor("ByteString"), e)
            }
            builder.copyOnWrite()
            KeyDataMessage.setValue(builder.instance as KeyDataMessage, nm)
            val materialType = proxy.keyMaterialType()
            builder.copyOnWrite()
            KeyDataMessage.setKeyMaterialType(builder.instance as KeyDataMessage, materialType)
            return builder.build() as KeyDataMessage
        } catch (e: ProtocolException2) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    fun NotificationHelper.processEngagements(i: Int, lambda: SuspendLambda): Any? {

        val engagements = EngagementRegistry.engagements
        if (DebugFlags.isEnabled()) {
            Log.d("Apptics Debug", "User change detected, processing in-memory engagements.", null)
        }

        // The sync for i runs on the EngagementSyncer delegate. COROUTINE_SUSPENDED is passed back
        // unchanged so the caller's coroutine resumes later; any other result becomes Unit.
        val a1 =
            EngagementSyncer.syncInMemory(
                this.delegate as EngagementSyncer,
                i,
                lambda
            )
        return if (a1 === COROUTINE_SUSPENDED) a1 else Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun NotificationHelper.releaseEntry(h1: PathSink2) {
        // Payload and owner are cleared before pooling so a pooled entry holds no references. The
        // method is synchronized because ArrayDeque is not thread-safe, and offer on this
        // unbounded deque always adds.
        h1.payload = null
        h1.owner = null
        (delegate as ArrayDeque<PathSink2>).offer(h1)
    }

    fun NotificationHelper.writeGroup(i: Int, value: Any?, bridge: MessageSchema) {
        val proxy = this.delegate as CodedOutput
        val serializable = value as SerializableMessage

        // Protobuf wire type 3 opens the group and 4 closes it with the same field number. The
        // message's fields go between the two tags through the shared wrapper.
        proxy.writeTag(i, 3)
        bridge.writeTo(serializable, proxy.wrapper)
        proxy.writeTag(i, 4)
    }

    fun NotificationHelper.writeMessage(i: Int, value: Any?, bridge: MessageSchema) {
        val output = this.delegate as CodedOutput
        val serializable = value as SerializableMessage
        // Wire type 2 is length-delimited, so the varint size written first must equal what
        // writeTo then writes.
        output.writeTag(i, 2)
        output.writeUInt32NoTag(serializable.getSerializedSize(bridge))

        bridge.writeTo(serializable, output.wrapper)
    }

    fun NotificationHelper.loadedState(): State<*> {
        val bridge = ApiBridge.getInstance()

        // When the bridge already reports load state 1, the result is a fixed true state.
        // Otherwise a state starting at false is registered with a LoadStateCallback, which holds
        // it along with this helper.
        if (bridge.getLoadState() == 1) {
            return ImmutableState(true)
        }

        val loadedState = StateFactory2.createState(false)

        bridge.registerCallback(LoadStateCallback(loadedState, this))

        return loadedState
    }
}
