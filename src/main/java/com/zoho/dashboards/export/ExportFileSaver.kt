/*
 * Copies a finished PDF into the shared Downloads folder and reports success as a Boolean instead
 * of throwing. On Android Q and later it inserts a pending MediaStore Downloads entry, streams the
 * file into it and then clears the pending flag. On older versions it copies the file straight
 * into the public Downloads directory and asks the media scanner to index it. Both paths turn IO
 * and security failures into false.
 */
package com.zoho.dashboards.export

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

fun Context.savePdfToDownloads(source: File): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        savePdfWithMediaStore(source)
    } else {
        savePdfToLegacyDownloads(source)
    }

private fun Context.savePdfToLegacyDownloads(source: File): Boolean {
    val downloadsDirectory = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    )
    val outputFile = File(downloadsDirectory, source.name)

    return try {
        // copyTo is called without overwrite, so an existing file of the same name raises
        // FileAlreadyExistsException, an IOException, and the result is false.
        source.copyTo(outputFile)
        // The scan request has no callback, so true is returned without waiting for indexing to
        // finish.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(outputFile.absolutePath),
            arrayOf("application/pdf"),
            null
        )
        true
    } catch (e: IOException) {
        false
    } catch (e: SecurityException) {
        false
    }
}

private fun Context.savePdfWithMediaStore(source: File): Boolean {
    // The entry stays pending until the file has been fully written
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, source.name)
        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val resolver = contentResolver
    // insert can return null or throw SecurityException, and both end in false before any bytes
    // are written.
    val destinationUri = try {
        resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    } catch (e: SecurityException) {
        null
    } ?: return false

    return try {
        resolver.openOutputStream(destinationUri)?.use { outputStream ->
            source.inputStream().use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        } ?: throw IOException("Unable to open Downloads output stream")

        // The values are cleared so that the update changes only IS_PENDING, which makes the
        // finished entry visible to other apps.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(destinationUri, contentValues, null, null)
        true
    } catch (e: IOException) {
        // The pending row is deleted so that a half-written entry does not stay in Downloads.
        resolver.delete(destinationUri, null, null)
        false
    } catch (e: SecurityException) {
        resolver.delete(destinationUri, null, null)
        false
    }
}
