/*
 * Composable lambda for two screens, chosen by the constructor used. The constructor taking
 * content params sets kind 0, and invoke then renders ScreenContent with four actions. The
 * constructor taking text sets kind 1, and invoke then renders the on-premise screen content. Both
 * kinds share the five generic slots, so what each slot means depends on kind, and invoke casts
 * the slots back before making the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherError;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final int primaryInt;
    public final int secondaryInt;
    public final Object first;
    public final Function second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedFlags;

    /**
     * For kind 1 the slots hold, in order, the text, callback, label, launcher error and message.
     */
    public ScreenContentLambda(String text, Function1 callback, String label, ZDLauncherError error, String message, int primaryInt, int secondaryInt, int changedFlags) {
        this.kind = 1;
        this.first = text;
        this.second = callback;
        this.third = label;
        this.fourth = error;
        this.fifth = message;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 0 the slots hold the content params followed by the four actions in order.
     */
    public ScreenContentLambda(int primaryInt, int secondaryInt, ContentParams contentParams, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changedFlags) {
        this.kind = 0;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
        this.first = contentParams;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        // The second slot is typed Function because it holds a Function1 for kind 1 and a
        // Function0 for kind 0.
        Function function = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case 0:
                ContentParams contentParams = (ContentParams) firstValue;
                Function0 firstAction = (Function0) function;
                Function0 secondAction = (Function0) thirdValue;
                Function0 thirdAction = (Function0) fourthValue;
                Function0 fourthAction = (Function0) fifthValue;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The incoming mask is ignored here. The stored flags are passed with bit 0 forced
                // on and spread through spreadBits; for example, stored flags 6 become 7 before
                // spreading.
                AppCoroutines.ScreenContent(this.primaryInt, this.secondaryInt, contentParams, firstAction, secondAction, thirdAction, fourthAction, composer, UiUtils.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                String text = (String) firstValue;
                Function1 callback = (Function1) function;
                String label = (String) thirdValue;
                ZDLauncherError error = (ZDLauncherError) fourthValue;
                String message = (String) fifthValue;
                Composer composer2 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // This branch passes the raw stored flags and the incoming mask unchanged, and
                // returns whatever onPremiseScreenContent returns rather than Unit.
                return ZDOnPremiseScreenKt.onPremiseScreenContent(text, callback, label, error, message, this.primaryInt, this.secondaryInt, this.changedFlags, composer2, intValue);
        }
    }
}
