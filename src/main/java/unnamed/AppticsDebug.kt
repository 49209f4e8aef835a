/*
 * A single class implements several library callback interfaces: Coil's weak memory cache, Glide's
 * file opener and resource encoder, a Ktor client hook and engine factory, Tink's engine wrapper
 * and a Retrofit converter, plus a few others. Each instance carries an integer kind, and encode,
 * install and toString read it to pick which behaviour they run. The companion holds prebuilt
 * instances by kind, device and settings queries read from AppticsModules, and a WorkManager
 * scheduler for stats sync. It also holds a small JSON scanner that locates a value by a path of
 * keys and indices and returns its raw text without building a tree. Every scanner helper takes a
 * start index and returns the index just past what it consumed, so callers chain them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package unnamed

import com.zoho.apptics.core.AppticsModules
import androidx.work.BackoffPolicy
import coil.memory.MemoryCache
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager



import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.util.pipeline.PipelinePhase
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.model.FileLoader
import com.google.crypto.tink.subtle.EngineWrapper
import io.ktor.client.plugins.api.ClientHook
import retrofit2.Converter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Log
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import com.zoho.accounts.externalframework.db.ExternalKitDb
import com.zoho.apptics.core.StatsSyncWorker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.Provider
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java8ParameterNamesLoader
import okhttp3.RequestBody

class AppticsDebug(@JvmField val kind: Int) : coil.memory.WeakMemoryCache, FileLoader.FileOpener<InputStream>, ResourceEncoder<Any?>, ClientHook<Any>,
	io.ktor.client.engine.HttpClientEngineFactory<AndroidEngineConfig>, EngineWrapper<Any>, Converter<Any?, Any?>,
	ByteArrayTransform, BitmapReleaser, LowMemoryListener, ResultHandler {
	/**
	 * The no-argument form uses kind 17, which falls to the else branches of encode (GIF) and
	 * install (Before-phase request hook) and to the default toString.
	 */
	constructor() : this(17) {
		ThreadLocal<Any>()
		// (R8 also built a LocalState here and dropped it; that class exists nowhere in the tree and the value was never used.)
	}

	companion object {
		private var parameterNamesCache: Java8ParameterNamesLoader.Cache? = null

		@JvmField
		val KIND_1 = AppticsDebug(1)

		@JvmField
		val KIND_2 = AppticsDebug(2)

		@JvmField
		val KIND_4 = AppticsDebug(4)

		@JvmField
		val KIND_5 = AppticsDebug(5)

		@JvmField
		val KIND_6 = AppticsDebug(6)

		@JvmField
		val KIND_7 = AppticsDebug(7)

		/** material3-adaptive's pane values (SlotAssigner's adapted slots). */
		@OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
		val EXPANDED = PaneAdaptedValue.Expanded

		@OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
		val HIDDEN = PaneAdaptedValue.Hidden

		/**
		 * Kind 9 makes install add a BeforeReceive phase to the response pipeline.
		 */
		@JvmField
		val RECEIVE_ERROR_HOOK = AppticsDebug(9)

		/**
		 * Kind 10 makes install intercept the request pipeline's State phase.
		 */
		@JvmField
		val REQUEST_HOOK = AppticsDebug(10)

		@JvmField
		val KIND_11 = AppticsDebug(11)

		@JvmField
		val KIND_12 = AppticsDebug(12)

		@JvmField
		val KIND_13 = AppticsDebug(13)

		/**
		 * Returns -1 only when there is no active network or it is not connected; every other path
		 * returns 0, including a missing service or any exception.
		 */
		fun getConnectivityStatus(): Int {
			val appContext = AppticsModules.getAppContext()
			try {
				// A null service makes checkNotNull throw IllegalStateException, which the catch
				// below turns into 0.
				val systemService = appContext.getSystemService("connectivity") as ConnectivityManager?
				checkNotNull(systemService)
				val activeNetworkInfo = systemService.getActiveNetworkInfo()
				if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) return -1
				activeNetworkInfo.getType()
				return 0
			} catch (unused: Exception) {
				return 0
			}
		}

		/**
		 * Non-mobile connections, unlisted subtypes, a missing service and any exception all give
		 * "Unknown"; for example, a connected mobile network reporting subtype 13 returns "4G".
		 */
		fun getNetworkType(): String {
			val appContext = AppticsModules.getAppContext()
			try {
				val systemService = appContext.getSystemService("connectivity") as ConnectivityManager?
				checkNotNull(systemService)
				val activeNetworkInfo = systemService.getActiveNetworkInfo()
				// Only mobile connections (type 0) are classified by their subtype
				if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.getType() == 0) {
					return when (activeNetworkInfo.getSubtype()) {
						18, 13 -> "4G"
						20 -> "5G"
						1, 2, 4, 7, 11 -> "2G"
						3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
						else -> "Unknown"
					}
				}
			} catch (unused: Exception) {
			}
			return "Unknown"
		}

		/**
		 * Reads the app's FLAG_DEBUGGABLE bit and throws NullPointerException if no app context is
		 * set; it gates logDebug and the error log in scheduleStatsSync.
		 */
		@get:JvmStatic
		val isDebugMode: Boolean
			get() = (AppticsModules.getAppContext()!!.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

		/**
		 * An unset preference reads as false here, while error tracking below defaults to true.
		 */
		val isVersionArchived: Boolean
			get() = AppticsModules.getSharedPreferences()!!.getBoolean("is_version_archived", false)

		val isErrorTrackingEnabled: Boolean
			get() {
				return AppticsModules.getSharedPreferences()!!
					.getBoolean("error_tracking_status", true)
			}

		fun getOrientation(): ScreenOrientation {
			val configuration = AppticsModules.getAppContext()!!.getResources()
				.getConfiguration()
			// Any orientation value other than 1 is reported as LANDSCAPE.
			if (configuration.orientation == 1) {
				return ScreenOrientation.PORTRAIT
			}
			return ScreenOrientation.LANDSCAPE
		}

		/**
		 * Searches the registered modules for one whose type is identical (===) to the argument.
		 * The id returned comes from the argument, so only whether such a module exists matters;
		 * otherwise null.
		 */
		fun getRegisteredValue(moduleType: ModuleType): Int? {
			var retrievedConfig: com.zoho.apptics.core.AppticsModule? = null
			for (config in com.zoho.apptics.core.AppticsModule.modules) {
				if (config.getModuleType() === moduleType) {
					retrievedConfig = config
					break
				}
			}
			if (retrievedConfig != null) {
				return moduleType.getModuleId()
			} else {
				return null
			}
		}

		fun logDebug(string: String?) {
			if (isDebugMode) {
				Log.d("Apptics Debug", string, null)
			}
		}

		/**
		 * Unique work with REPLACE means each call cancels any pending sync and restarts the
		 * 5-minute delay. Retries back off exponentially from 60 seconds, and the job runs only on
		 * a connected network with battery not low.
		 */
		fun scheduleStatsSync() {
			try {
				val build: Constraints = Constraints.Builder()
					.setRequiredNetworkType(NetworkType.CONNECTED)
					.setRequiresBatteryNotLow(true)
					.build()
				val builder = OneTimeWorkRequest.Builder(StatsSyncWorker::class.java)
				builder.setConstraints(build)
				builder.setInitialDelay(5, TimeUnit.MINUTES) // first run after 5 minutes
				builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60L, TimeUnit.SECONDS)
				builder.addTag("AppticsStatsSync")
				WorkManager.getInstance(AppticsModules.getAppContext()!!)
					.enqueueUniqueWork(
						"AppticsStatsSync",
						ExistingWorkPolicy.REPLACE,
						listOf(builder.build())
					)
			} catch (e: IllegalStateException) {
				if (isDebugMode) {
					Log.e("Apptics Debug", "AppticsModule", e)
				}
			}
		}

		/**
		 * Returns the index just past the closing quote of the string starting at [pos],
		 * or the end of the text if the string is not closed.
		 */
		fun findStringEnd(pos: Int, json: String): Int {
			// Starts after the opening quote, and a backslash skips two characters so an escaped
			// quote does not end the string. For the text "a\"b" at 0 the result is 6. A trailing
			// backslash can return length + 1, which callers check with "> json.length".
			var i = pos + 1
			while (i < json.length) {
				when (json.get(i)) {
					'"' -> return i + 1
					'\\' -> i += 2
					else -> i++
				}
			}
			return i
		}

		/** Returns the index just past the JSON value (string, object, array or literal) starting at [pos]. */
		fun skipJsonValue(pos: Int, json: String): Int {
			if (pos >= json.length) return pos
			val first = json.get(pos)
			// Strings are delegated so their escapes are honoured.
			if (first == '"') return findStringEnd(pos, json)
			if (first != '[' && first != '{') {
				// Literals such as numbers, true or null end at the first comma, closing bracket
				// or whitespace.
				var i = pos
				while (i < json.length && !",}] \t\n\r".contains(json.get(i))) i++
				return i
			}
			// Depth counts only the opening bracket's own kind, and strings are skipped whole so
			// brackets inside them do not count. For {"a":[1]} at 0 the result is 9; unbalanced
			// input runs to the end of the text.
			val close = if (first == '{') '}' else ']'
			var depth = 1
			var i = pos + 1
			while (i < json.length && depth > 0) {
				val c = json.get(i)
				if (c == first) {
					depth++
				} else if (c == close) {
					depth--
				} else if (c == '"') {
					i = findStringEnd(i, json)
					continue
				}
				i++
			}
			return i
		}

		fun skipWhitespace(pos: Int, json: String): Int {
			var i = pos
			while (i < json.length && json.get(i).isWhitespace()) i++
			return i
		}

		/** Decodes the escapes \b, \n, \r, \t and any other escaped character between [start] and [end]. */
		fun unescapeJson(start: Int, end: Int, json: String): String {
			// The escaped text is never longer than the raw span, so end - start is enough
			// capacity.
			val builder = StringBuilder(end - start)
			var i = start
			while (i < end) {
				val c = json.get(i)
				// A backslash as the last character of the span is kept literally; any other
				// escaped character such as a quote, backslash or slash becomes itself.
				if (c == '\\' && i + 1 < end) {
					val escaped = when (val next = json.get(i + 1)) {
						'b' -> '\b'
						'n' -> '\n'
						'r' -> '\r'
						't' -> '\t'
						else -> next
					}
					builder.append(escaped)
					i += 2
					continue
				}
				builder.append(c)
				i++
			}
			return builder.toString()
		}

		/**
		 * Parses top-level JSON object entries and returns each entry's key name
		 * along with the index range of its value in the original string.
		 * Only handles flat objects (values can be nested JSON).
		 *
		 * @return list of (key, valueRange) pairs
		 */
		fun parseTopLevelEntries(json: String): List<kotlin.Pair<String?, IntRange>> {
			val len = json.length
			if (len == 0 || json.isEmpty() || json.length <= 0) return emptyList()

			val entries: MutableList<kotlin.Pair<String?, IntRange>> = ArrayList<kotlin.Pair<String?, IntRange>>()
			var pos = skipWhitespace(0, json)
			// Input must be an object after leading whitespace; otherwise the result is empty.
			if (pos >= json.length || json.get(pos) != '{') return emptyList()
			pos++

			while (pos < json.length && pos < len) {
				pos = skipWhitespace(pos, json)
				if (pos >= json.length || pos >= len) break
				// Commas are skipped wherever they appear, and the closing brace or any non-key
				// character ends the loop through the break below, so malformed input returns the
				// entries parsed so far.
				if (json.get(pos) == ',') {
					pos++
					continue
				}
				if (json.get(pos) != '"') break

				val keyEnd = findStringEnd(pos, json)
				// Guards against findStringEnd overshooting on a trailing backslash.
				if (keyEnd > json.length) break
				val key = unescapeJson(pos + 1, keyEnd - 1, json)
				val colonPos = skipWhitespace(keyEnd, json)
				if (colonPos >= json.length || colonPos >= len || json.get(colonPos) != ':') break
				val valStart = skipWhitespace(colonPos + 1, json)
				if (valStart >= json.length || valStart >= len) break

				// Skip the value properly
				val valEnd: Int = skipJsonValue(valStart, json)
				// A value position holding a delimiter, as in {"a":}, yields no progress and stops
				// parsing.
				if (valEnd <= valStart) break

				// The range is end-exclusive: for {"a": 12} the entry is ("a", 6..<8), and
				// substring(6, 8) gives "12".
				entries.add(kotlin.Pair<String?, IntRange>(key, valStart..<valEnd))

				pos = valEnd
			}
			return entries
		}

		/**
		 * Finds the offset of the value for the given key in the object starting at [pos].
		 * Only matches exact key names (no partial matching).
		 * Returns null if key not found.
		 */
		fun findJsonKeyOffset(pos: Int, json: String, key: String): Int? {
			var pos = pos
			// pos must sit exactly on the brace, so callers skip whitespace first. The result is
			// the index of the value's first non-space character.
			if (pos >= json.length || json.get(pos) != '{') return null
			pos++ // skip {

			while (pos < json.length) {
				pos = skipWhitespace(pos, json)
				if (pos >= json.length) return null

				if (json.get(pos) == ',') {
					pos++
					continue
				}
				if (json.get(pos) != '"') return null

				val keyEnd = findStringEnd(pos, json)
				if (keyEnd > json.length) return null

				val crt: Int = skipWhitespace(keyEnd, json)
				if (crt >= json.length || json.get(crt) != ':') return null
				val valStart: Int = skipWhitespace(crt + 1, json)
				if (valStart >= json.length) return null

				var matched: Boolean = keyMatches(pos + 1, keyEnd - 1, key, json)
				// Returns on the first match, so a later duplicate key is never reached.
				if (matched) return valStart

				// Non-matching values are skipped whole, so same-named keys nested inside them are
				// never matched.
				pos = skipJsonValue(valStart, json)
			}
			return null
		}

		/**
		 * Follows a path of object keys (String) and array indices (Int) and
		 * returns the raw JSON text of the value it reaches, or null.
		 */
		fun findSkillObject(json: String, vararg keys: Any?): String? {
			// An empty path gives null rather than the whole text.
			if (keys.size == 0) return null

			try {
				var pos: Int = skipWhitespace(0, json)
				for (key in keys) {
					val valueStart: Int
					// A String step needs the current value to be an object, and an Int step needs
					// it to be an array; anything else gives null.
					if (key is String) {
						valueStart = findJsonKeyOffset(pos, json, key) ?: return null
					} else if (key is Int) {
						var elementStart: Int? = null
						// Negative indices and non-array values leave elementStart null.
						if (key >= 0 && pos < json.length && json.get(pos) == '[') {
							pos++
							var index = 0
							while (pos < json.length) {
								val elementPos = skipWhitespace(pos, json)
								if (elementPos >= json.length || json.get(elementPos) == ']') break
								if (index == key) {
									elementStart = elementPos
									break
								}
								// Each element must be followed by a comma to continue, so an
								// index past the last element gives null. For
								// {"a":[10,{"b":true}]} the path ("a", 1, "b") returns true.
								pos = skipWhitespace(skipJsonValue(elementPos, json), json)
								if (pos >= json.length || json.get(pos) != ',') break
								pos++
								index++
							}
						}
						valueStart = elementStart ?: return null
					} else {
						return null
					}

					pos = skipWhitespace(valueStart, json)
					if (pos >= json.length) return null
				}
				val valueEnd: Int = skipJsonValue(pos, json)

				// Strings come back with their quotes and escapes intact.
				return if (valueEnd <= pos || valueEnd > json.length) null else json.substring(pos, valueEnd)

			} catch (ignored: IndexOutOfBoundsException) {
				return null
			}
		}

		/** Compares the raw key with [keyName], unescaping it only when it contains a backslash. */
		private fun keyMatches(keyStart: Int, keyEnd: Int, keyName: String, json: String): Boolean {
			// Without a backslash, the raw characters are compared after a length check; if one
			// appears, the whole key is unescaped first, so the raw key a\"b matches a"b.
			var i: Int = keyStart
			while (true) {
				if (i >= keyEnd) {
					val len = keyEnd - keyStart
					return len == keyName.length && json.regionMatches(keyStart, keyName, 0, len, false)
				}

				if (json.get(i) ==
					'\\'
				) {
					val unescaped = unescapeJson(keyStart, keyEnd, json)
					return unescaped == keyName
				}

				i++
			}
		}
	}

	/**
	 * Returns Hidden for every kind.
	 */
	fun adapt(): PaneAdaptedValue {
		return PaneAdaptedValue.Hidden
	}

	override fun getDataClass(): Class<InputStream> {
		return InputStream::class.java
	}

	fun apply(value: Any?): Any? {
		// Non-String input throws ClassCastException; bytes use the platform default charset.
		return (value as String).toByteArray(Charset.defaultCharset())
	}

	override fun trimMemory(level: Int) {
	}

	override fun clearMemory() {
	}

	/**
	 * A cast only: any value that is not a RequestBody throws ClassCastException.
	 */
	override fun convert(value: Any?): Any? {
		return value as RequestBody
	}

	/**
	 * Returns a new array of length bytes from offset; arraycopy throws IndexOutOfBoundsException
	 * when offset + length exceeds the source.
	 */
	override fun transform(offset: Int, source: ByteArray, length: Int): ByteArray {
		val copy = ByteArray(length)
		System.arraycopy(source, offset, copy, 0, length)
		return copy
	}

	override fun remove(key: MemoryCache.Key): Boolean {
		return false
	}

	/**
	 * set discards everything, so lookups always miss, remove reports false and keys is empty.
	 */
	override fun get(key: MemoryCache.Key): MemoryCache.Value? {
		return null
	}

	override fun getInstance(algorithm: String, provider: Provider?): Any {
		// A null provider uses the default provider lookup.
		if (provider == null) {
			return KeyFactory.getInstance(algorithm)
		}
		return KeyFactory.getInstance(algorithm, provider)
	}

	override fun onLowMemory() {
	}

	override val keys: Set<MemoryCache.Key>
		get() = emptySet()

	override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
	}

	@Composable
	fun drawableContent(drawable: Drawable) {
		// The drawable's own intrinsic size (px -> dp).
		val modifier = with(LocalDensity.current) { Modifier.size(drawable.intrinsicWidth.toDp(), drawable.intrinsicHeight.toDp()) }
		// Keyed on the drawable, so the draw lambda is rebuilt only when the drawable changes.
		val onDraw = remember(drawable) {
			{ scope: DrawScope -> scope.drawIntoCanvas { canvas -> drawable.draw(canvas.nativeCanvas) } }
		}
		Spacer(modifier.drawBehind(onDraw))
	}

	@Throws(FileNotFoundException::class)
	override fun open(file: File): InputStream {
		return FileInputStream(file)
	}

	override fun release(owner: Any, bitmap: Bitmap) {
	}

	override fun getEncodeStrategy(options: Options): EncodeStrategy {
		return EncodeStrategy.SOURCE
	}

	/**
	 * Kind 18 writes the input as a ByteBuffer, and other kinds write the GIF drawable's backing
	 * buffer. Either way an IOException gives false and is logged only if that tag's log level is
	 * enabled.
	 */
	override fun encode(o: Resource<Any?>, file: File, options: Options): Boolean {
		when (kind) {
			18 -> {
				val data = o as ByteBuffer
				var success: Boolean
				try {
					ByteBufferUtil.toFile(data, file)
					success = true
				} catch (e: IOException) {
					if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
						Log.d("ByteBufferEncoder", "Failed to write data", e)
					}
					success = false
				}
				return success
			}

			else -> {
				val drawable = (o as Resource<*>).get() as GifDrawable
				var success: Boolean
				try {
					ByteBufferUtil.toFile(
						drawable.buffer,
						file
					)
					success = true
				} catch (e: IOException) {
					if (Log.isLoggable("GifEncoder", Log.WARN)) {
						Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
					}
					success = false
				}
				return success
			}
		}
	}

	override fun create(block: AndroidEngineConfig.() -> Unit): HttpClientEngine {
		val config = AndroidEngineConfig()
		// No-op defaults are set before block runs, so the caller's block can still replace them.
		config.sslManager = {}
		config.requestConfig = {}
		block(config)
		return AndroidClientEngine(config)
	}

	@Throws(IOException::class)
	override fun close(o: InputStream) {
		o.close()
	}

	override fun install(client: HttpClient, handler: Any) {
		when (kind) {
			// The handler gets the request and the failure from later receive stages. A null
			// result suppresses the error, and a non-null one is thrown in its place.
			9 -> {
				val function = handler as suspend (Any?, Throwable) -> Throwable?
				val beforeReceive = PipelinePhase("BeforeReceive")
				val pipeline = client.responsePipeline
				val reference = HttpResponsePipeline.Receive
				// Adds the phase right before the receive phase, unless it is already there
				// (throws when the receive phase is not registered)
				pipeline.insertPhaseBefore(reference, beforeReceive)
				pipeline.intercept(beforeReceive) {
					try {
						proceed()
					} catch (cause: Throwable) {
						val error = function(context.request, cause)
						if (error != null) throw error
					}
				}
			}

			10 -> {
				val function = handler as suspend (Any?, Any?, Any?) -> Unit
				// The handler receives the pipeline context, the request builder and the subject
				// at the State phase.
				client.requestPipeline.intercept(HttpRequestPipeline.State) { subject ->
					function(this, context, subject)
				}
			}

			else -> {
				// Failures after the Before phase go to the handler with the request builder; a
				// null result suppresses them.
				val function = handler as suspend (Any?, Throwable) -> Throwable?
				client.requestPipeline.intercept(HttpRequestPipeline.Before) {
					try {
						proceed()
					} catch (cause: Throwable) {
						val error = function(context, cause)
						if (error != null) throw error
					}
				}
			}
		}
	}

	override fun onEvent(element: Graphic) {
		// Draws only when both the shared canvas and paint are set, and the element must be a
		// ChevronShape.
		val canvas = CanvasHolder.canvas
		if (canvas != null) {
			val paint = CanvasHolder.paint
			if (paint != null) {
				val rectangle = element as ChevronShape
				if (rectangle.rotation != 0.0f) {
					// The save and restore pair keeps the rotation about (x, y) from affecting
					// later drawing.
					canvas.save()
					canvas.rotate(rectangle.rotation, rectangle.x, rectangle.y)
				}
				val style = PaintUtils.toPaintStyle(rectangle.fillRule)
				val fill = Paint.Style.FILL
				if (style == fill || style == Paint.Style.FILL_AND_STROKE) {
					// The fill uses whatever colour the shared paint already holds; the stroke
					// settings below stay on the paint afterwards.
					paint.style = fill
					canvas.drawRect(rectangle.x, rectangle.y, rectangle.getRight(), rectangle.getBottom(), paint)
				}
				val stroke = Paint.Style.STROKE
				if (style == stroke || style == Paint.Style.FILL_AND_STROKE) {
					// The border is drawn inset by its own width
					val borderWidth = rectangle.strokeWidth
					paint.style = stroke
					paint.color = Color.parseColor(rectangle.strokeColor.hex)
					paint.alpha = PaintUtils.toAlpha(rectangle.strokeAlpha)
					// For x = 10, a right edge of 110 and a width of 2, the border runs from 12 to
					// 108.
					canvas.drawRect(
						rectangle.x + borderWidth,
						rectangle.y + borderWidth,
						rectangle.getRight() - borderWidth,
						rectangle.getBottom() - borderWidth,
						paint
					)
				}
				if (rectangle.rotation != 0.0f) {
					canvas.restore()
				}
			}
		}
	}

	override fun toString(): String {
		return when (kind) {
			// Only kind 15 has its own label.
			15 -> "AdaptStrategy[Hide]"
			else -> super.toString()
		}
	}

	/**
	 * Uses double-checked locking on the class object: the instance is read again under the lock,
	 * so concurrent first callers create only one repository. The database is opened with the
	 * application context, not the one passed in.
	 */
	fun getDatabaseVariant(context: Context): ExternalKitRepository {
		val instance = ExternalKitRepository.instance
		if (instance == null) {
			synchronized(AppticsDebug::class.java) {
				var created = ExternalKitRepository.instance
				if (created == null) {
					val applicationContext = context.applicationContext
					val db = UtilityHub.KIND_2.openDatabase(applicationContext)
					created = ExternalKitRepository(db)
					ExternalKitRepository.instance = created
				}
				return created
			}
		}
		return instance
	}
}
