/*
 * Holds every input of one crop-and-save run: the source uri or bitmap, the crop points, rotation,
 * size and aspect limits, and the output format, quality and destination. It also serves as a
 * coroutine scope on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class ImageCropSaver(
    val context: Context?,
    val activityRef: WeakReference<*>?,
    val sourceUri: Uri?,
    val bitmap: Bitmap?,
    val cropPoints: FloatArray,
    val exifRotation: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val keepAspectRatio: Boolean,
    val aspectX: Int,
    val aspectY: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val saveToAppData: Boolean,
    val saveToGallery: Boolean,
    val options: CropOptions,
    val outputCompressFormat: Bitmap.CompressFormat,
    val outputCompressQuality: Int,
    val outputUri: Uri?
) : CoroutineScope {
    /**
     * Cancelling this Job cancels every coroutine started in this scope.
     */
    var mainScope: CompletableJob = kotlinx.coroutines.Job()

    // Hands the result over on the main dispatcher
    suspend fun onCropFinished(result: BitmapLoadResult) {
        // Runs SuspendTaskLambda with kind 0, this saver and the result inside the Main context,
        // so the caller suspends until it finishes.
        withContext(Dispatchers.Main) { SuspendTaskLambda(0, null, this@ImageCropSaver, result).invoke(this) }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mainScope
}
