/*
 * Static helpers built on the platform, Compose, Coil, Room-style lifecycle, security-crypto and
 * kotlinx.serialization: pixel and dp conversion from the system display density, lenient JSON
 * lookups, image and navigation wrappers, saved-state glue, encrypted preferences, path rescaling
 * and bit packing. Companion fields hold state shared across the process. useAlphaApi drops to
 * false after the first missing transitionAlpha and stays off for every instance.
 * mainThreadChecked must be set before checkOnMainThread runs. In the abstract class, a type of 19
 * bases toString and hashCode on the simple class name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner

import java.lang.ref.WeakReference
import java.lang.reflect.Field

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Reflection
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.geometry.isSimple
import androidx.navigation.compose.LocalOwnersProvider
import coil.compose.SubcomposeAsyncImageContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.gestures.Orientation

/**
 * Concrete subclasses supply the TypeCheckingProcedureCallbacks methods plus withName, resolve and
 * value. Any type other than 19 keeps the Object defaults for toString and hashCode.
 */
abstract class UiUtils(@JvmField val type: Int) : TypeCheckingProcedureCallbacks {
	companion object{
		@JvmField
		var alphaField: Field? = null

		@JvmField
		var alphaFallbackLogged: Boolean = false

		@JvmField
		var useAlphaApi: Boolean = true

		@JvmField
		var sharedHandler: android.os.Handler? = null

		/**
		 * null makes checkOnMainThread throw an initialisation error, true enforces the main
		 * looper, and false turns the check off.
		 */
		@JvmField
		var mainThreadChecked: Boolean? = null

		@JvmStatic
		fun Float.toDpFloat(): Float {
			// The system-wide density is used, not a Context's, so 300px at density 3.0 gives
			// 100dp.
			return this / Resources.getSystem().displayMetrics.density
		}

		@JvmStatic
		fun Int.toDpInt(): Float {
			// Dividing an Int by the Float density keeps the fraction, so 5px at density 2.0 gives
			// 2.5dp.
			return this / Resources.getSystem().displayMetrics.density
		}

		/** Pixels to dp (the same conversion as toDpFloat / toDpInt), for callers that pass the value. */
		@JvmStatic
		fun toDp(px: Float): Float = px.toDpFloat()

		@JvmStatic
		fun toDp(px: Int): Float = px.toDpInt()

		@JvmStatic
		fun Modifier.applyModifier(icon: androidx.compose.ui.input.pointer.PointerIcon) : Modifier {
			return this.pointerHoverIcon(icon)
		}

		// rememberUpdatedState of the delta function plus a remembered state built once per slot:
		// Compose's rememberDraggableState.
		@Composable
		@JvmStatic
		fun rememberFunctionState(
			function: (Float) -> Unit,
		): androidx.compose.foundation.gestures.DraggableState {
			return androidx.compose.foundation.gestures.rememberDraggableState(function)
		}

		@JvmStatic
		fun Context.saveEncryptedPref(key : String, value : String){
			var encryptedSharedPreferences : android.content.SharedPreferences? = null

			try {
				// Creates the AES-256-GCM master key in the Android Keystore on the first call and
				// reuses it afterwards.
				val masterKeyAlias = androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC)

				// Keys are encrypted deterministically with AES-256-SIV, so the same key string
				// maps to the same stored entry, and values are encrypted with AES-256-GCM in the
				// file named encrypted_prefs.
				encryptedSharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
					"encrypted_prefs",
					masterKeyAlias,
					this,
					androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
					androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
				)

			} catch (e: Exception) {
				// The trace is printed and the exception rethrown, so the caller sees the failure
				// and nothing is written.
				e.printStackTrace()
				throw e
			}

