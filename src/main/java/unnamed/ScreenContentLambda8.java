/*
 * Captures seven arguments through one of three constructors and renders a matching composable
 * when invoked with a Composer and a change mask. The constructor fixes kind: 0 for the
 * access-level content, 1 for a notification card, and 2 for a clickable surface composed inline.
 * The generic fields, callback, firstArg to fourthArg and the two flags, hold different types for
 * each kind and are cast back in invoke. Each kind must therefore be read only by its own branch,
 * or the casts fail.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.shareview.views.AccessLevelScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.NotificationTextParts;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda8 implements Function2 {
    public final int kind;
    /**
     * Holds a Function0 for kinds 0 and 2 but a Function2 for kind 1.
     */
    public final Function callback;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean firstFlag;
    public final Object thirdArg;
    public final boolean secondFlag;
    public final Object fourthArg;

    /**
     * Kind 2 constructor; its invoke branch composes the surface itself instead of delegating to
     * another function.
     */
    public ScreenContentLambda8(Function0 function0, ThemeColors3 themeColors3, CornerShape cornerShape, boolean z, Function2 function2, boolean z2, Function3 function3) {
        this.kind = 2;
        this.callback = function0;
        this.firstArg = themeColors3;
        this.secondArg = cornerShape;
        this.firstFlag = z;
        this.thirdArg = function2;
        this.secondFlag = z2;
        this.fourthArg = function3;
    }

    /**
     * Kind 1 constructor; here the flags and arguments go into different fields than in the other
     * constructors, and invoke reads them back in the order NotificationCardContent takes them.
     */
    public ScreenContentLambda8(boolean z, NotificationTextParts notificationTextParts, ZDNotificationDTO notificationDto, Function2 function2, boolean z2, String str, Function1 function1) {
        this.kind = 1;
        this.firstFlag = z;
        this.firstArg = notificationTextParts;
        this.secondArg = notificationDto;
        this.callback = function2;
        this.secondFlag = z2;
        this.thirdArg = str;
        this.fourthArg = function1;
    }

    /**
     * Kind 0 constructor; both flags, the callback and the list are later passed unchanged to
     * AccessLevelContent.
     */
    public ScreenContentLambda8(Bounds bounds, ZDSharedInfo chartConfigData, boolean z, boolean z2, Function0 function0, List list, AccessActions accessActions) {
        this.kind = 0;
        this.firstArg = bounds;
        this.secondArg = chartConfigData;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.callback = function0;
        this.thirdArg = list;
        this.fourthArg = accessActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                return AccessLevelScreenKt.AccessLevelContent((Bounds) this.firstArg, (ZDSharedInfo) this.secondArg, this.firstFlag, this.secondFlag, (Function0) this.callback, (List) this.thirdArg, (AccessActions) this.fourthArg, (Composer) obj, (Integer) obj2);
            case 1:
                return ZDNotificationsCardsKt.NotificationCardContent(this.firstFlag, (NotificationTextParts) this.firstArg, (ZDNotificationDTO) this.secondArg, (Function2) this.callback, this.secondFlag, (String) this.thirdArg, (Function1) this.fourthArg, (Composer) obj, (Integer) obj2);
            default: {
                Function0 onClick = (Function0) this.callback;
                ThemeColors3 themeColors3 = (ThemeColors3) this.firstArg;
                CornerShape cornerShape = (CornerShape) this.secondArg;
                Function2 function2 = (Function2) this.thirdArg;
                Function3 function3 = (Function3) this.fourthArg;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of the change mask equal 2, the parameters count as
                // unchanged. For example, changed 6 has low bits 2, so parametersChanged is false,
                // while changed 7 has low bits 3, so it is true.
                boolean parametersChanged = (changed & 3) != 2;
                // Bit 0 of the mask is passed to shouldRun as the forced flag.
                int forced = changed & 1;
                ComposerCore core = (ComposerCore) composer;
                if (core.shouldRun(forced, parametersChanged)) {
                    // The surface fills the full available width.
                    Modifier modifier = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F);
                    // Reuse the remembered click handler unless the callback changed.
                    boolean clickChanged = core.changed(onClick);
                    Object clickHandler = core.rememberedValue();
                    // A new ActionLambda is built and stored in the slot when the callback changed
                    // or the slot still holds the empty marker. The first composition therefore
                    // always creates one, and later compositions reuse it while onClick stays the
                    // same.
                    if (clickChanged || clickHandler == SlotMarkers.EMPTY) {
                        clickHandler = new ActionLambda(onClick, 24);
                        core.updateRememberedValue(clickHandler);
                    }
                    // The surface takes the theme's surface color, and its content is remembered
                    // under a fixed group key; that content receives the corner shape, both flags
                    // and the two nested composable functions.
                    SurfaceLayout.render(ClickableModifiers.clickable(modifier, false, (Function0) clickHandler, 31), null, SurfaceDefaults.SHAPE, themeColors3.surfaceColor(), 0.0F, 0.0F, null,
                            ComposableLambdas.remember(75014524, new SurfaceContentLambda(themeColors3, cornerShape, this.firstFlag, function2, this.secondFlag, function3), core), core, 12583296, 114);
                } else {
                    // When shouldRun is false, the group is skipped and nothing is emitted.
                    core.skipToGroupEnd();
                }
                // Kind 2 always returns Unit, whether it rendered or skipped.
                return Unit.INSTANCE;
            }
        }
    }
}
