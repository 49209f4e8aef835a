/*
 * Shows a local PDF file as a vertically scrolling list of page images in Compose. A PdfRenderer
 * is opened on an IO coroutine for the given uri, and any failure while opening switches the whole
 * view to an unsupported-file preview. Each page item that has no bitmap yet renders its page into
 * a bitmap on IO, sized from the container width with a height of width times √2, and then shows
 * it through a Coil image request. One Mutex serializes page rendering and the closing of the
 * renderer, because PdfRenderer allows only one open page at a time and a page must not render
 * while the renderer closes.
 */
package com.zoho.dashboards.comments.views.commentitem

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.zoho.dashboards.ui.theme.commentChatBackgroundColor
import java.io.FileNotFoundException
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    uri: Uri,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
) {
    // Scope in which the renderer is opened and, on dispose, closed, off the main thread.
    val rendererScope = rememberCoroutineScope()
    // Shared by every page render job and by the close job, so at most one of them touches the
    // renderer at a time.
    val mutex = remember { Mutex() }
    var isInvalidPdf by remember { mutableStateOf(false) }
    // Restarts when uri changes; the value stays null until opening succeeds, so the page count is
    // 0 and the list stays empty until then.
    val renderer by produceState<PdfRenderer?>(null, uri) {
        // The renderer opened for this uri, so the close on dispose releases this one only.
        var openedRenderer: PdfRenderer? = null
        val openJob = rendererScope.launch(Dispatchers.IO) {
            try {
                // toFile accepts only file-scheme uris; any other scheme throws
                // IllegalArgumentException, which the generic catch below turns into the
                // invalid-PDF state.
                val fd = ParcelFileDescriptor.open(
                    uri.toFile(),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                // The renderer takes over the descriptor only when its constructor succeeds, so on
                // failure the descriptor is closed here and the error is rethrown to mark the PDF
                // invalid.
                val opened = try {
                    PdfRenderer(fd)
                } catch (e: Exception) {
                    fd.close()
                    throw e
                }
                // Stored before publishing the value, so a close that follows the open job sees
                // this renderer.
                openedRenderer = opened
                value = opened
            } catch (e: FileNotFoundException) {
                isInvalidPdf = true
            } catch (e: Exception) {
                isInvalidPdf = true
            }
        }

        awaitDispose {
            // The close waits for opening to finish, so a renderer opened after disposal is
            // still closed. If opening failed, there is nothing to close.
            rendererScope.launch(Dispatchers.IO + NonCancellable) {
                openJob.join()
                mutex.withLock {
                    openedRenderer?.close()
                }
            }
        }
    }

    if (isInvalidPdf) {
        UnsupportedFilePreview(
            Modifier
                .fillMaxSize()
                .background(commentChatBackgroundColor)
        )
    } else {
        val context = LocalContext.current
        val imageLoader = context.imageLoader
        val coroutineScope = rememberCoroutineScope()
        BoxWithConstraints(
            modifier = modifier.fillMaxWidth(1f)
        ) {

            // Container width in pixels, e.g. 360dp at density 3 gives 1080 px, and height becomes
            // (1080 × 1.4142).toInt() = 1527 px.
            val width = LocalDensity.current.run { maxWidth.toPx().toInt() }
            val height = (width * sqrt(2.0f)).toInt()

            val pageCount by remember(renderer) { derivedStateOf { renderer?.pageCount ?: 0 } }

            LazyColumn(verticalArrangement = verticalArrangement) {
                // Keys combine uri and page index, so page items keep their remembered state while
                // scrolling and a new uri yields fresh items.
                items(count = pageCount, key = { index -> "$uri-$index" }) { index ->
                    val cacheKey = MemoryCache.Key("$uri-$index")

                    // remember the current bitmap here for each page
                    var bitmap by remember {
                        imageLoader.memoryCache?.get(cacheKey)
                        mutableStateOf<Bitmap?>(null)
                    }

                    // check if the current bitmap is null
                    if (bitmap == null) {
                        // Runs the render job while this item is composed without a bitmap;
                        // leaving composition cancels it.
                        DisposableEffect(uri, index) {
                            // asynchronously load the bitmap using coroutines
                            val job = coroutineScope.launch(Dispatchers.IO) {
                                // create bitmap here
                                val createdBitmap =
                                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                                mutex.withLock {
                                    Timber.tag("PDFViewer").d("Loading PDF $uri - page $index/$pageCount")
                                    // Checked after acquiring the lock, so a job cancelled while
                                    // it waited for another page skips rendering.
                                    if (!isActive) return@launch
                                    try {
                                        // render the page
                                        renderer?.openPage(index)?.use { page ->
                                            // render to our bitmap
                                            page.render(createdBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                        }
                                    } catch (e: Exception) {
                                        // A failed render leaves the state bitmap null, so the
                                        // white placeholder stays for this page.
                                        return@launch
                                    }
                                }
                                // update the state bitmap with the loaded bitmap
                                bitmap = createdBitmap
                            }
                            onDispose {
                                imageLoader.memoryCache?.clear()
                                job.cancel()
                            }
                        }
                        // placeholder with the page's proportions while it renders
                        Box(
                            modifier = Modifier
                                .background(Color.White)
                                .aspectRatio(1f / sqrt(2.0f))
                                .fillMaxWidth()
                        )
                    } else {
                        // build your image with bitmap

                        val request = ImageRequest.Builder(context)
                            .size(Size(Dimension.Pixels(width), Dimension.Pixels(height)))
                            .memoryCacheKey(cacheKey)
                            .data(bitmap)
                            .build()

                        // Displays the rendered bitmap through a Coil request sized to width ×
                        // height and stored under the page's cache key, fitted inside the same
                        // 1:√2 box as the placeholder.
                        Image(
                            painter = rememberAsyncImagePainter(request),
                            contentDescription = "Page ${index + 1} of $pageCount",
                            modifier = Modifier
                                .background(Color.White)
                                .aspectRatio(1f / sqrt(2.0f))
                                .fillMaxWidth(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
        }
    }
}
