/*
 * Compose content lambda with two branches picked by mode. Mode 0 runs the wrapped callback, then
 * shows popup content with animated visibility driven by the owner's state; other modes hand owner
 * and callback to ScreenContent. The two-argument constructor selects mode 0, and the
 * three-argument one always selects 1, whatever its mode argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class StatefulContentLambda implements Function2 {

    public final int mode;
    public final PopupState owner;
    public final ComposableLambda callback;

    public StatefulContentLambda(PopupState owner, ComposableLambda callback, int mode) {
        this.mode = 1;
        this.owner = owner;
        this.callback = callback;
    }

    public StatefulContentLambda(ComposableLambda callback, PopupState owner) {
        this.mode = 0;
        this.callback = callback;
        this.owner = owner;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ComposableLambda callback = this.callback;
        PopupState owner = this.owner;

        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // skipping is false only when the low two changed bits equal 2; for example,
                // changed 6 gives 6 & 3 = 2. This value and the lowest bit go to the composer's
                // check.
                boolean skipping = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                boolean shouldExecute;
                Object content;
                if (composerImpl.S(flags, skipping)) {
                    callback.invoke(composerImpl, (Integer) 0);
                    // Content is visible only when visibleState holds true and contentState holds
                    // non-null content.
                    shouldExecute = ((Boolean) owner.visibleState.getValue()).booleanValue() && ((PopupContent) owner.contentState.getValue()) != null;
                    content = InternalUtils.rememberUpdatedLambda(-615919349, (Function2) (new LambdaDispatcher2(owner, 14)), (Composer) composerImpl);
                    ByteStrings.animatedVisibility(shouldExecute, null, EnterTransitionData.DEFAULT, ExitTransitionData.DEFAULT, (String) null, (ComposableLambda) content, (Composer) composerImpl, 196608, 18);
                } else {
                    composerImpl.V();
                }

                return unit;
            }

            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changedArg is only cast; the flags passed on are fresh ones from spreadBits(49).
                ComposeUtilsKt.ScreenContent(owner, callback, composer, UiUtils.spreadBits(49));
                return unit;
            }
        }

    }

}
