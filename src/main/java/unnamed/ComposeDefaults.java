/*
 * Holds one static default configuration built at class load and a composable helper that
 * remembers a state factory and passes it, together with ListStateHolder.SAVER, to
 * NetworkUtils.restoreOrCreate.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.gestures.Orientation;

public abstract class ComposeDefaults {
    public static final v74 defaultConfig;

    static {
        EmptyLayoutResult emptyResult = new EmptyLayoutResult(0);
        Orientation orientation = Orientation.Vertical;
        DensityScale2 createUnitScale = ArrayUtils.createUnitScale();
        CoroutineContextHolder createScope = CoroutineScopes.createScope(EmptyCoroutineContext.INSTANCE);
        // The numeric and flag arguments are fixed literals, and the scope is created over an
        // empty coroutine context.
        defaultConfig = new v74(null, 0, false, 0.0f, emptyResult, 0.0f, false, createScope, createUnitScale, 0, new ResultCallback(13), new ResultCallback(14), 0, EmptyList.INSTANCE, 0, 0, 0, orientation, 0, 0);
    }

    public static final ListStateHolder rememberState(Composer composer) {
        Object[] inputs = new Object[0];
        AjaxPerformer saver = ListStateHolder.SAVER;
        // The non-short-circuit OR makes both composer calls run, even though each is given the
        // same constant.
        boolean changed = ((Composer) composer).changed(0) | ((Composer) composer).changed(0);
        Composer composerImpl = (Composer) composer;
        Object remembered = composerImpl.rememberedValue();
        // Create and store the factory only when nothing usable is remembered yet
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new DefaultValueFactory(11);
            composerImpl.updateRememberedValue(remembered);
        }
        // The empty inputs array gives restoreOrCreate no keys to compare, and its result is cast
        // to ListStateHolder.
        return (ListStateHolder) NetworkUtils.restoreOrCreate(inputs, saver, (Function0) remembered, composerImpl, 0);
    }
}
