/*
 * Gathers stateless Android helpers for unit conversion via system display metrics, toasts, asset
 * text, view capture, range mapping, URL checks limited to fixed hosts, gallery saving and
 * content-URI names. Members share no state; only isValidUrl calls another member,
 * isServerDetailsValid.
 */
package com.zoho.zdcommon.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset

import kotlin.ranges.ClosedFloatingPointRange

object Utils {
    /**
     * Multiplies by the system screen density, so 16 dp at density 2.0 gives 32.0 px.
     */
    fun convertDPtoPX(dp: Double) : Double {
        return (dp * Resources.getSystem().displayMetrics.density)
    }

    fun convertDpToPixel(dp: Float): Float {
        return (dp * Resources.getSystem().displayMetrics.density)
    }

    fun convertPixelsToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    /**
     * scaledDensity includes the user's font scale, so results follow text-size settings.
     */
    fun convertSptoPixel(sp : Float) : Float {
        return (sp * Resources.getSystem().displayMetrics.scaledDensity)
    }

    fun showMessage(context: Context?, message: String){
        if(context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sizes the buffer from available() and decodes the bytes as UTF-8; an IOException such as a
     * missing asset returns null.
     */
    fun loadJsonFromAssets(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName) // Assets folder
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            null
        }
    }

    /**
     * Draws the view at its current size, so it must already be laid out with nonzero width and
     * height.
     */
    fun getScreenshot(view: View): Bitmap {
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Maps value linearly between ranges: from 0..10 to 100..200, value 5 gives 5*100/10+100 =
     * 150.
     */
    fun normalize(
        from: ClosedFloatingPointRange<Float>,
        to: ClosedFloatingPointRange<Float>,
        value: Float
    ): Float {
        val fromRange = from.endInclusive - from.start
        val toRange = to.endInclusive - to.start
        return ((value - from.start) * toRange / fromRange) + to.start
    }

    private fun isServerDetailsValid(url: String): Boolean {
       val host = Uri.parse(url).host ?: return false
       return url.startsWith("https://") && url.endsWith(host) &&
           (host == "devhost-one.example" || host.endsWith(".devhost-one.example") ||
               host == "devhost-two.example" || host.endsWith(".devhost-two.example"))
    }

    fun String.isValidUrl() : Boolean {
        return Patterns.WEB_URL.matcher(this).matches() && (URLUtil.isValidUrl(this) && isServerDetailsValid(this))
    }

    @Throws(FileNotFoundException::class)
    fun saveImage(bitmap: Bitmap, filename: String, contentResolver: ContentResolver): Uri? {
        // Save image to gallery
        val values = ContentValues()
        // The millisecond suffix keeps repeated saves under the same name distinct.
        values.put(
            MediaStore.MediaColumns.DISPLAY_NAME, filename + System.currentTimeMillis()
        )
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // IS_PENDING 1 keeps the new entry hidden from other apps while the JPEG is written; it is
        // reset to 0 after the stream closes, publishing the image.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val uri: Uri? = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        // A null insert result returns null before anything is written.
        contentResolver.openOutputStream(uri ?: return null)?.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        uri?.let { contentResolver.update(it ,values, null, null) }
        return uri
    }

    fun distance(from: Point, to : Point) : Double {
        val a = from.x - to.x
        val b = from.y - to.y
        return Math.sqrt((a * a + b * b).toDouble())
    }

    /**
     * Returns null when the query yields no cursor or no rows; the cursor is closed either way.
     */
    fun getNameFromUri(contentResolver: ContentResolver, uri: Uri) : String? {
        val returnCursor: Cursor? = contentResolver.query(uri, null ,null, null, null)
        val nameIndex: Int? = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val name = if (returnCursor?.moveToFirst() == true) nameIndex?.let { returnCursor.getString(it) } else null
        returnCursor?.close()
        return name
    }

    fun deleteTempFile(fileUri : Uri) {
        val file = File(fileUri.path)
        file.delete()
    }

}