			// A failure above is printed and rethrown, so the variable is set when this line runs.
			val editor = encryptedSharedPreferences!!.edit()
			editor.putString(key, value)
			// apply updates memory at once and writes to disk in the background without reporting
			// write errors.
			editor.apply()
		}

		@JvmStatic
		fun JsonObject.getStringOrNull(key: String): String? = try {
			// A missing key gives null, and an object or array makes jsonPrimitive throw, which is
			// caught as null. A JSON null is a primitive whose content is the text "null", and a
			// number 5 comes back as "5".
			this[key]?.jsonPrimitive?.content
		} catch (_: Exception) {
			null
		}

		@JvmStatic
		fun Float.dpToPx(): Int {
			// Rounds to the nearest pixel: 10.3dp at density 2.625 is 27.0375, which becomes 27.
			return (this * Resources.getSystem().displayMetrics.density).roundToInt()
		}

		@JvmStatic
		fun parseTokens(parsedResponse: JsonObject, key: String): ArrayList<TokenItem> {
			// A missing or non-array key yields an empty list, and non-object elements are
			// dropped, so the output follows the array order of the objects only.
			val tokens = parsedResponse.getJsonArrayList(key)
			val result = ArrayList<TokenItem>(tokens.size)
			for (token in tokens) {
				// A missing "token" becomes an empty string, while "token-type" and "alt-token"
				// stay null.
				result.add(
					TokenItem(
						token.getStringOrNull("token") ?: "",
						token.getStringOrNull("token-type"),
						token.getStringOrNull("alt-token"),
					)
				)
			}
			return result
		}

		// Runs the registry action now unless the lifecycle is between INITIALIZED and STARTED,
		// in which case it waits for the lifecycle observer.
		@JvmStatic
		fun androidx.savedstate.SavedStateRegistry.runWhenStarted(lifecycle: androidx.lifecycle.Lifecycle) {
			val state = lifecycle.currentState
			// INITIALIZED and STARTED-or-later run at once. CREATED, and also DESTROYED, take the
			// waiting branch.
			if (state != androidx.lifecycle.Lifecycle.State.INITIALIZED && !state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
				val registry = this
				lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
					override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
						if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
							// The observer removes itself before acting, so the registration
							// happens only on the first ON_START.
							lifecycle.removeObserver(this)
							registry.runOnNextRecreation(androidx.lifecycle.LegacySavedStateHandleController.OnRecreation::class.java)
						}
					}
				})
				return
			}
			// Registers the class to be instantiated after the owner is recreated from saved
			// state.
			runOnNextRecreation(androidx.lifecycle.LegacySavedStateHandleController.OnRecreation::class.java)
		}

		// Normalises packed 3-bit change flags: a set high bit also sets the low bit,
		// and the high bit survives only where the low bit was already set.
		@JvmStatic
		fun spreadBits(flags: Int): Int {
			// Bits fall into 3-bit groups: bit 0 of each group (and bits 30–31) pass through, bit
			// 1 is the low bit and bit 2 the high bit. A group of 0b100 becomes 0b010, 0b110 stays
			// 0b110, and 0b010 stays 0b010, so flags 0x24 give 0x12.
			val lowBits = flags and 0x12492492
			val highBits = flags and 0x24924924
			return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
		}

		@JvmStatic
		fun checkArgument(expression: Boolean, errorMessageTemplate: String, errorMessageArg: Any?) {
			// Throws IllegalArgumentException, with the message built from the template and
			// argument, when expression is false.
			androidx.core.util.Preconditions.checkArgument(expression, errorMessageTemplate, errorMessageArg)
		}

		// Yields the current coroutine, running unconfined events in place when possible.
		@JvmStatic
		suspend fun resumeDirectly() {
			// Yields the thread to other coroutines of the same dispatcher (kotlinx.coroutines' yield).
			kotlinx.coroutines.yield()
		}

		@JvmStatic
		fun throwNotNullArgument(index: Int) {
			// Maps the argument index to a parameter name and a method name. Index 5 gives
			// "subtype" of assertSubtype, index 9 gives "typeProjection" of capture, and 0 or any
			// unlisted index gives "a" of assertEqualTypes. The message is always thrown, so the
			// method never returns normally.
			val message = String.format(
				"Argument for @NotNull parameter '%s' of %s.%s must not be null", when (index) {
					1, 4 -> "b"
					2, 7 -> "typeCheckingProcedure"
					5, 10 -> "subtype"
					6, 11 -> "supertype"
					8 -> "type"
					9 -> "typeProjection"
					else -> "a"
				}, "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl", when (index) {
					3, 4 -> "assertEqualTypeConstructors"
					5, 6, 7 -> "assertSubtype"
					8, 9 -> "capture"
					10, 11 -> "noCorrespondingSupertype"
					else -> "assertEqualTypes"
				}
			)
			throw IllegalArgumentException(message)
		}

		// Provides the owner as view-model store, lifecycle and saved-state registry owner to the content.
		@Composable
		@JvmStatic
		fun androidx.navigation.NavBackStackEntry.provideOwnerLocals(
			stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
			content: @Composable () -> Unit,
		) {
			LocalOwnersProvider(stateHolder, content)
		}

		@JvmStatic
		fun packColorComponents(
			r: Float,
			g: Float,
			b: Float,
			a: Float,
			packed: Long,
		): androidx.compose.ui.geometry.RoundRect {
			// The high 32 bits are read as the x radius and the low 32 bits as y. They are
			// repacked in the same layout, so 8f by 4f travels as 0x4100000040800000. That one
			// radius goes to all four corners, and r, g, b, a become left, top, right, bottom.
			val x: Float = Float.fromBits((packed shr 32).toInt())
			val y: Float = Float.fromBits((packed and 0xffffffffL).toInt())
			val cornerRadius = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

			return androidx.compose.ui.geometry.RoundRect(r, g, b, a, androidx.compose.ui.geometry.CornerRadius(cornerRadius))
		}

		// Coil's SubcomposeAsyncImage whose content draws foreground once the image has loaded and
		// background otherwise.
		@Composable
		@JvmStatic
		fun renderWithStyle(
			model: Any?,
			symbolName: String?,
			imageLoader: coil.ImageLoader,
			modifier: Modifier,
			foreground: @Composable coil.compose.SubcomposeAsyncImageScope.() -> Unit,
			background: @Composable coil.compose.SubcomposeAsyncImageScope.() -> Unit,
		) {
			renderContent(model, symbolName, imageLoader, modifier, null) {
				// Only Success draws foreground; Loading, Error and Empty all draw background.
				if (painter.state is coil.compose.AsyncImagePainter.State.Success) {
					foreground()
				} else {
					background()
				}
			}
		}

		// Coil's SubcomposeAsyncImage (centred, ContentScale.Fit, the default transform).
		@Composable
		@JvmStatic
		fun renderContent(
			model: Any?,
			symbolName: String?,
			imageLoader: coil.ImageLoader,
			modifier: Modifier,
			onState: ((coil.compose.AsyncImagePainter.State) -> Unit)?,
			content: @Composable coil.compose.SubcomposeAsyncImageScope.() -> Unit,
		) {
			// Only alignment is overridden, with the model's description taken from symbolName.
			// renderWithStyle passes a null onState.
			coil.compose.SubcomposeAsyncImage(
				model = model,
				contentDescription = symbolName,
				imageLoader = imageLoader,
				modifier = modifier,
				onState = onState,
				alignment = Alignment.Center,
				content = content,
			)
		}

		// Coil's SubcomposeAsyncImageContent: the scope's painter, description, alignment and scale
		// unless given.
		@Composable
		@JvmStatic
		fun renderBox(
			scope: coil.compose.SubcomposeAsyncImageScope,
			modifier: Modifier = Modifier,
			painter: androidx.compose.ui.graphics.painter.Painter = scope.painter,
			contentDescription: String? = scope.contentDescription,
			alignment: Alignment = Alignment.Center,
			contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit,
			alpha: Float = 1f,
		) {
			// The defaults are read from the scope at each call, so an unchanged call follows the
			// scope's current painter and description.
			scope.SubcomposeAsyncImageContent(modifier, painter, contentDescription, alignment, contentScale, alpha)
		}

		// Navigation's SaveableStateProvider: the entry's id view model keeps a weak reference to the
		// holder, and the content is saved under the view model's id.
		@Composable
		@JvmStatic
		fun bindViewModel(stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder, content: @Composable () -> Unit) {
			// viewModel() is scoped to the current view-model store owner, so each back stack
			// entry keeps one id across recompositions.
			val idViewModel = androidx.lifecycle.viewmodel.compose.viewModel<androidx.navigation.compose.BackStackEntryIdViewModel>()
			idViewModel.saveableStateHolderRef = WeakReference(stateHolder)
			stateHolder.SaveableStateProvider(idViewModel.id, content)
		}

		@JvmStatic
		fun restoreViewModelState(viewModel: androidx.lifecycle.ViewModel, registry: androidx.savedstate.SavedStateRegistry, lifecycle: androidx.lifecycle.Lifecycle) {
			// Links the view model's saved-state handle controller to the registry and lifecycle
			// when it has one that is not yet attached.
			androidx.lifecycle.LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle)
		}

		@JvmStatic
		fun ceilToInt(num: Float): Int = Math.round(ceil(num))

		@JvmStatic
		fun checkOnMainThread(apiName: String) {
			val checked = mainThreadChecked
			if (checked != null) {
				// A thread with no looper has a null myLooper, so with checking on it fails the
				// same way as any background thread.
				if (checked && Looper.myLooper() != Looper.getMainLooper()) {
					throw IllegalStateException("$apiName interactions should happen on the UI thread.")
				}
				return
			}
			throw IllegalStateException("ThreadUtils isn't correctly initialised")
		}

		@JvmStatic
		fun transformPath(
			path: androidx.compose.ui.graphics.vector.PathBuilder,
			xScale: (Double) -> Double,
			yScale: (Double) -> Double,
		): androidx.compose.ui.graphics.vector.PathBuilder {
			// The input builder is left untouched, and each coordinate passes through Double and
			// back to Float. Any node other than absolute MoveTo, LineTo, CurveTo and Close,
			// including relative and quadratic nodes, is logged and left out of the result.
			val result = androidx.compose.ui.graphics.vector.PathBuilder()

			// Rescale every command of the given path into a new path.
			path.nodes.forEach { command ->
				when (command) {
					is androidx.compose.ui.graphics.vector.PathNode.MoveTo -> result.moveTo(
						(xScale(command.x.toDouble())).toFloat(),
						(yScale(command.y.toDouble())).toFloat()
					)

					is androidx.compose.ui.graphics.vector.PathNode.LineTo -> result.lineTo((xScale(command.x.toDouble())).toFloat(),
						(yScale(command.y.toDouble())).toFloat())

					is androidx.compose.ui.graphics.vector.PathNode.CurveTo -> result.curveTo(
						(xScale(command.x1.toDouble())).toFloat(),
						(yScale(command.y1.toDouble())).toFloat(),
						(xScale(command.x2.toDouble())).toFloat(),
						(yScale(command.y2.toDouble())).toFloat(),
						(xScale(command.x3.toDouble())).toFloat(),
						(yScale(command.y3.toDouble())).toFloat()
					)

					is androidx.compose.ui.graphics.vector.PathNode.Close -> result.close()
					else -> Log.d("Unhandled Path Command ", command.toString())
				}
			}
			return result
		}

		@JvmStatic
		internal fun createSavedStateViewModel(
			savedStateRegistry: androidx.savedstate.SavedStateRegistry,
			lifecycle: androidx.lifecycle.Lifecycle,
			s: String,
			defaultArgs: Bundle?,
		): androidx.lifecycle.SavedStateHandleController {
			// State restored by the registry takes precedence over the default arguments.
			return androidx.lifecycle.LegacySavedStateHandleController.create(savedStateRegistry, lifecycle, s, defaultArgs)
		}

		@JvmStatic
		fun fromHtml(s: String): Spanned {
			// Compact mode separates block elements with a single newline instead of a blank line.
			return Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)
		}

		@JvmStatic
		fun Any?.toDoubleOrNaN(): Double = this?.toString()?.toDoubleOrNull() ?: Double.NaN

		/** The value as a Double (toDoubleOrNaN), for callers that pass it. */
		@JvmStatic
		fun asDouble(value: Any?): Double = value.toDoubleOrNaN()

		@JvmStatic
		val androidx.compose.ui.layout.LayoutCoordinates.findRootLayoutNode: androidx.compose.ui.layout.LayoutCoordinates
			get() = findRootCoordinates()

		@JvmStatic
		fun isIdentityMatrix(floatArray: FloatArray): Boolean {
			// The diagonal of a 4×4 matrix sits at 0, 5, 10 and 15. Only the first 16 entries are
			// read, and -0f compares equal to 0f, so a negative zero still counts as identity.
			if (floatArray.size < 16) return false
			return floatArray[0] == 1f && floatArray[1] == 0f && floatArray[2] == 0f &&
				floatArray[3] == 0f && floatArray[4] == 0f && floatArray[5] == 1f &&
				floatArray[6] == 0f && floatArray[7] == 0f && floatArray[8] == 0f &&
				floatArray[9] == 0f && floatArray[10] == 1f && floatArray[11] == 0f &&
				floatArray[12] == 0f && floatArray[13] == 0f && floatArray[14] == 0f &&
				floatArray[15] == 1f
		}

		@JvmStatic
		fun Byte.isContinuationByte(): Boolean = this <= (-0x41).toByte()

		@JvmStatic
		fun isNullOrNaN(value: Any?): Boolean {
			// The match is case-sensitive on the text form: Double.NaN and Float.NaN print "NaN"
			// and match, but "nan" or "null" do not.
			return value == null ||
				value.toString() == "NaN" ||
				value.toString() == "NULL"
		}

		// Equal x and y radii, the same at all four corners (Compose's RoundRect.isSimple).
		@JvmStatic
		fun isUniformColor(rect: androidx.compose.ui.geometry.RoundRect): Boolean {
			return rect.isSimple
		}

		@JvmStatic
		fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
			this[key] as? JsonObject

		@JvmStatic
		fun JsonObject.getJsonArrayList(key: String): List<JsonObject> {
			val array = this[key] as? JsonArray ?: return emptyList()
			return array.mapNotNull { it as? JsonObject }
		}

		@JvmStatic
		fun androidx.compose.foundation.lazy.grid.LazyGridItemInfo.getAxisSize(orientation: Orientation): Int {
			val size = offset.packedValue
			// IntOffset keeps x in the high word and y in the low word, so an offset of (10, 40)
			// gives 40 for Vertical and 10 for Horizontal.
			return (if (orientation == Orientation.Vertical) (size and 0xffffffffL) else size shr 32).toInt()
		}

		@JvmStatic
		fun JsonObject.sortedValues(): ArrayList<JsonElement> {
			// Numeric keys come first in numeric order, and other keys follow in string order.
			// Keys "10", "2", "b", "a" give the values of "2", "10", "a", "b", and "02" sorts
			// before "2" because equal numbers fall back to the string.
			val sortedEntries = entries.sortedWith(compareBy<Map.Entry<String, JsonElement>>({ it.key.toIntOrNull() ?: Int.MAX_VALUE }, { it.key }))
			val values = ArrayList<JsonElement>(sortedEntries.size)
			for (entry in sortedEntries) {
				values.add(entry.value)
			}
			return values
		}
	}

	abstract fun withName(name: String, function: Function1<*, *>): UiUtils

	override fun hashCode(): Int {
		return when (type) {
			// Every type-19 instance of the same class hashes to the hash of its simple class
			// name.
			19 -> toString().hashCode()
			else -> super.hashCode()
		}
	}

	/**
	 * transitionAlpha is missing on older platform versions, and the resulting NoSuchMethodError
	 * switches the shared flag off. After that, this and every other instance write View.alpha
	 * directly.
	 */
	open fun setViewAlpha(view: View, alpha: Float) {
		if (useAlphaApi) {
			try {
				view.transitionAlpha = alpha
				return
			} catch (_: NoSuchMethodError) {
				// Failed to use API directly
				useAlphaApi = false
			}
		}

		view.alpha = alpha
	}

	abstract fun resolve(key: Long, source: Any?): Any?

	abstract fun value(): Any?

	open fun getViewAlpha(view: View): Float {
		if (useAlphaApi) {
			try {
				return view.transitionAlpha
			} catch (_: NoSuchMethodError) {
				// Failed to use API directly
				useAlphaApi = false
			}
		}
		// This is the same fallback as setViewAlpha, sharing its flag, so a failure in either
		// method affects both.
		return view.alpha
	}

	override fun toString(): String {
		return when (type) {
			19 -> {
				// An anonymous subclass has no simple name, so the non-null assertion throws
				// there.
				Reflection.getOrCreateKotlinClass(javaClass).simpleName!!
			}
			else -> {
				super.toString()
			}
		}
	}

}
