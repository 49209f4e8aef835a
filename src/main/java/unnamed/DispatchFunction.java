/*
 * One Function1 class stands in for many unrelated one-argument lambdas. caseId, fixed at
 * construction, picks a branch in invoke, and each branch casts the argument to the type it
 * expects, so a mismatched argument fails with ClassCastException. Some branches forward to UI
 * helpers, such as filter keys, date-time picker labels and HTML match bounds. Others configure
 * HTTP client plugins: they read plugin.pluginConfig and register handlers through
 * PluginBuilder.on or pipeline interceptors. Case 17 runs every registered apply observer under
 * the snapshot lock.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;
import com.zoho.dashboards.components.styling.HtmlFormatStyleKt;
import com.zoho.dashboards.components.styling.HtmlTextUtil;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleBarKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleItem;
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterEditorSheetKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterOptionListKt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;

public final class DispatchFunction implements Function1 {

    /**
     * Branch selector. Values 0 to 28 have their own cases, and any other value runs the
     * timeout-plugin default.
     */
    public final int caseId;

    /**
     * The first argument is not stored; only the case number affects behaviour.
     */
    public DispatchFunction(Object obj, int i) {
        this.caseId = i;
    }

    public DispatchFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseId) {
            // Expects a list with an Integer size at index 0 and a Float at index 1. The getClass
            // calls throw NullPointerException on a null element before unboxing, and the whole
            // list also goes to ListElementGetter with index 0.
            case 0: {
                List values = (List) arg;
                Object companion = LazyDimension.Companion;
                Object temp = values.get(0);
                temp.getClass();
                int size = (Integer) temp;
                Object factor = values.get(1);
                factor.getClass();
                return new LazyDimension(size, (Float) factor, new ListElementGetter(values, 0));
            }
            // Clears expectSuccess and appends one more validator to the config. These are the
            // flag and list that case 22 reads from a ValidatorConfig when it builds its hooks.
            case 1: {
                ValidatorConfig config = (ValidatorConfig) arg;
                config.getClass();
                config.expectSuccess = false;
                ValidatorBlock validator = new ValidatorBlock(2, null);
                config.validators.add(validator);
                return Unit.INSTANCE;
            }
            case 2:
                return ChartUiHelpers.isSerializableValue(arg);
            // Adds one interceptor to the client's request pipeline at SyncPhase.defaultBefore;
            // the plugin config is only null-checked.
            case 3: {
                PluginBuilder plugin = (PluginBuilder) arg;
                plugin.getClass();
                ((ClientPluginConfig) plugin.pluginConfig).getClass();
                plugin.client.requestPipeline.intercept(SyncPhase.defaultBefore, new PipelineInterceptor(3, null, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                AskZiaMessageItem item = (AskZiaMessageItem) arg;
                float widthDp = ConstantsHolder.width;
                return Unit.INSTANCE;
            }
            // Accepts every target, returning true whatever is passed.
            case 5: {
                SelectionTarget target = (SelectionTarget) arg;
                return Boolean.TRUE;
            }
            // Cases 6 to 8 forward to filter UI helpers: a capsule item key, a text change in the
            // editor sheet, and an option key.
            case 6:
                return FilterCapsuleBarKt.itemKey((FilterCapsuleItem) arg);
            case 7:
                return FilterEditorSheetKt.onTextChanged((String) arg);
            case 8:
                return FilterOptionListKt.optionKey((FilterOption) arg);
            // Ignores its argument and returns the constant 300 boxed as a Long.
            case 9:
                return 300L;
            case 10: {
                ItemState state = (ItemState) arg;
                return Unit.INSTANCE;
            }
            // Cases 11 to 16 map an Integer to the picker's day, month, year, hour, minute or
            // period label.
            case 11:
                return FullDateTimePickerKt.dayLabel((Integer) arg);
            case 12:
                return FullDateTimePickerKt.monthLabel((Integer) arg);
            case 13:
                return FullDateTimePickerKt.yearLabel((Integer) arg);
            case 14:
                return FullDateTimePickerKt.hourLabel((Integer) arg);
            case 15:
                return FullDateTimePickerKt.minuteLabel((Integer) arg);
            case 16:
                return FullDateTimePickerKt.periodLabel((Integer) arg);
            // Holds SnapshotManager.lock while handing arg to each apply observer in list order.
            // The size is read once before the loop, so other code that takes the same lock can't
            // change the list mid-run.
            case 17:
                synchronized (SnapshotManager.lock) {
                    List observers = SnapshotManager.applyObservers;
                    int size2 = observers.size();
                    for (int index = 0; index < size2; index++) {
                        ((Function1) observers.get(index)).invoke(arg);
                    }
                }
                return Unit.INSTANCE;
            // Null-checks the callback and then returns true.
            case 18: {
                OverlayFragment2 bottomSheetBehaviorCallback = (OverlayFragment2) arg;
                bottomSheetBehaviorCallback.getClass();
                return Boolean.TRUE;
            }
            case 19:
                return HtmlFormatStyleKt.applyStyle((Constraints) arg);
            // Cases 20 and 21 return the start and end of the context around a regex match.
            case 20:
                return HtmlTextUtil.contextStart((MatchResult) arg);
            case 21:
                return HtmlTextUtil.contextEnd((MatchResult) arg);
            // Turns the config's validator and exception-handler lists into lists with
            // ListUtils.toList, then registers four handlers. expectSuccess goes to the success
            // check and the validators to one hook. The exception handlers are registered twice,
            // in modes 0 and 1, the second time on the receive-error hook.
            case 22: {
                PluginBuilder plugin = (PluginBuilder) arg;
                plugin.getClass();
                ValidatorConfig config = (ValidatorConfig) plugin.pluginConfig;
                List validators = ListUtils.toList(config.validators);
                List exceptionHandlers = ListUtils.toList(config.exceptionHandlers);
                boolean reverseExclusions = config.expectSuccess;
                plugin.on(MultiTypeAdapter.KIND_ELEVEN, new SuccessCheckHandler(reverseExclusions, null));
                plugin.on(AccountsDatabase.KIND_ELEVEN, new HookHandler(validators, null, 4));
                plugin.on(MultiTypeAdapter.KIND_TEN, new ExceptionHookHandler(exceptionHandlers, null, 0));
                plugin.on(AppticsDebug.RECEIVE_ERROR_HOOK, new ExceptionHookHandler(exceptionHandlers, null, 1));
                return Unit.INSTANCE;
            }
            // Adds one interceptor to the send pipeline at layoutRender and two to the receive
            // pipeline at the same networkParse phase, with SendInterceptor added before
            // ParseInterceptor.
            case 23: {
                ApiService service = (ApiService) arg;
                service.getClass();
                PluginLogger logger = PluginLogging.LOGGER;
                service.sendPipeline.intercept(SyncPhase.layoutRender, new PipelineInterceptor(3, null, 1));
                AttributeHolder attrs = service.receivePipeline;
                io.ktor.util.pipeline.PipelinePhase key = SyncPhase.networkParse;
                attrs.intercept(key, new SendInterceptor(service, null));
                attrs.intercept(key, new ParseInterceptor(3, null));
                return Unit.INSTANCE;
            }
            case 24: {
                HasRenderedHeightFlag flag = (HasRenderedHeightFlag) arg;
                flag.getClass();
                return Unit.INSTANCE;
            }
            case 25:
                arg.getClass();
                return Unit.INSTANCE;
            // Builds an Accept-Charset value and picks a request charset from the CharsetConfig,
            // then registers one handler that gets both and one response handler that gets the
            // fallback charset.
            case 26: {
                PluginBuilder plugin = (PluginBuilder) arg;
                plugin.getClass();
                CharsetConfig config = (CharsetConfig) plugin.pluginConfig;

                // Charsets with an explicit quality, as (charset, quality) pairs
                List weighted = ListUtils.sortedWith((Iterable) MapsKt.N0(config.charsetQuality), new CharsetComparator(15));

                Charset fallback = config.responseCharsetFallback;
                // Charsets that also have an entry in charsetQuality are skipped here, so a
                // charset with a quality appears only once, in the weighted part.
                Iterable charsets = config.charsets;
                ArrayList unweighted = new ArrayList<>();
                for (Object next : charsets) {
                    Charset charset = (Charset) next;
                    if (!config.charsetQuality.containsKey(charset)) {
                        unweighted.add(next);
                    }
                }

                List sorted = ListUtils.sortedWith(unweighted, new CharsetComparator(14));

                // Unweighted names come first, comma-separated and with no q parameter; e.g. UTF-8
                // then ISO-8859-1 give "UTF-8,ISO-8859-1".
                StringBuilder header = new StringBuilder();
                for (Charset charset : (List<Charset>) sorted) {
                    if (header.length() > 0) {
                        header.append(",");
                    }
                    header.append(charset.name());
                }

                for (Pair pair : (List<Pair>) weighted) {
                    Charset charset = (Charset) pair.getFirst();
                    float weight = ((Number) pair.getSecond()).floatValue();

                    if (header.length() > 0) {
                        header.append(",");
                    }

                    // A quality outside 0 to 1, e.g. 1.5, is reported through
                    // ExceptionUtils.illegalState, and no handlers are registered.
                    double quality = weight;
                    if (!(0.0 <= quality) || !(quality <= 1.0)) {
                        ExceptionUtils.illegalState("Check failed.");
                        return null;
                    }

                    // The weight is scaled by 100, passed to MathKt.b and divided by 100.0, then
                    // written as name;q=value after the unweighted names.
                    double rounded = MathKt.b(100.0F * weight) / 100.0;
                    header.append(charset.name() + ";q=" + rounded);
                }

                // With no charsets and no qualities, the header is just the name of
                // responseCharsetFallback.
                if (header.length() == 0) {
                    header.append(fallback.name());
                }

                String acceptCharset = header.toString();

                // The request charset is the first sorted unweighted charset, else the first
                // weighted one, else Charsets.a.
                Charset requestCharset = (Charset) ListUtils.firstOrNull(sorted);
                if (requestCharset == null) {
                    Pair first = (Pair) ListUtils.firstOrNull(weighted);
                    if (first != null) {
                        requestCharset = (Charset) first.getFirst();
                    } else {
                        requestCharset = null;
                    }
                    if (requestCharset == null) {
                        requestCharset = Charsets.a;
                    }
                }

                // The header string is built once here and handed to the request handler with the
                // chosen charset.
                plugin.on(AccountsDatabase.KIND_TEN, new AcceptCharsetHandler(acceptCharset, requestCharset, null));
                CharsetResponseHandler responseHandler = new CharsetResponseHandler(fallback, null, 1);
                plugin.on(AccountsDatabase.KIND_THIRTEEN, responseHandler);
                return Unit.INSTANCE;
            }
            // Registers one hook that receives the plugin builder itself; the BodyPluginConfig is
            // only null-checked.
            case 27: {
                PluginBuilder plugin = (PluginBuilder) arg;
                plugin.getClass();
                ((BodyPluginConfig) plugin.pluginConfig).getClass();
                plugin.on(AccountsDatabase.KIND_ELEVEN, new HookHandler(plugin, null, 6));
                return Unit.INSTANCE;
            }
            // Registers one handler on the AppticsDebug.KIND_11 hook that receives the plugin
            // builder.
            case 28: {
                PluginBuilder plugin = (PluginBuilder) arg;
                plugin.getClass();
                plugin.on(AppticsDebug.KIND_11, new PluginHookHandler(plugin, null));
                return Unit.INSTANCE;
            }
            // Any caseId outside 0 to 28 lands here and passes the request, connect and socket
            // timeouts from TimeoutConfig to a single hook.
            default: {
                PluginBuilder plugin = (PluginBuilder) arg;
                plugin.getClass();
                TimeoutConfig config = (TimeoutConfig) plugin.pluginConfig;
                plugin.on(AccountsDatabase.KIND_ELEVEN, new TimeoutHandler(config.requestTimeout, config.connectTimeout, config.socketTimeout, null));
                return Unit.INSTANCE;
            }
        }
    }
}
