/*
 * One Function1 class serves many unrelated callbacks. The int fixed at construction picks which
 * case of invoke runs, and the argument is cast to whatever type that case expects. Most cases
 * mutate a builder or node and return Unit.INSTANCE, others map the argument to a new value, and
 * several only throw. An index outside 0 to 28 lands in the default branch, which builds a
 * LayoutSpec from a positional list. An argument of the wrong type for the chosen case throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.dashboards.shareview.views.sharescreen.NewShareFormKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import okhttp3.OkHttpClient;

public final class ConfigureLambda implements Function1 {
    /**
     * Fixed at construction, so every call to invoke on this instance runs the same branch.
     */
    public final int caseIndex;

    public ConfigureLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseIndex) {
            case 0: {
                TimeoutConfig builder = (TimeoutConfig) arg;
                // getClass() is called only for its null check: a null argument throws
                // NullPointerException here, before any field is touched. The same pattern recurs
                // in later cases.
                builder.getClass();
                // All three timeouts receive the same 420000 ms, which is 7 minutes, and each
                // store is preceded by checkTimeoutValue on that value.
                Long value = 420000L;
                TimeoutConfig.checkTimeoutValue(value);
                builder.connectTimeoutMillis = value;
                TimeoutConfig.checkTimeoutValue(value);
                builder.requestTimeoutMillis = value;
                TimeoutConfig.checkTimeoutValue(value);
                builder.socketTimeoutMillis = value;
                return Unit.INSTANCE;
            }
            case 1: {
                RegistrationScope registrar = (RegistrationScope) arg;
                registrar.getClass();
                FeatureRegistrar.register(registrar, AuthDefaults.defaultConfig);
                return Unit.INSTANCE;
            }
            case 2: {
                PropertyBuilder transition = (PropertyBuilder) arg;
                transition.getClass();
                // Alpha 1 goes under the initial key and 0.9 under the target key, as two separate
                // puts on the builder.
                Float alpha = 1f;
                transition.put(AnimationKeys.initialAlpha, alpha);
                alpha = 0.9f;
                transition.put(AnimationKeys.targetAlpha, alpha);
                return Unit.INSTANCE;
            }
            case 3: {
                JsonConfigBuilder builder = (JsonConfigBuilder) arg;
                builder.getClass();
                // Case 3 sets four decoding flags at once and leaves encodeDefaults as it was.
                // Case 4 below sets only encodeDefaults.
                builder.ignoreUnknownKeys = true;
                builder.isLenient = true;
                builder.coerceInputValues = true;
                builder.explicitNulls = false;
                return Unit.INSTANCE;
            }
            case 4: {
                JsonConfigBuilder builder = (JsonConfigBuilder) arg;
                builder.getClass();
                builder.encodeDefaults = true;
                return Unit.INSTANCE;
            }
            case 5:
                return NewShareFormKt.buildAccessLevelItems((ShareAccessRequest) arg);
            case 6: {
                // A missing callback is not an error: nothing runs and Unit is still returned.
                FunctionDispatcher scope = ((CallbackHolder) arg).callback;
                if (scope != null) {
                    scope.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Constraints2 state = (Constraints2) arg;
                CellValue gate = state.cellValue;
                // Only an attached state is invalidated. If that throws, the cell's handleFailure
                // receives the Throwable and the branch then ends with throw null, so a failure
                // never returns normally.
                try {
                    if (state.isAttached()) {
                        state.invalidate(true);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable t) {
                    gate.handleFailure(t);
                    throw null;
                }
            }
            case 8: {
                Constraints2 tracker = (Constraints2) arg;
                Updatable updater = tracker.updater;
                if (updater != null) {
                    ((UpdatableNode) updater).update();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Object element = (JsonElement) arg;
                element.getClass();
                // For a JsonPrimitive the result of g() is returned. When the element is not a
                // primitive, or g() gives null, the element's toString text is returned instead.
                JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                String content = primitive != null ? primitive.g() : null;
                if (content == null) {
                    content = element.toString();
                }
                return content;
            }
            case 10:
                ((Double) arg).doubleValue();
                // doubleValue() on the line above only unboxes, so a null argument fails there.
                // The percentage is then passed to percentToFraction and wrapped in
                // NormalizedFraction.
                return new NormalizedFraction(AppUtils.percentToFraction((Double) arg));
            case 11: {
                AttachableNode node = (AttachableNode) arg;
                if (node.isAttached()) {
                    node.owner.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Object value = (Object) arg;
                // Cases 12 and 24 to 27 never return: each throws whatever castFailure builds from
                // the argument.
                throw ReportUtils.castFailure(value);
            }
            case 13: {
                OkHttpClient.Builder config = (OkHttpClient.Builder) arg;
                config.getClass();
                // Both plain and SSL-switching redirects are turned off, so 3xx responses reach
                // the caller unfollowed, while retry after a connection failure stays on.
                config.followRedirects(false);
                config.followSslRedirects(false);
                config.retryOnConnectionFailure(true);
                return Unit.INSTANCE;
            }
            case 14: {
                OkHttpClient client = (OkHttpClient) arg;
                // Only checks the client for null; nothing is configured.
                client.getClass();
                return Unit.INSTANCE;
            }
            case 15: {
                PersistentHashMap source = (PersistentHashMap) arg;
                int supportLevel = OverscrollSupport.level;
                UnitHolder trackingKey = AndroidCompositionLocals_androidKt.b;
                PersistentHashMap compositionLocals = source;
                compositionLocals.getClass();
                // Context, density and overscroll configuration are all looked up in the same
                // composition-locals map.
                Context context = (Context) ComposeWidgets.resolveValue(compositionLocals, trackingKey);
                DensityScale density = (DensityScale) ComposeWidgets.resolveValue(compositionLocals, CompositionLocals.localDensity);
                OverscrollConfiguration config = (OverscrollConfiguration) ComposeWidgets.resolveValue(compositionLocals, OverscrollLocals.localOverscrollConfiguration);
                // Without an overscroll configuration no key is built and the case returns null.
                // Otherwise the key combines context, density, glow color and draw padding.
                return config == null ? null : new ContextConfigKey(context, density, config.glowColor, config.drawPadding);
            }
            case 16: {
                CellValue gate = (CellValue) arg;
                // Cases 16 to 22 act only while the cell is active. 16 and 17 pass false and 7 to
                // moveUp and moveDown, 18 selects all, 19 and 20 call moveRight(false), and 21 and
                // 22 call moveLeft(false).
                if (gate.isActive()) {
                    CellValue.moveUp(gate, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                CellValue gate = (CellValue) arg;
                if (gate.isActive()) {
                    CellValue.moveDown(gate, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                CellValue notifier = (CellValue) arg;
                if (notifier.isActive()) {
                    notifier.selectAll();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                CellValue gate = (CellValue) arg;
                if (gate.isActive()) {
                    gate.moveRight(false);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                CellValue gate = (CellValue) arg;
                if (gate.isActive()) {
                    gate.moveRight(false);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                CellValue gate = (CellValue) arg;
                if (gate.isActive()) {
                    gate.moveLeft(false);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                CellValue notifier = (CellValue) arg;
                if (notifier.isActive()) {
                    notifier.moveLeft(false);
                }
                return Unit.INSTANCE;
            }
            case 23:
                AttachableElement node = (AttachableElement) arg;
                node.getClass();
                // The result is boxed to Boolean, and true means the element is not attached.
                return !node.isAttached();
            case 24: {
                Object value = (Object) arg;
                throw ReportUtils.castFailure(value);
            }
            case 25: {
                Object value = (Object) arg;
                throw ReportUtils.castFailure(value);
            }
            case 26: {
                Object value = (Object) arg;
                throw ReportUtils.castFailure(value);
            }
            case 27: {
                Object value = (Object) arg;
                throw ReportUtils.castFailure(value);
            }
            case 28: {
                Float value = (Float) arg;
                // Unboxes only so that a null fails; the same Float object is returned.
                value.floatValue();
                return value;
            }
            default: {
                // The argument is a positional list. Indexes 0, 1 and 2 become the LayoutSpec's
                // first three arguments, and index 3 selects the position kind. The list needs at
                // least four elements, and a fifth when the kind is 1, 2 or 3, or get throws
                // IndexOutOfBoundsException.
                List<Object> snapshot = (List<Object>) arg;
                Object typeRef = snapshot.get(3);
                typeRef.getClass();
                PositionSpec definition;
                // Kind 1 builds a proportional spec from index 4. Kinds 2 and 3 build an offset
                // spec unless Callback2.compare ranks index 4 below 0.0f, in which case
                // Preconditions.fail gets the message and no spec is built. Any other kind leaves
                // the spec null. Example: [0, 1.0f, 0, 2, 8.0f] yields OffsetPositionSpec(2, 8.0f,
                // 1) inside LayoutSpec(0, 1.0f, 0, spec).
                switch ((Integer) typeRef) {
                    case 1: {
                        Object object = snapshot.get(4);
                        object.getClass();
                        definition = new ProportionalPositionSpec(((Float) object).floatValue());
                        break;
                    }
                    case 2: {
                        Object object = snapshot.get(4);
                        object.getClass();
                        float maxFloat = ((Float) object).floatValue();
                        if (Callback2.compare(maxFloat, 0.0f) < 0) {
                            Preconditions.fail("Offset must larger than or equal to 0 dp.");
                            return null;
                        } else {
                            definition = new OffsetPositionSpec(2, maxFloat, 1);
                            break;
                        }
                    }
                    case 3: {
                        Object object = snapshot.get(4);
                        object.getClass();
                        float maxFloat = ((Float) object).floatValue();
                        if (Callback2.compare(maxFloat, 0.0f) < 0) {
                            Preconditions.fail("Offset must larger than or equal to 0 dp.");
                            return null;
                        } else {
                            definition = new OffsetPositionSpec(3, maxFloat, 0);
                            break;
                        }
                    }
                    default:
                        definition = null;
                        break;
                }
                // Indexes 0 to 2 are read only after the kind is handled, so an offset rejected
                // above ends the case before they are touched.
                Object typeOrdinal = snapshot.get(0);
                typeOrdinal.getClass();
                Object weightValue = snapshot.get(1);
                weightValue.getClass();
                Object flagsValue = snapshot.get(2);
                flagsValue.getClass();
                return new LayoutSpec(
                        (Integer) typeOrdinal,
                        ((Float) weightValue).floatValue(),
                        (Integer) flagsValue,
                        definition
                );
            }
        }
    }
}
