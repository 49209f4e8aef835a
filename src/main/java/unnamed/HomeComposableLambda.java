/*
 * One Function2 class stands in for four different composable calls and picks among them by
 * variant. Each constructor stores its arguments in the same set of generic fields and fixes
 * variant. invoke later casts those fields back by the same slot mapping and calls the matching
 * composable, passing the Composer it received as its first argument. Variants 0 to 2 ignore the
 * second argument and return Unit, while variant 3 reads that argument as an int and returns
 * whatever renderContentArea returns. A field's meaning therefore depends on variant, and a
 * constructor and its invoke branch must be changed together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemActions;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeComposableLambda implements Function2 {
    // Selects which composable this shared lambda class renders.
    public final int variant;
    /**
     * These are generic argument slots: the constructor for the current variant decides which
     * parameter each one holds, and the same branch of invoke reads it back.
     */
    public final Object action;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final Object state;
    public final Object label;
    public final Object value;
    public final Object style;
    public final Object handler;
    public final Object content;
    /**
     * changed is the caller's changed mask and defaults is the defaults mask; both are passed on
     * to the composable.
     */
    public final int changed;
    public final int defaults;

    /**
     * Variant 3, read by invoke's default branch: state holds uiState, label holds pageState,
     * value holds onTabSelected, style holds actions, handler holds onRetry, action holds
     * onRefresh and content holds onAction.
     */
    public HomeComposableLambda(final Modifier2 modifier, final HomeChromeState uiState, final ApiResult pageState, final Function1 onTabSelected, final ZDHomeItemActions actions, final Function1 onRetry, final Function0 onRefresh, final Function1 onAction, final boolean enabled, final int changed, final int defaults) {
        this.variant = 3;
        this.modifier = modifier;
        this.state = uiState;
        this.label = pageState;
        this.value = onTabSelected;
        this.style = actions;
        this.handler = onRetry;
        this.action = onRefresh;
        this.content = onAction;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2, for ZdButton: label holds the text, action holds onClick, value holds badgeCount,
     * style holds the button style, handler holds size, content holds colors and state holds the
     * menuState shape.
     */
    public HomeComposableLambda(final Modifier2 modifier, final String label, final Function0 onClick, final Integer badgeCount, final ButtonStyle style, final SizeCategory size, final boolean enabled, final ZDButtonColors colors, final androidx.compose.ui.graphics.Shape menuState, final int changed, final int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.label = label;
        this.action = onClick;
        this.value = badgeCount;
        this.style = style;
        this.handler = size;
        this.enabled = enabled;
        this.content = colors;
        this.state = menuState;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0, for renderCard: action holds onClick, state holds menuState, label holds
     * colorSet, value holds changeHandler, style holds params, handler holds padding and content
     * holds the card content.
     */
    public HomeComposableLambda(final Function0 onClick, final Modifier2 modifier, final boolean enabled, final androidx.compose.ui.graphics.Shape menuState, final ColorSet2 colorSet, final ChangeHandler changeHandler, final ParamHolder params, final SizeMetrics padding, final Function3 content, final int changed, final int defaults) {
        this.variant = 0;
        this.action = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = menuState;
        this.label = colorSet;
        this.value = changeHandler;
        this.style = params;
        this.handler = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1, for OutlinedSurfaceComposable: action holds config, handler holds padding, state
     * holds splitter, label holds model, value holds animator, style holds surfaceStyle and
     * content holds onChange.
     */
    public HomeComposableLambda(final Modifier2 modifier, final SurfaceConfig config, final SizeMetrics padding, final ItemSplitter splitter, final ComposeModel model, final Animator2 animator, final boolean enabled, final SurfaceStyle surfaceStyle, final Function1 onChange, final int changed, final int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.action = config;
        this.handler = padding;
        this.state = splitter;
        this.label = model;
        this.value = animator;
        this.enabled = enabled;
        this.style = surfaceStyle;
        this.content = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Object instance = Unit.INSTANCE;
        switch (this.variant) {
        case 0: {
            final Function0 onClick = (Function0) action;
            final androidx.compose.ui.graphics.Shape menuState = (androidx.compose.ui.graphics.Shape) state;
            final ColorSet2 colorSet = (ColorSet2) label;
            final ChangeHandler changeHandler = (ChangeHandler) value;
            final ParamHolder params = (ParamHolder) style;
            final SizeMetrics padding = (SizeMetrics) handler;
            final Function3 cardContent = (Function3) content;
            final Composer composer = (Composer) o;
            // The low bit of changed is forced on and the result is run through
            // ComposeFlags.updateChangedFlags before the call; cases 1 and 2 do the same.
            final int updatedFlags = ComposeFlags.updateChangedFlags(changed | 0x1);
            StateFlowFactory.renderCard(onClick, modifier, enabled, menuState, colorSet, changeHandler, params, padding, cardContent, composer, updatedFlags, defaults);
            return instance;
        }
        case 1: {
            final SurfaceConfig config = (SurfaceConfig) action;
            final SizeMetrics padding = (SizeMetrics) handler;
            final ItemSplitter splitter = (ItemSplitter) state;
            final ComposeModel model = (ComposeModel) label;
            final Animator2 animator = (Animator2) value;
            final SurfaceStyle surfaceStyle = (SurfaceStyle) style;
            final Function1 onChange = (Function1) content;
            final Composer composer = (Composer) o;
            final int updatedFlags = ComposeFlags.updateChangedFlags(changed | 0x1);
            ComposeUtils2.OutlinedSurfaceComposable(modifier, config, padding, splitter, model, animator, enabled, surfaceStyle, onChange, composer, updatedFlags, defaults);
            return instance;
        }
        case 2: {
            final String text = (String) label;
            final Function0 onClick = (Function0) action;
            final Integer badgeCount = (Integer) value;
            final ButtonStyle buttonStyle = (ButtonStyle) style;
            final SizeCategory size = (SizeCategory) handler;
            final ZDButtonColors colors = (ZDButtonColors) content;
            final androidx.compose.ui.graphics.Shape menuState = (androidx.compose.ui.graphics.Shape) state;
            final Composer composer = (Composer) o;
            final int updatedFlags = ComposeFlags.updateChangedFlags(changed | 0x1);
            DashboardLayoutUtilsKt.ZdButton(modifier, text, onClick, badgeCount, buttonStyle, size, enabled, colors, menuState, composer, updatedFlags, defaults);
            return instance;
        }
        default: {
            final HomeChromeState uiState = (HomeChromeState) state;
            final ApiResult pageState = (ApiResult) label;
            final Function1 onTabSelected = (Function1) value;
            final ZDHomeItemActions actions = (ZDHomeItemActions) style;
            final Function1 onRetry = (Function1) handler;
            final Function0 onRefresh = (Function0) action;
            final Function1 onAction = (Function1) content;
            final Composer composer = (Composer) o;
            // Unlike the other branches, this one uses the second argument, which must be an
            // Integer, and it passes changed unchanged without setting the low bit.
            final int intValue = (Integer) o1;
            return ZDHomeScreenKt.renderContentArea(modifier, uiState, pageState, onTabSelected, actions, onRetry, onRefresh, onAction, this.enabled, this.changed, defaults, composer, intValue);
        }
        }
    }
}
