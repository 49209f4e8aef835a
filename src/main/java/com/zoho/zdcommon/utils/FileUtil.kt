/*
 * Copies content behind a Uri, or a bitmap, into the app's private files or cache directory. It
 * also checks whether a file's extension maps to an image or PDF MIME type, checks whether Uri
 * content really opens as a PDF or decodes as an image, and sanitises names for files. Only the
 * validators catch exceptions; the copy methods let I/O failures propagate.
 */
package com.zoho.zdcommon.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.io.copyTo
import kotlin.io.use

class FileUtil {
    companion object {

        /**
         * Judges by extension alone, never contents: "scan.png" maps to "image/png" and gives
         * true, while a missing or unknown extension maps to null and gives false.
         */
        fun isImage(file: File) : Boolean {
            val extensionOfFile = file.extension
            val extensionType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionOfFile)
            return extensionType?.contains("image") ?: false
        }

        fun isPdf(file: File?): Boolean {
            if (file == null) return false
            val extensionOfFile = file.extension
            val extensionType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionOfFile)
            return extensionType?.contains("pdf") ?: false
        }

        /**
         * openFileOutput requires filePath to be a bare name without separators and truncates any
         * existing file; the whole input is read into memory before writing.
         */
        @Throws(IOException::class)
        fun saveToAppStorage(context: Context, filePath: String, fileURI: Uri): File {
            val file = File(context.filesDir, filePath)
            context.openFileOutput(filePath, Context.MODE_PRIVATE)?.use { outputStream ->
                context.contentResolver.openInputStream(fileURI)?.use { inputStream ->
                    outputStream.write(inputStream.readBytes())
                }
            }
            return file
        }

        /**
         * Writes into the cache directory as PNG, where the quality value has no effect,
         * overwriting any file with the same name.
         */
        fun saveBitmapToAppStorage(context: Context, filePath: String, bitmap: Bitmap): Uri {
            val file = File(context.cacheDir, filePath)
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            return Uri.fromFile(file)
        }

        @Throws(IOException::class)
        fun saveToCache(context: Context, fileName: String, fileURI: Uri): File {
            val file = File(context.cacheDir, fileName)
            // An existing file with this name is returned without copying, so a different Uri
            // saved under the same name yields the old content.
            if (!file.exists()) {
                FileOutputStream(file).use { outStream ->
                    val inputStream: InputStream? = context.contentResolver?.openInputStream(fileURI)
                    try {
                        inputStream?.copyTo(outStream)
                        outStream.flush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Removing the partial copy keeps a later call from passing the exists
                        // check and returning a truncated file.
                        file.delete()
                        throw e
                    } finally {
                        inputStream?.close()
                    }
                }
            }
            return file
        }

        fun storeFileInCache(filename: String, uri: Uri, context: Context, contentResolver: ContentResolver): Uri {
            val inputStream = contentResolver.openInputStream(uri)
            val myFile = File(context.cacheDir, filename)
            FileOutputStream(myFile).use { output ->
                myFile.createNewFile()
                inputStream?.copyTo(output)
                output.flush()
                inputStream?.close()
            }
            return Uri.fromFile(myFile)
        }

        /**
         * Content counts as a PDF only if PdfRenderer opens it and its first page; a zero-page
         * document throws on openPage(0) and yields false.
         */
        fun isValidPdf(contentResolver: ContentResolver, uri: Uri): Boolean {
            return try {
                val fileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")
                fileDescriptor?.use {
                    val renderer = PdfRenderer(it)
                    try {
                        renderer.openPage(0).close()
                    } finally {
                        renderer.close()
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        fun isValidImage(contentResolver: ContentResolver, selectedPhotoUri: Uri): Boolean {
            return try {
                // API 28 and below decode through the deprecated MediaStore call, newer versions
                // through ImageDecoder; the decoded bitmap is discarded.
                if (Build.VERSION.SDK_INT <= 28) {
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Media.getBitmap(contentResolver, selectedPhotoUri)
                } else {
                    val source: ImageDecoder.Source = ImageDecoder.createSource(contentResolver, selectedPhotoUri)
                    ImageDecoder.decodeBitmap(source)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        fun getValidFileName(name: String): String {
            // Empty, "." and ".." cannot name a usable file, so they map to "invalid".
            if (TextUtils.isEmpty(name) || name == "." || name == "..") {
                return "invalid"
            } else {
                val res = StringBuilder(name.length)
                // Each rejected character becomes '_', keeping the length: "a/b:c?" becomes
                // "a_b_c_".
                for (element in name) {
                    if (isValidFileCharacter(element)) {
                        res.append(element)
                    } else res.append('_')
                }
                return res.toString()
            }
        }

        /**
         * Rejects control codes 0 to 31, DEL (127) and the characters " * / : < \ | > ?.
         */
        private fun isValidFileCharacter(character: Char): Boolean {
            return character.code !in 0..31 && character != '"' && character != '*' && character != '/'
                    && character != ':' && character != '<' && character != '\\' && character != '|' && character != 127.toChar()
                    && character != '>' && character != '?'
        }



    }
}
