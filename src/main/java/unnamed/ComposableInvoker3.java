/*
 * Stores the arguments of one of three composable calls in shared slots and replays them when
 * invoked with a composer and change flags. Each constructor sets kind and fills first through
 * fifth, so what a slot holds depends on which constructor ran. invoke casts each slot back to the
 * type that constructor stored. Kind 0 draws canvas content, kind 1 renders a picker header, and
 * any other kind renders a notification selection row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    /**
     * Fixed by the constructor: 2 for the notification row, 1 for the header, 0 for the canvas.
     * invoke switches on this value to decide the casts and the target function.
     */
    public final int kind;
    /**
     * The slots first to fifth are untyped and reused across constructors. For example, first
     * holds a ZDNotificationDTO, a title String or a ToggleState2.
     */
    public final Object first;
    public final Function0 onDismiss;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean isVisible;
    public final Object fifth;
    public final int changedFlags;

    public ComposableInvoker3(ZDNotificationDTO notification, String text, boolean isVisible, MessageLoader messageLoader, Function0 onDismiss, Function0 onAction, Function1 onSelect, int changedFlags) {
        this.kind = 2;
        this.first = notification;
        this.second = text;
        this.isVisible = isVisible;
        this.third = messageLoader;
        this.onDismiss = onDismiss;
        this.fourth = onAction;
        this.fifth = onSelect;
        this.changedFlags = changedFlags;
    }

    public ComposableInvoker3(String title, String subtitle, ActionHandler actionHandler, boolean isVisible, Function1 onSelect, Function1 onChange, Function0 onDismiss, int changedFlags) {
        this.kind = 1;
        this.first = title;
        this.second = subtitle;
        this.third = actionHandler;
        this.isVisible = isVisible;
        this.fourth = onSelect;
        this.fifth = onChange;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 puts the two pa7 strokes in the second and third slots, the modifier in fourth and
     * the options in fifth.
     */
    public ComposableInvoker3(ToggleState2 toggleState, Function0 onDismiss, pa7 firstStroke, pa7 secondStroke, Modifier2 modifier, boolean isVisible, CanvasOptions options, int changedFlags) {
        this.kind = 0;
        this.first = toggleState;
        this.onDismiss = onDismiss;
        this.second = firstStroke;
        this.third = secondStroke;
        this.fourth = modifier;
        this.isVisible = isVisible;
        this.fifth = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                // Kind 0 only casts the incoming changed value, which fails if it is null or not
                // an Integer, and otherwise ignores it.
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                ToggleState2 toggleState = (ToggleState2)this.first;
                pa7 firstStroke = (pa7)this.second;
                pa7 secondStroke = (pa7)this.third;
                Modifier2 modifier = (Modifier2)this.fourth;
                CanvasOptions options = (CanvasOptions)this.fifth;
                // Kind 0 builds its flags from changedFlags with bit 0 set, then passes them
                // through UiUtils.spreadBits. For example, changedFlags 6 becomes 7 before
                // spreading. It always returns Unit.
                int changed = UiUtils.spreadBits(this.changedFlags | 1);
                CanvasKt.canvasContent(toggleState, this.onDismiss, firstStroke, secondStroke, modifier, this.isVisible, options, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = (int)(((Integer)changedArg));
                String title = (String)this.first;
                String subtitle = (String)this.second;
                // Kinds 1 and 2 pass changedFlags and the incoming changed value as separate
                // arguments and return whatever the renderer returns.
                return ZDAskZiaDashboardPickerDialogKt.renderPickerHeader(title, subtitle, ((ActionHandler)this.third), this.isVisible, ((Function1)this.fourth), ((Function1)this.fifth), this.onDismiss, this.changedFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (int)(((Integer)changedArg));
                ZDNotificationDTO notification = (ZDNotificationDTO)this.first;
                String text = (String)this.second;
                MessageLoader messageLoader = (MessageLoader)this.third;
                Function0 onAction = (Function0)this.fourth;
                Function1 onSelect = (Function1)this.fifth;
                return ZDNotificationsScreenKt.renderSelectionRow(notification, text, this.isVisible, messageLoader, this.onDismiss, onAction, onSelect, this.changedFlags, composer, changed);
            }
        }
    }
}
