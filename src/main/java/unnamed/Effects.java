package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The runtime's effect composables (LaunchedEffect, DisposableEffect, SideEffect) called the way
 * compiled composable code calls them: with the composer and a changed mask of 0, so the keys are
 * compared on every recomposition. The effect blocks are taken as Object because callers pass
 * suspend lambdas, which are Function2 instances at run time.
 */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key) { block }: restarts the block whenever key changes. */
    @SuppressWarnings("unchecked")
    public static void launched(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    /** The same as {@link #launched}. */
    public static void launchedEffect(Composer composer, Object key, Object block) {
        launched(composer, key, block);
    }

    /** LaunchedEffect(key1, key2) { block }: restarts the block whenever either key changes. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    /** DisposableEffect(key) { effect }: the effect's result is disposed when key changes or on leaving. */
    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    /** The same as {@link #disposableEffect}. */
    public static void disposable(Object key, Object effect, Composer composer) {
        disposableEffect(key, effect, composer);
    }

    /** SideEffect { effect }: runs after every successful composition. */
    @SuppressWarnings("unchecked")
    public static void side(Object effect, Composer composer) {
        EffectsKt.SideEffect((Function0) effect, composer, 0);
    }
}
