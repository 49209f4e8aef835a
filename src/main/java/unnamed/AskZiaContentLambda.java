/*
 * Packs the arguments of one of two Compose content lambdas into a single Function3. The
 * constructor used fixes kind, and kind picks the branch that invoke runs. Kind 0 remembers two
 * buffers across recompositions and builds a ReportDataProcessor from them and the stored fields.
 * It then remembers a function reference to the processor's process method and attaches it to an
 * empty modifier, which it returns. Kind 1 passes its fields, with the scope, composer and changed
 * flags, to ZDAskZiaScreenKt.topBar.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import androidx.compose.runtime.MutableState;

public final class AskZiaContentLambda implements Function3 {
    /**
     * Set to 0 by the first constructor and to 1 by the second. invoke sends every value other
     * than 0 to the topBar branch.
     */
    public final int kind;
    /**
     * first through fifth are untyped so both kinds can share them. The casts in invoke hold only
     * for the kind whose constructor filled these slots.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function1 callback;
    public final boolean flag1;
    public final boolean flag2;
    public final int count;

    public AskZiaContentLambda(AnimationController first, ShareAccessCallback second, vk7 third,
                               boolean flag1, boolean flag2, IntMapper fourth, ChunkedTextBuilder fifth,
                               Function1 callback, int count) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.count = count;
    }

    public AskZiaContentLambda(boolean flag1, Function0 first, AskZiaItem second, String third, int count,
                               String fourth, boolean flag2, Function1 callback, MutableState fifth) {
        this.kind = 1;
        this.flag1 = flag1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
        this.fourth = fourth;
        this.flag2 = flag2;
        this.callback = callback;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object modifierParam, Object composerParam, Object changedParam) {
        switch (this.kind) {
            case 0: {
                Modifier2 modifierIn = (Modifier2) modifierParam;
                Composer composer = (Composer) composerParam;

                Composer composerImpl = (Composer) composer;
                // The group must be closed by endReplaceGroup before returning. The remembered
                // slots inside it are matched by position, so the three reads must keep the same
                // order on every composition.
                composerImpl.startReplaceGroup(851809892);

                Object replyBufferRaw = composerImpl.rememberedValue();
                Object companionObj = androidx.compose.runtime.Composer.Companion.getEmpty();

                ReplyBuffer replyBuffer;
                // The empty marker means nothing is stored yet. The buffer is created on the first
                // composition, and the same instance comes back on later ones.
                if (replyBufferRaw == companionObj) {
                    replyBuffer = new ReplyBuffer();
                    composerImpl.updateRememberedValue(replyBuffer);
                } else {
                    replyBuffer = (ReplyBuffer) replyBufferRaw;
                }

                Object suggestionBufferRaw = composerImpl.rememberedValue();
                SuggestionBuffer suggestionBuffer;
                if (suggestionBufferRaw == companionObj) {
                    suggestionBuffer = new SuggestionBuffer();
                    composerImpl.updateRememberedValue(suggestionBuffer);
                } else {
                    suggestionBuffer = (SuggestionBuffer) suggestionBufferRaw;
                }

                // A new processor is built on every invocation, while the two buffers it receives
                // persist.
                ReportDataProcessor processor = new ReportDataProcessor(
                        (AnimationController) first,
                        (ShareAccessCallback) second,
                        (vk7) third,
                        flag1,
                        flag2,
                        replyBuffer,
                        (IntMapper) fourth,
                        (ChunkedTextBuilder) fifth,
                        suggestionBuffer,
                        callback,
                        count
                );

                boolean keysChanged = composerImpl.changed(processor);
                Object rememberedValue2 = composerImpl.rememberedValue();

                // The reference is rebuilt on the first composition, or when changed reports that
                // the processor differs from the last one compared. Otherwise the stored
                // reference, bound to an earlier processor, is reused.
                if (keysChanged || rememberedValue2 == companionObj) {
                    // The name and descriptor identify process as taking a KeyEvent and returning
                    // a boolean. The stored value is later cast to both KFunction and Function1.
                    rememberedValue2 = new AccessChecker(
                            1,
                            processor,
                            ReportDataProcessor.class,
                            "process",
                            "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
                            0,
                            0x16
                    );
                    composerImpl.updateRememberedValue(rememberedValue2);
                }

                KFunction function = (KFunction) rememberedValue2;

                Modifier2 result = ComposableLambdas.applyPositionCallback(
                        NoOpModifier.EMPTY,
                        (Function1) function
                );

                composerImpl.endReplaceGroup();
                return result;
            }

            default: {
                rg6 scope = (rg6) modifierParam;
                Composer composer = (Composer) composerParam;
                // changedParam must be a non-null Integer here, while the kind 0 branch never
                // reads it.
                int changed = ((Integer) changedParam).intValue();

                return ZDAskZiaScreenKt.topBar(
                        flag1,
                        (Function0) first,
                        (AskZiaItem) second,
                        (String) third,
                        count,
                        (String) fourth,
                        flag2,
                        callback,
                        (MutableState) fifth,
                        scope,
                        composer,
                        changed
                );
            }
        }
    }
}
