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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.gestures.Orientation

abstract class UiUtils(@JvmField val type: Int) : TypeCheckingProcedureCallbacks {
	companion object{
		@JvmField
		var alphaField: Field? = null

		@JvmField
		var alphaFallbackLogged: Boolean = false

		@JvmField
		var useAlphaApi: Boolean = true

		@JvmField
		var sharedHandler: so3? = null

		@JvmField
		var mainThreadChecked: Boolean? = null

		@JvmStatic
		fun Float.toDpFloat(): Float {
			// This uses the system display density, not a Context's. At density 2.75, 55f gives
			// 20f.
			return this / Resources.getSystem().displayMetrics.density
		}

		@JvmStatic
		fun Int.toDpInt(): Float {
			return this / Resources.getSystem().displayMetrics.density
		}

		/** Pixels to dp (the same conversion as toDpFloat / toDpInt), for callers that pass the value. */
		@JvmStatic
		fun toDp(px: Float): Float = px.toDpFloat()

		@JvmStatic
		fun toDp(px: Int): Float = px.toDpInt()

		@JvmStatic
		fun Modifier.applyModifier(icon: ll) : Modifier {
			return this.h(vu5(icon))
		}

		@JvmStatic
		fun rememberFunctionState(
			function: Function1<*, *>,
			composer: g63,
		): nn6 {
			val updatedFunction: MutableState<Any?> = sb3.l0(function, composer)
			// A new ux1 is created and written back only when the slot read equals Composer.Empty. Later
			// reads return the stored value, so creation happens once per slot.
			var state = composer.rememberedValue()
			if (state == Composer.Empty) {
				val created = ux1(i4(updatedFunction, 16))
				composer.updateRememberedValue(created)
				state = created
			}
			return state as nn6
		}

		@JvmStatic
		fun Context.saveEncryptedPref(key : String, value : String){
			var encryptedSharedPreferences : android.content.SharedPreferences? = null

			try {
				val masterKeyAlias = androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC)

				encryptedSharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
					"encrypted_prefs",
					masterKeyAlias,
					this,
					androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
					androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
				)

			} catch (e: Exception) {
				e.printStackTrace()
			}

