/*
 * Bundles sixteen unrelated suspendable bodies behind one invoke, picked by caseIndex (0 to 14,
 * then a fallback). Each case casts argument, receiver, firstArg and secondArg to the types it
 * expects, so building an instance with mismatched values ends in a ClassCastException when it
 * runs. The bodies cover crop results, chart refresh, HTTP response decoding, a crash-retry table
 * update, sign-in calls, stream copying, view-model state updates, JSON sequence decoding,
 * coroutine launches and pivot-table scroll offsets. Most return Unit; others return a response or
 * null, the DAO, a Sequence or a Job.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlinx.serialization.json.DecodeSequenceMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import io.ktor.http.HttpMethod
import io.ktor.client.statement.HttpResponse
import android.util.Log

import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.appendPlaceholders

import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.zoho.accounts.zohoaccounts.CryptoUtil
import com.zoho.apptics.core.AppticsDB

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import androidx.compose.runtime.MutableState
import io.ktor.utils.io.ByteReadChannel
import androidx.compose.runtime.State
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

class SuspendTaskLambda(
    @JvmField val caseIndex: Int,
    @JvmField var receiver: Any? = null,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) {

    suspend operator fun invoke(argument: Any?): Any? {
        return when (caseIndex) {
            // Crop finished: the result goes to the view's listener only while the scope is active
            // and the view is still reachable.
            0 -> {
                val `this` = argument as CoroutineScope
                val args1 = firstArg as ImageCropSaver
                val args2 = secondArg as BitmapLoadResult
                var handled = false
                if (CoroutineScopes.isScopeActive(`this`)) {
                    val activity: CropImageView? = args1.activityRef.get()
                    if (activity != null) {
                        handled = true
                        activity.W = null
                        activity.i()
                        val setResultListener = activity.M
                        setResultListener?.onCropComplete(
                            activity,
                            CropResultData(
                                activity.N,
                                args2.uri,
                                args2.error,
                                activity.cropPoints,
                                activity.cropRect,
                                activity.wholeImageRect,
                                activity.rotatedDegrees,
                                args2.sampleSize
                            )
                        )
                    }
                }
                // If the scope was cancelled or the weak reference was cleared, nobody takes the
                // bitmap, so it is recycled here to free its memory.
                if (!handled) {
                    args2.bitmap?.recycle()
                }
                Unit
            }

            // Bitmap load finished: same guard and recycle rule as case 0, with extra steps on the
            // hosting activity.
            1 -> {
                val `this` = argument as CoroutineScope
                val args1 = firstArg as ImageCropHandler
                val args2 = secondArg as CropResult
                var handled = false
                if (CoroutineScopes.isScopeActive(`this`)) {
                    val imageCropView: CropImageView? = args1.viewRef.get()
                    if (imageCropView != null) {
                        handled = true
                        imageCropView.V = null
                        imageCropView.i()
                        val exception = args2.error
                        // The result's rotation, flip flags and bitmap reach the view only when
                        // loading succeeded; on error the view keeps its previous image.
                        if (exception == null) {
                            imageCropView.u = args2.rotationDegrees
                            imageCropView.w = args2.flipHorizontally
                            imageCropView.x = args2.flipVertically
                            imageCropView.g(args2.bitmap, 0, args2.uri, args2.sampleSize, args2.rotationDegrees)
                        }
                        val listener = imageCropView.L
                        if (listener != null) {
                            val activity = listener as CropImageActivity
                            if (exception == null) {
                                // The activity's initial crop rectangle and rotation are applied
                                // after the image is set, so they act on the new bitmap; a
                                // rotation of 0 or less is ignored.
                                val initialCropRect = activity.cropImageOptions.initialCropRect
                                if (initialCropRect != null) {
                                    activity.n?.cropRect = initialCropRect
                                }
                                val initialRotation = activity.cropImageOptions.initialRotation
                                if (initialRotation > 0) {
                                    activity.n?.rotatedDegrees = initialRotation
                                }
                                if (activity.cropImageOptions.skipEditing) {
                                    activity.o()
                                }
                            } else {
                                // A failed load goes to the activity together with the exception
                                // instead of the setup steps.
                                activity.p(null, exception, 1)
                            }
                        }
                    }
                }
                if (!handled) {
                    args2.bitmap?.recycle()
                }
                Unit
            }

            // Runs the chart callback at most once: the shared flag is set after the first call,
            // and later calls see true and do nothing.
            2 -> {
                val invokeChart = receiver as (PlotBase) -> Unit
                val context = firstArg as PlotBase
                val hasUpdated = secondArg as MutableState<Any?>
                if (!(hasUpdated.value as Boolean)) {
                    invokeChart(context)
                    hasUpdated.value = true
                }
                Unit
            }

            3 -> {
                val response = argument as HttpResponse
                val content = firstArg as ContentEncodingSettings
                val decoders = secondArg as Map<String, ContentEncoder>

                // Returning null tells the caller that this response is left as it is.
                if (!content.shouldDecodeResponse()) return null

                val method = response.call.request.method
                val headers = response.headers
                val contentLength = headers["Content-Length"]?.toLong()

                // Decoding is skipped when Content-Length is 0, or for a HEAD request with no
                // Content-Length, because neither has a body; for example, HEAD without the header
                // gives null, while GET without it goes on.
                if (contentLength != 0L && (contentLength != null || method != HttpMethod.Head)) {

                    val logger = ContentEncodingSupport.logger
                    // The header is split on commas and each name is trimmed and lower-cased, so
                    // "GZIP, br" becomes ["gzip", "br"].
                    val contentEncoding = response.headers["Content-Encoding"]
                        ?.split(",")
                        ?.map { it.trim().lowercase() }

                    if (contentEncoding != null) {
                        var chain = response.rawContent

                        // Encodings are listed in the order they were applied, so they are undone
                        // last to first; for ["gzip", "br"], br is decoded first and gzip second.
                        contentEncoding
                            .reversed()
                            .forEach { encoding ->
                                val decoder = decoders[encoding]

                                if (decoder == null) {
                                    // An encoding with no registered decoder stops the whole
                                    // response with an exception instead of passing still-encoded
                                    // bytes on.
                                    throw ContentDecodeException(encoding, 7)
                                } else {
                                    logger.trace("Decoding response with $decoder for ${response.call.request.url}")
                                    chain = decoder.decode(chain, response.coroutineContext)
                                }
                            }
                        val headersBuilder = HeadersBuilder(6)
                        IndexedLambda(26, response, contentEncoding).invoke(headersBuilder)
                        val decodedHeaders = headersBuilder.build()
                        // The list of decoded encodings is recorded on the call's attributes, and
                        // the response is rebuilt around the decoded channel with the adjusted
                        // headers.
                        response.call.attributes.put(ContentEncodingSupport.decompressionListAttribute, contentEncoding)
                        val call = response.call
                        DecodedCall(call.client, chain, call, decodedHeaders).response
                    } else {
                        logger.trace("Empty or no Content-Encoding header in response. Skipping ContentEncoding for ${response.call.request.url}")
                        response
                    }
                } else {
                    null
                }
            }

            // Lowers the retry count of the given NonFatalStats rows by one, never going below 0,
            // and stamps them inside a single transaction.
            4 -> {
                val `this` = argument as AppticsDB
                val ids = firstArg as ArrayList<Int?>
                val args2 = secondArg as CrashSyncer
                val now = args2.lastNonFatalRowId.get()
                val dao = `this`.networkDao
                val __db = dao.database
                __db.assertNotSuspendingTransaction()
                val _stringBuilder = StringBuilder()
                _stringBuilder.append("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =? ")
                _stringBuilder.append(" WHERE rowId IN (")
                val _inputSize = ids.size
                // One "?" is added per id, so three ids give "IN (?,?,?)".
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql = _stringBuilder.toString()
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                var _argIndex = 1
                // Placeholder 1 is the lastAttemptTimestamp value, read from the syncer's
                // lastNonFatalRowId, so ids bind from index 2 onward; for [3, null, 7], index 2
                // gets 3, index 3 gets NULL and index 4 gets 7.
                _stmt.bindLong(_argIndex, now)
                _argIndex = 2
                for (_item in ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                // If the update throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the change back.
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
                val message = "AppticsCrashTracker - Reset attempts for rows: $ids"
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", message, null)
                }
                // The DAO is returned so the caller can chain further calls on it.
                dao
            }

            5 -> {
                val `this` = receiver as IAMOAuth2SDK
                val args1 = firstArg as DeviceInfo
                val args2 = secondArg as String
                // The result of fetchForDevice is returned as it is.
                `this`.fetchForDevice(args1, args2)
            }

            6 -> {
                val `this` = receiver as IAMOAuth2SDK
                // This call runs on the SDK context before the authentication flow starts, so it
                // must keep this order.
                CryptoUtil.e(`this`.context)
                val contextName = firstArg as String
                `this`.launchAuthentication(contextName, 0, true, secondArg as androidx.fragment.app.FragmentActivity)
                Unit
            }

            7 -> {
                val result = firstArg as ProfileResponse
                val notificationCallback = secondArg as NotificationCallback
                IAMOAuth2SDK.notifyResult(result, notificationCallback)
                Unit
            }

            // Copies the input stream into the file in chunks the size of the given buffer.
            8 -> {
                val args1 = receiver as File
                val args2 = firstArg as InputStream
                val args3 = secondArg as ByteArray
                val fis = FileOutputStream(args1)
                try {
                    var len = args2.read(args3)
                    // read returns -1 at end of stream, which ends the loop; a zero-length buffer
                    // makes read return 0, so nothing is copied.
                    while (len > 0) {
                        fis.write(args3, 0, len)
                        len = args2.read(args3)
                    }
                } finally {
                    // The input is closed first, and the nested finally still closes the file
                    // stream if that close throws.
                    try {
                        args2.close()
                    } finally {
                        fis.close()
                    }
                }
                Unit
            }

            9 -> {
                val `this` = receiver as ReportInsightsViewModel
                val args1 = firstArg as DiagnosticInfo?
                val args2 = secondArg as ZDErrorType
                // Load failures are applied only when no filter is active: diagnostic info wins
                // over the plain error status, and hasData is cleared either way.
                if (!`this`.isFiltered.value) {
                    if (args1 != null) {
                        `this`.reportState.value = args1
                    } else `this`.status.value = args2
                    `this`.hasData.value = false
                }
                Unit
            }

            // Unlike case 9, this always writes the error state and status and stops the loading
            // flag, whatever the filter state.
            10 -> {
                val `this` = receiver as ReportInsightsViewModel
                val args1 = firstArg as InsightsData
                val args2 = secondArg as ZDErrorType
                `this`.errorState.value = args1
                `this`.isLoading.value = false
                `this`.requestStatus.value = args2
                Unit
            }

            // Decodes a byte channel as a lazy sequence of JSON values of the requested element
            // type, reading through a 16384-char buffer.
            11 -> {
                val `this` = receiver as ByteReadChannel
                val content = StreamWrapper(`this`, 0)
                val type = TypeInfos.argumentTypeInfo(firstArg as TypeInfo)
                val thisRef = secondArg as JsonCodec
                val serializer = SerializerLookup.serializerFor(thisRef.serializersModule, type) as ElementSerializer
                val tokenMode = DecodeSequenceMode.AUTO_DETECT
                val reader = ReaderLexer(StreamCharReader(content), CharArray(16384))
                val codec = thisRef
                // token that opens a JSON array
                val beginArray: Byte = 8

                // tokenMode is fixed to AUTO_DETECT, so only that branch runs here: a leading
                // array token is consumed and array mode is chosen, otherwise values are read one
                // after another as whitespace-separated.
                val detectedMode = when (tokenMode) {
                    DecodeSequenceMode.WHITESPACE_SEPARATED -> {
                        DecodeSequenceMode.WHITESPACE_SEPARATED
                    }

                    DecodeSequenceMode.ARRAY_WRAPPED -> {
                        val position = reader.peekNextToken()
                        if (position != beginArray) {
                            JsonExceptions.failUnexpectedToken(reader, beginArray)
                        }
                        reader.consumeNextToken(beginArray)
                        DecodeSequenceMode.ARRAY_WRAPPED
                    }

                    DecodeSequenceMode.AUTO_DETECT -> {
                        if (reader.peekNextToken() == beginArray) {
                            reader.consumeNextToken(beginArray)
                            DecodeSequenceMode.ARRAY_WRAPPED
                        } else {
                            DecodeSequenceMode.WHITESPACE_SEPARATED
                        }
                    }

                    else -> {
                        Preconditions.noBranchMatched()
                    }
                }

                val iter = when (detectedMode) {
                    DecodeSequenceMode.WHITESPACE_SEPARATED -> ElementIterator(
                        codec,
                        reader,
                        serializer
                    )

                    DecodeSequenceMode.ARRAY_WRAPPED -> JsonArrayIterator(
                        codec,
                        reader,
                        serializer
                    )

                    // AUTO_DETECT can never come out of the step above, so reaching it means the
                    // format was not determined first.
                    DecodeSequenceMode.AUTO_DETECT -> {
                        Preconditions.illegalState("AbstractJsonLexer.determineFormat must be called beforehand.")
                    }

                    else -> {
                        Preconditions.noBranchMatched()
                    }
                }
                // constrainOnce makes a second iteration throw, since the reader and channel can
                // only be consumed once.
                Sequence { iter }.constrainOnce()
            }

            12 -> {
                val `this` = argument as CoroutineScope
                val args = firstArg as ViewStateSource
                val args1 = secondArg as CallbackHolder2
                // UNDISPATCHED starts each collector on the current thread up to its first
                // suspension, so both are collecting before invoke returns; the Job of the second
                // launch is the result.
                `this`.launch(start = CoroutineStart.UNDISPATCHED, block = ViewStateCollector(args, args1, null, 1))
                `this`.launch(start = CoroutineStart.UNDISPATCHED, block = ViewStateCollector(args, args1, null, 2))
            }

            13 -> {
                val `this` = argument as CoroutineScope
                val statsDao = firstArg as EngagementStatsDao
                val args1 = secondArg as Long
                // Both tasks are launched with the scope's default start and run concurrently; the
                // range task receives the Long argument, and the second Job is returned.
                `this`.launch(block = EngagementStatsTask(statsDao, null, 1))
                `this`.launch(block = EngagementRangeTask(statsDao, args1, null, 1))
            }

            14 -> {
                val callback = receiver as MutableState<Any?>
                val field = callback.value as SelectedItem?
                if (field != null) {
                    val requestLevelList = firstArg as PivotTableModel
                    val intOffset = secondArg as Bounds
                    // Only cells outside the frozen columns move with horizontal scroll; frozen
                    // cells keep their offset.
                    if (requestLevelList.hasFrozenColumns().not() || field.index >= requestLevelList.frozenColumnCount()) {
                        // The x offset is always derived from the original x and scroll rather
                        // than the last offset, so shifts do not add up; if initialX is 100 and
                        // toDp of the scroll delta is 20, x becomes 80.
                        val converted = UiUtils.toDp(intOffset.scrollState.value - field.initialScroll)
                        val shiftedX = field.initialX - converted
                        val sidePadding = field.offset.copy(x = shiftedX)
                        // A new SelectedItem is written instead of mutating the old one so the
                        // state change is seen by its readers.
                        callback.value =
                            SelectedItem(
                                field.cell,
                                field.style,
                                field.index,
                                sidePadding,
                                field.initialX,
                                field.initialScroll
                            )
                    }
                }
                Unit
            }

            else -> {
                val `this` = receiver as State<*>

                // When the observed flag is false, the selection is cleared to null and the list
                // to empty; when it is true, both keep their values.
                if (!(`this`.value as Boolean)) {
                    (firstArg as MutableState<Any?>).value = null
                    (secondArg as MutableState<Any?>).value = emptyList<Any?>()
                }
                Unit
            }
        }
    }
}
