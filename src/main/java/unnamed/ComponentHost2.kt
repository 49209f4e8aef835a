/*
 * Gathers unrelated callbacks in one class, and the constructor's kind picks the branch in
 * createView and format. The other members draw a four-point chevron through the shared canvas
 * holder, make SHA-256 digest holders for a pool, number sessions from the counter in
 * ChartSizeCompanion, and restore the sign-in SDK's current user.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

public class ComponentHost2 : com.bumptech.glide.util.pool.FactoryPools.Factory<Any?>, NameResolver, Listener3, ResetEventListener, HostedComponent, ResultHandler, ViewFactory, Formatter {
    /**
     * Set once by a constructor; the constructor taking Any? sets it to 3.
     */
    val kind: Int


    override fun createView(factory: InsightDataRepository): ResourceDecoder { // the loader registry's factory (ViewFactory; was StreamLoaderFactory)
        return when (kind) {
            // Kind 11 wraps a Uri-to-InputStream model loader; every other kind, 3 included, wraps
            // a GlideUrl-to-InputStream one.
            11 -> UriStreamLoader(factory.buildModelLoader(Uri::class.java, InputStream::class.java), 0)
            else -> StreamLoader(factory.buildModelLoader(com.bumptech.glide.load.model.GlideUrl::class.java, InputStream::class.java))
        }
    }

    override fun resolveName(data: String): ResolvedName {
        return NameResolutions.DEFAULT
    }

    /**
     * Locks this host while nextId is read and advanced; e.g. with nextId 5, the session gets 5
     * and nextId becomes 6.
     */
    @Synchronized
    fun createSession(uri: Int, config: SessionConfig): ChartSizeCompanion {
        val session = ChartSizeCompanion(uri, config)
        session.id = ChartSizeCompanion.nextId
        ChartSizeCompanion.nextId = session.id + 1
        return session
    }

    override fun onEvent(event: Int, `object`: Any?) {
    }

    override fun format(type: Any?, obj: Any?, offset: String?, timeUnit: AxisTickMode): String {
        when (kind) {
            // The test is equality with a boxed Double, so only 0.0 gives "0%"; an Int 0, null or
            // any other value gives "100%".
            16 -> if (obj == 0.0) return "0%" else return "100%"
            else -> {
                val point = type as? DataPoint
                // A non-null entry at index 2 of the point's values becomes the label, e.g. "40%"
                // for 40; otherwise obj's string is used.
                val text = point?.values?.let { ListUtils.getOrNull(2, it) }?.toString()
                if (text != null) {
                    return text + "%"
                }
                return obj.toString()
            }
        }
    }

    /**
     * Throws for any Graphic that is not a ChevronShape, and draws nothing when there is no canvas
     * or paint.
     */
    override fun onEvent(n: Graphic) {
        val chevronShape = n as ChevronShape
        val canvas = CanvasHolder.canvas ?: return
        val shapePaint = CanvasHolder.paint ?: return
        val rectF = RectF()
        val size = chevronShape.size
        val halfThickness = size.height / 2f
        val centerX = chevronShape.centerX()
        val centerY = chevronShape.centerY()
        val left = centerX - halfThickness
        // The shape reaches half the height left of center but the full width right of it: center
        // (100, 50), width 40 and height 10 give (95, 50), (100, 55), (140, 50), (100, 45).
        val right = size.width + centerX
        val top = centerY - halfThickness
        val bottom = centerY + halfThickness
        val path = PathHolder.PATH
        path.reset()
        path.moveTo(left, centerY) // Left point
        path.lineTo(centerX, bottom) // Bottom point
        path.lineTo(right, centerY) // Right point
        path.lineTo(centerX, top) // Top point
        path.close()
        val rotation = chevronShape.rotation
        // The save count lets the finally block undo the rotation even when drawing throws.
        val save = canvas.save()
        canvas.rotate(rotation, centerX, centerY)

        try {

            // The paint's incoming style picks the passes; its color and style are not put back,
            // so after a stroke pass the shared paint keeps the stroke settings.
            val color = shapePaint.color
            val style = shapePaint.style

            // Fill
            if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                shapePaint.color = color
                shapePaint.style = Paint.Style.FILL
                canvas.drawPath(path, shapePaint)
            }

            // Stroke
            if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                shapePaint.style = Paint.Style.STROKE
                shapePaint.strokeWidth = chevronShape.strokeWidth
                shapePaint.color = Color.parseColor(chevronShape.stroke.toHexString())
                shapePaint.alpha = PaintUtils.toAlpha(chevronShape.strokeAlpha)

                canvas.drawPath(path, shapePaint)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    public override fun onReset() {

    }

    /**
     * Each call makes a new holder; on NoSuchAlgorithmException, null is returned only if
     * SerializationErrors.rethrow returns.
     */
    public override fun create(): Any? { // Glide's digest pool factory (FactoryPools.Factory)
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            SerializationErrors.rethrow(e)
            null
        }
    }

    @Synchronized
    fun getInstance(context: Context): IAMOAuth2SDK {
        // The container is the sign-in SDK's one instance (built on its first getInstance call, with
        // the application context); the signed-in user is looked up while none is set.
        val container = IAMOAuth2SDK.getInstance(context)
        if (IAMOAuth2SDK.currentUser == null) {
            AccountsDatabase.getInstance(context)

            // A missing or empty cur_zuid leaves the user null; otherwise
            // AccountsDatabase.findUser decides it, after AccountsDatabase.getInstance has run.
            val sharedPreferences = context.getSharedPreferences("iamlib.properties", 0)
            val str = sharedPreferences.getString("cur_zuid", null)
            IAMOAuth2SDK.currentUser = if (!str.isNullOrEmpty()) {
                AccountsDatabase.findUser(str)
            } else {
                null
            }
        }
        return container
    }

    constructor(i: Int) {
        kind = i
    }

    constructor(k: Any?) : this(3)

    companion object {
        @JvmField
        var instance: ComponentHost2? = null

        @JvmField
        var instances: HashMap<String, AuthToken>? = null

        @JvmStatic
        fun viewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelFactory2.DEFAULT_FACTORY): ViewModelProvider {
            val creationExtras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

            return ViewModelProvider(owner.viewModelStore, factory, creationExtras)
        }
    }
}