			// A failure above is only printed, so the variable stays null and this line throws
			// NullPointerException.
			val editor = encryptedSharedPreferences!!.edit()
			editor.putString(key, value)
			editor.apply()
		}

		@JvmStatic
		fun JsonObject.getStringOrNull(key: String): String? = try {
			// A missing key gives null, a JSON object or array makes jsonPrimitive throw and
			// yields null, and JSON null gives the text "null".
			this[key]?.jsonPrimitive?.content
		} catch (_: Exception) {
			null
		}

		@JvmStatic
		fun Float.dpToPx(): Int {
			// At density 2.75, 10f gives 27.5, which roundToInt turns into 28.
			return (this * Resources.getSystem().displayMetrics.density).roundToInt()
		}

		@JvmStatic
		fun parseTokens(parsedResponse: JsonObject, key: String): ArrayList<p4c> {
			// A missing key or non-array value gives an empty list, and non-object entries are
			// dropped.
			val tokens = parsedResponse.getJsonArrayList(key)
			val result = ArrayList<p4c>(tokens.size)
			for (token in tokens) {
				result.add(
					p4c(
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
		fun pj6.runWhenStarted(lifecycle: ad4) {
			val state = lifecycle.b()
			if (state != yc4.INITIALIZED && !state.e(yc4.STARTED)) {
				lifecycle.a(hx1(3, lifecycle, this))
				return
			}
			d()
		}

		// Normalises packed 3-bit change flags: a set high bit also sets the low bit,
		// and the high bit survives only where the low bit was already set.
		@JvmStatic
		fun spreadBits(flags: Int): Int {
			val lowBits = flags and 0x12492492
			val highBits = flags and 0x24924924
			// Worked example: flags 0b100 gives 0b010, because the high bit moves down and is
			// dropped with no low bit under it. Flags 0b110 stays 0b110. Bits 0, 3, 6 and so on,
			// plus bit 31, pass through unchanged.
			return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
		}

		@JvmStatic
		fun checkArgument(expression: Boolean, errorMessageTemplate: String, errorMessageArg: Any?) {
			if (!expression) {
				throw do0(
					g53.y(
						errorMessageTemplate,
						errorMessageArg,
					),
					0
				)
			}
		}

		// Yields the current coroutine, running unconfined events in place when possible.
		@JvmStatic
		suspend fun resumeDirectly() {
			suspendCoroutineUninterceptedOrReturn<Unit> sc@{ continuation ->
				val context = continuation.context
				gb3.z(context)
				// A continuation that does not intercept to a62 returns Unit without suspending.
				val dispatched = continuation.intercepted() as? a62 ?: return@sc Unit
				val dispatcher: ci1 = dispatched.o
				if (xu1.P(dispatcher, context)) {
					dispatched.q = Unit
					dispatched.n = 1
					dispatcher.e0(context, dispatched)
				} else {
					val yieldContext = uj8(uj8.m)
					val contextWithYield = context.plus(yieldContext)
					dispatched.q = Unit
					dispatched.n = 1
					dispatcher.e0(contextWithYield, dispatched)
					if (yieldContext.l) {
						val eventLoop: pj2 = gn7.a()
						val queue = eventLoop.o
						if (queue == null || queue.isEmpty()) {
							return@sc Unit
						}
						// The unconfined event loop is already running: queue the continuation.
						if (eventLoop.m >= 4294967296L) {
							dispatched.q = Unit
							dispatched.n = 1
							eventLoop.i0(dispatched)
							return@sc COROUTINE_SUSPENDED
						}
						// j0(true) and h0(true) bracket the direct run. The finally block keeps
						// them paired when run() throws, and the failure is handed to
						// dispatched.h.
						eventLoop.j0(true)
						try {
							dispatched.run()
							// Keeps draining the loop until l0() returns false.
							while (eventLoop.l0()) {
							}
						} catch (e: Throwable) {
							dispatched.h(e)
						} finally {
							eventLoop.h0(true)
						}
						return@sc Unit
					}
				}
				COROUTINE_SUSPENDED
			}
		}

		@JvmStatic
		fun throwNotNullArgument(index: Int) {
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
		@JvmStatic
		fun w25.provideOwnerLocals(
			stateHolder: zi6,
			content: ComposableLambda,
			composer: h81,
			changed: Int,
		) {
			val composerImpl = composer as g63
			composerImpl.startRestartGroup(-1579360880)
			io4.c(
				arrayOf<z16>(
					hj4.a.a(this),
					LocalLifecycleOwner.a(this),
					LocalSavedStateRegistryOwner.a(this),
				),
				composableLambda(composerImpl, -52928304, true, b42(stateHolder, content, changed, 2)),
				composerImpl,
				56
			)
			// A x25 built from the same arguments is stored only when u() returns a scope.
			val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
			scope.updateScope(x25(this, stateHolder, content, changed))
		}

		@JvmStatic
		fun packColorComponents(
			r: Float,
			g: Float,
			b: Float,
			a: Float,
			packed: Long,
		): eg6 {
			// For ordinary floats, splitting and rejoining the raw bits leaves packed unchanged.
			// For example, x=2f, y=3f gives back the same long, which is then used for all four
			// corners.
			val x: Float = Float.fromBits((packed shr 32).toInt())
			val y: Float = Float.fromBits((packed and 0xffffffffL).toInt())
			val cornerRadius = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

			return eg6(r, g, b, a, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
		}

		@JvmStatic
		fun renderWithStyle(
			model: mo3,
			symbolName: String,
			imageLoader: do3,
			modifier: Modifier,
			foreground: ComposableLambda,
			background: ComposableLambda,
			composer: h81,
			changed: Int,
			changedExtra: Int,
		) {
			val composerImpl = composer as g63
			composerImpl.startRestartGroup(934816934)
			x48.b
			val slots = composableLambdaInstance(-1302781228, true, wp(foreground, background, 1))
			val shiftedExtra = changedExtra shl 18
			renderContent(
				model,
				symbolName,
				imageLoader,
				modifier,
				null,
				slots,
				composerImpl,
				(changed and 0x70) or 0x208 or (changed and 0x1c00) or (0x380000 and shiftedExtra) or
					(0x1c00000 and shiftedExtra) or (0xe000000 and shiftedExtra) or (shiftedExtra and 0x70000000),
				(changedExtra shr 12) and 0xe
			)
			val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
			scope.updateScope(up(model, symbolName, imageLoader, modifier, foreground, background, changed, changedExtra))
		}

		@JvmStatic
		fun renderContent(
			model: mo3,
			symbolName: String,
			imageLoader: do3,
			modifier: Modifier,
			onState: Function1<*, *>?,
			content: ComposableLambda,
			composer: h81,
			changed: Int,
			changedExtra: Int,
		) {
			val alignment: td0 = Alignment.Center
			val composerImpl = composer as g63
			composerImpl.startRestartGroup(10937794)
			val transform: z8 = z8.s
			val resolvedModel: mo3 = x48.a(model, composerImpl)
			val contentScale: my0 = jf1.b
			val request: mo3 = x6c.R(resolvedModel, contentScale, composerImpl)
			val shifted = changed shr 9
			val painter: m30 = xu1.M(request, imageLoader, transform, onState, contentScale, 1, composerImpl)
			val sizeResolver: b07 = request.y
			if (sizeResolver !is qd1) {
				composerImpl.startReplaceableGroup(-247979203)
				composerImpl.startReplaceableGroup(733328855)
				val measurePolicy: fh0 = ch0.e(
					alignment,
					true,
					composerImpl,
					((((shifted and 0xe) or 0x180 or ((changed shr 15) and 0x70)) shr 3) and 0xe) or 0x30
				)
				composerImpl.startReplaceableGroup(-1323940314)
				val density = composerImpl.consume(s91.h) as n02
				val layoutDirection = composerImpl.consume(s91.n) as m54
				val viewConfiguration = composerImpl.consume(s91.t) as r88
				val materialized: ComposableLambda = sb3.c0(modifier)
				composerImpl.startReusableNode()
				if (composerImpl.inserting) {
					composerImpl.createNode(NodeFactories.layoutNode)
				} else {
					composerImpl.useNode()
				}
				composerImpl.y = false
				NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
				NodeUpdater.set(composerImpl, density, NodeSetters.SetDensity)
				ec3.W(composerImpl, layoutDirection, vm1.x)
				ec3.W(composerImpl, viewConfiguration, vm1.y)
				composerImpl.q()
				materialized.invoke(h07(composerImpl), composerImpl, 0)
				composerImpl.startReplaceableGroup(2058660585)
				composerImpl.startReplaceableGroup(-2137368960)
				content.invoke(n66(jh0.a, painter, symbolName), composerImpl, changedExtra and 0x70)
				composerImpl.endReplaceGroup()
				lr5.w(composerImpl, false, true, false, false)
				composerImpl.endReplaceGroup()
			} else {
				composerImpl.startReplaceableGroup(-247978567)
				zt3.a(
					modifier,
					alignment,
					true,
					composableLambda(composerImpl, -1964284792, true, cb7(sizeResolver, content, painter, symbolName, changedExtra)),
					composerImpl,
					(shifted and 0xe) or 0xd80 or ((changed shr 15) and 0x70),
					0
				)
				composerImpl.endReplaceGroup()
			}
			val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
			scope.updateScope(up(model, symbolName, imageLoader, modifier, onState, content, changed, changedExtra))
		}

		@JvmStatic
		fun renderBox(
			scope: n66,
			modifier: Modifier,
			painter: lk5,
			contentDescription: String,
			alignment: pe,
			contentScale: kf1,
			alpha: Float,
			composer: h81,
			changed: Int,
		) {
			val composerImpl = composer as g63
			composerImpl.startRestartGroup(-263982313)
			val dirtyScope = if ((changed and 0xe) == 0) {
				(if (composerImpl.changedInstance(scope)) 4 else 2) or changed
			} else {
				changed
			}
			var dirty = dirtyScope or 0xb0
			if ((changed and 0x1c00) == 0) {
				dirty = dirtyScope or 0x4b0
			}
			if ((0xe000 and changed) == 0) {
				dirty = dirty or 0x2000
			}
			if ((0x70000 and changed) == 0) {
				dirty = dirty or 0x10000
			}
			if ((0x380000 and changed) == 0) {
				dirty = dirty or 0x80000
			}
			if ((0x1c00000 and changed) == 0) {
				dirty = dirty or (if (composerImpl.changedInstance(null)) 8388608 else 4194304)
			}
			val finalModifier: Modifier
			val finalPainter: lk5
			val finalDescription: String
			val finalAlignment: pe
			val finalScale: kf1
			var finalAlpha = alpha
			// In this branch x6c.e is not called, and the incoming arguments are stored unchanged
			// in the restart scope.
			if ((0x16db6db and dirty) == 4793490 && composerImpl.skipping) {
				composerImpl.skipToGroupEnd()
				finalModifier = modifier
				finalPainter = painter
				finalDescription = contentDescription
				finalAlignment = alignment
				finalScale = contentScale
			} else {
				composerImpl.startDefaults()
				val forwarded: Int
				if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
					composerImpl.skipToGroupEnd()
					forwarded = dirty and 0xfe00007f.toInt()
					finalModifier = modifier
					finalPainter = painter
					finalDescription = contentDescription
					finalAlignment = alignment
					finalScale = contentScale
				} else {
					finalPainter = scope.b
					finalDescription = scope.c
					finalAlignment = Alignment.Center
					finalScale = jf1.b
					forwarded = dirty and 0xfe00007f.toInt()
					finalAlpha = 1f
					finalModifier = Modifier
				}
				composerImpl.endDefaults()
				x6c.e(
					finalModifier,
					finalPainter,
					finalDescription,
					finalAlignment,
					finalScale,
					finalAlpha,
					null,
					composerImpl,
					((forwarded shr 3) and 0xe) or 0x40
				)
			}
			val restartScope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
			restartScope.updateScope(c30(scope, finalModifier, finalPainter, finalDescription, finalAlignment, finalScale, finalAlpha, changed))
		}

		@JvmStatic
		fun bindViewModel(stateHolder: zi6, content: ComposableLambda, composer: h81, changed: Int) {
			val composerImpl = composer as g63
			composerImpl.startRestartGroup(1211832233)
			composerImpl.startReplaceableGroup(1729797275)
			val viewModelStoreOwner: t98? = hj4.a(composerImpl)
			if (viewModelStoreOwner != null) {
				// Owners of type zb3 supply their own creation extras, and all others get nj1.b.
				val extras: pj1 = if (viewModelStoreOwner is zb3)
					viewModelStoreOwner.defaultViewModelCreationExtras
				else
					nj1.b
				val viewModel: l98 = sb3.M(viewModelStoreOwner, Reflection.a.b(d80::class.java), null, null, extras)
				composerImpl.endReplaceGroup()
				val idViewModel = viewModel as d80
				// The weak reference lets stateHolder be collected while the view model lives on.
				idViewModel.c = WeakReference(stateHolder)

				stateHolder.e(idViewModel.b, content, composerImpl, (changed and 0x70) or 0x208)
				val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
				scope.updateScope(sh2(changed, 1, stateHolder, content))
				return
			}
			h.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
		}

		@JvmStatic
		fun restoreViewModelState(viewModel: l98, registry: pj6, lifecycle: ad4) {
			val controller = viewModel.getCloseable<jj6>("androidx.lifecycle.savedstate.vm.tag")
			// Only a controller that exists and whose n is false is attached again.
			if (controller != null && !controller.n) {
				controller.e(registry, lifecycle)
				registry.runWhenStarted(lifecycle)
			}
		}

		@JvmStatic
		fun ceilToInt(num: Float): Int = Math.round(ceil(num))

		@JvmStatic
		fun checkOnMainThread(apiName: String) {
			// When this is null nothing is checked and h.p is called. When it is false any thread
			// passes.
			val checked = mainThreadChecked
			if (checked != null) {
				// A thread without a Looper has myLooper() null, so it also throws here.
				if (checked && Looper.myLooper() != Looper.getMainLooper()) {
					throw do0("$apiName interactions should happen on the UI thread.", 0)
				}
				return
			}
			h.p("ThreadUtils isn't correctly initialised")
		}

		@JvmStatic
		fun transformPath(
			path: qq1,
			xScale: k4c,
			yScale: k4c,
		): qq1 {
			val result = qq1()

			// Rescale every command of the given path into a new path.
			path.p.forEach { command ->
				when (command) {
					is nq1 -> result.q(
						(xScale.f(command.a.toDouble())).toFloat(),
						(yScale.f(command.b.toDouble())).toFloat()
					)

					is mq1 -> result.p((xScale.f(command.a.toDouble())).toFloat(),
						(yScale.f(command.b.toDouble())).toFloat())

					is lq1 -> result.o(
						(xScale.f(command.a.toDouble())).toFloat(),
						(yScale.f(command.b.toDouble())).toFloat(),
						(xScale.f(command.c.toDouble())).toFloat(),
						(yScale.f(command.d.toDouble())).toFloat(),
						(xScale.f(command.c.toDouble())).toFloat(),
						(yScale.f(command.f.toDouble())).toFloat()
					)

					is kq1 -> result.n()
					else -> Log.d("Unhandled Path Command ", command.toString())
				}
			}
			return result
		}

		@JvmStatic
		fun createSavedStateViewModel(
			savedStateRegistry: pj6,
			lifecycle: ad4,
			s: String,
			defaultArgs: Bundle?,
		): jj6 {
			// State restored by the registry takes precedence over the default arguments.
			val stateData = savedStateRegistry.a(s) ?: defaultArgs

			val configuredStateData: ij6 =
				if (stateData == null) {
					ij6()
				} else {
					// The class loader must be set before keySet() and get() read the values, so
					// that parcelled entries load with ij6's loader.
					stateData.classLoader = ij6::class.java.classLoader!!
					ij6(buildMap(stateData.size()) {
						for (key in stateData.keySet()) {
							put(key, stateData.get(key))
						}
					})
				}

			val viewModel = jj6(s, configuredStateData)
			// The registry is attached before runWhenStarted is scheduled.
			viewModel.e(savedStateRegistry, lifecycle)
			savedStateRegistry.runWhenStarted(lifecycle)
			return viewModel
		}

		@JvmStatic
		fun fromHtml(s: String): Spanned {
			// FROM_HTML_MODE_COMPACT separates block elements with a single newline and needs API
			// 24.
			return Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)
		}

		@JvmStatic
		fun Any?.toDoubleOrNaN(): Double = this?.toString()?.toDoubleOrNull() ?: Double.NaN

		@JvmStatic
		val ul4.findRootLayoutNode: ul4
			get() {
				var ulHolder: i64 = F.F
				while (ulHolder.u()?.t != null) {
					// The !! calls rely on the loop condition having just seen u() and its t as
					// non-null.
					ulHolder = if (ulHolder.u()?.t!!.s) {
						ulHolder.u()!!
					} else {
						ulHolder.u()!!.t!!
					}
				}
				return ulHolder.R.d.Z0()!!
			}

		@JvmStatic
		fun isIdentityMatrix(floatArray: FloatArray): Boolean {
			// Shorter arrays are never identity, and elements after index 15 are ignored.
			// Primitive comparison treats -0f as 0f, and any NaN fails.
			if (floatArray.size < 16) return false
			return floatArray[0] == 1f && floatArray[1] == 0f && floatArray[2] == 0f &&
				floatArray[3] == 0f && floatArray[4] == 0f && floatArray[5] == 1f &&
				floatArray[6] == 0f && floatArray[7] == 0f && floatArray[8] == 0f &&
				floatArray[9] == 0f && floatArray[10] == 1f && floatArray[11] == 0f &&
				floatArray[12] == 0f && floatArray[13] == 0f && floatArray[14] == 0f &&
				floatArray[15] == 1f
		}

		@JvmStatic
		fun Byte.isContinuationByte(): Boolean = this > (-0x41).toByte()

		@JvmStatic
		fun isNullOrNaN(value: Any?): Boolean {
			return value == null ||
				ma7.g0(value.toString(), "NaN") ||
				ma7.g0(value.toString(), "NULL")
		}

		@JvmStatic
		fun isUniformColor(rect: eg6): Boolean {
			val trustedArgb = rect.e
			// ushr keeps a set top bit from sign-extending. With shr, a negative high half could
			// never equal the masked low half.
			val color = trustedArgb ushr 32
			val colorLow: Long = trustedArgb and 0xffffffffL

			// Requires equal 32-bit halves in e, and f, g, h all equal to e. For example,
			// 0x0000000400000004 passes the first check.
			return color == colorLow &&
				trustedArgb == rect.f &&
				trustedArgb == rect.g &&
				trustedArgb == rect.h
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
		fun k74.getAxisSize(orientation: Orientation): Int {
			val size = (this as w74).r
			// Vertical reads the low 32 bits and any other orientation reads the high 32. With r =
			// (100 shl 32) or 40, Vertical gives 40 and otherwise 100.
			return (if (orientation == Orientation.Vertical) (size and 0xffffffffL) else size shr 32).toInt()
		}

		@JvmStatic
		fun JsonObject.sortedValues(): ArrayList<JsonElement> {
			// Keys are dropped, and values keep the comparator's entry order.
			val sortedEntries = entries.sortedWith(o14(ux2(18), 1))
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
			// Hashing through toString() keeps instances with equal text in the same bucket for
			// type 19.
			19 -> toString().hashCode()
			else -> super.hashCode()
		}
	}

	open fun setViewAlpha(view: View, alpha: Float) {
		if (useAlphaApi) {
			try {
				hb8.b(view, alpha)
				return
			} catch (_: NoSuchMethodError) {
				// Failed to use API directly
				useAlphaApi = false
			}
		}

		view.alpha = alpha
	}

	abstract fun resolve(key: Long, source: bq2): zq

	abstract fun value(): Any?

	open fun getViewAlpha(view: View): Float {
		if (useAlphaApi) {
			try {
				return hb8.a(view)
			} catch (_: NoSuchMethodError) {
				// Failed to use API directly
				useAlphaApi = false
			}
		}
		return view.alpha
	}

	override fun toString(): String {
		return when (type) {
			19 -> {
				Reflection.a.b(javaClass).o()!!
			}
			else -> {
				super.toString()
			}
		}
	}

}
