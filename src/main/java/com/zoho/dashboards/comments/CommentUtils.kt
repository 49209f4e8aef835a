package com.zoho.dashboards.comments

import android.content.ContentResolver
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import unnamed.StringUtils

class CommentUtils {

    companion object {

        // fileUri is the raw uri of the file.
        // Returns the final file uri & size in kilobytes and mime type of the file.
        fun getAttachmentFile(context: Context, contentResolver: ContentResolver, fileUri: Uri): ZDFileAttachment? {
            //Getting the name and size of the file from the source uri
            var uri = fileUri
            // Returns null only when the query gives no cursor. Any readable file gives a result,
            // even one flagged invalid.
            contentResolver.query(uri, null, null, null, null)?.let { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                val name = cursor.getString(nameIndex)
                val bytes = cursor.getLong(sizeIndex)
                cursor.close()
                // Integer division drops the remainder: 1999 bytes gives 1 KB, and anything under
                // 1000 bytes gives 0.
                val kiloBytes = (bytes / CommentConstants.KB_CONVERTER_CONSTANT)
                val mimeType = contentResolver.getType(uri)
                val isPDF = mimeType != null && StringUtils.contains(mimeType, "pdf", false)
                //Handled pdf format only for now & rest are considered as images
                val fileMimeType = mimeType ?: "application/all"

                // The copy in the cache dir is named after the file, so a later file with the same
                // name overwrites it.
                if (isPDF) { //For PDF files, creating a local temp file to get a file based uri.
                    val inputStream = contentResolver.openInputStream(uri)
                    // Only the last path segment of the provided name is used, so the file stays inside the cache dir
                    val pdfFile = File(context.cacheDir, File(name).name)
                    val outputStream = FileOutputStream(pdfFile)

                    pdfFile.createNewFile()

                    inputStream?.copyTo(outputStream)
                    outputStream.flush()
                    inputStream?.close()
                    outputStream.close()
                    // Only the attachment takes the cache-file uri. The validity checks below
                    // still read fileUri.
                    uri = android.net.Uri.fromFile(pdfFile)
                }

                var isAttachmentInvalid = false
                val attachmentFile = ZDFileAttachment(name, uri, kiloBytes, fileMimeType, contentResolver)


                // Opening page 0 is the test: a file that cannot be parsed or has no pages throws
                // and is marked invalid.
                if(isPDF){//This is to check if the pdf is valid
                    try {
                        val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(fileUri, "r")
                        parcelFileDescriptor?.use {
                            val pdfRenderer: PdfRenderer? = PdfRenderer(it)
                            try {
                                val currentPage = pdfRenderer?.openPage(0)
                                currentPage?.close()
                            } finally {
                                pdfRenderer?.close()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace() //PDF is wrong
                        isAttachmentInvalid = true
                    }
                }
                else{//This is to check if the image is valid
                    try {
                        when {
                            // Both branches only decode to prove the file is an image, and the
                            // bitmap is discarded. API 29 and above use ImageDecoder.
                            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> {
                                MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
                            }
                            else -> {
                                val source: ImageDecoder.Source = ImageDecoder.createSource(contentResolver, fileUri)
                                ImageDecoder.decodeBitmap(source)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace() // Not an image
                        isAttachmentInvalid = true
                    }
                }

                // Invalid files are still returned with this flag so the caller decides how to
                // reject them.
                attachmentFile.isCorrupted = isAttachmentInvalid
                return attachmentFile
            }
            return null
        }

        /**
         * Picks one of four themes by night mode and orientation.
         */
        fun getAnnotatorActivityTheme(): Int {
            return if(AppProperties.isNightMode()){
                if(AppDelegate.isLandscape()){
                     R.style.DashboardBlackThemeLandscape
                }
                else{
                    R.style.DashboardBlackTheme
                }
            }
            else{
                if(AppDelegate.isLandscape()){
                     R.style.DashboardAppThemeLandscape
                }
                else{
                    R.style.DashboardAppTheme
                }
            }
        }

        fun getFormattedTime(context: Context, timeStamp: Long): String {
            // Follows the device's 12 or 24 hour setting and shows only the time of day, without
            // the date.
            return android.text.format.DateFormat.getTimeFormat(context).format(Date(timeStamp))
        }

    }
}
