/*
 * Packs the arguments of one of four composable calls into a single Function2 so they can be
 * called later with a Composer and an int. Each constructor fixes kind (0 to 3) and stores its
 * arguments in the same shared slots, but in different slots per kind. invoke switches on kind,
 * casts each slot back to the type its constructor stored, and calls the bottom sheet, slider,
 * org-group top bar or notification swipe row. Kinds 0 and 1 adjust the stored flags and return
 * Unit; kinds 2 and 3 pass the caller's int through and return whatever the callee returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    /**
     * Selects the branch in invoke and is set only by the constructors; the value 3 is handled by
     * the default branch.
     */
    public final int kind;
    /**
     * The seven Object slots are shared by all kinds, so a slot's name does not describe its
     * content; invoke's casts must match exactly what the matching constructor stored, or a
     * ClassCastException follows.
     */
    public final Object modifier;
    public final Object state;
    public final boolean enabled;
    public final Object content;
    public final Object onValueChange;
    public final Object onClick;
    public final Object extra;
    public final Object extraSecond;
    /**
     * Passed on to the callee with the other arguments; kinds 0 and 1 first set its lowest bit,
     * while kinds 2 and 3 pass it unchanged.
     */
    public final int flags;

    /**
     * Kind 2: the Organization goes into state, the item List into content, the Function1 into
     * onValueChange and the String key into extraSecond, all read back in that arrangement by case
     * 2.
     */
    public ComposableWrapper2(Modifier2 modifier, Organization state, Function0 onClick, List content, boolean enabled, Function1 onValueChange, Function0 extra, String extraSecond, int flags) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.extra = extra;
        this.extraSecond = extraSecond;
        this.flags = flags;
    }

    /**
     * Kind 1: the SliderState is stored in onClick, the two InteractionEmitters in content and
     * onValueChange, and the three composable lambdas in state, extra and extraSecond.
     */
    public ComposableWrapper2(Modifier2 modifier, SliderState onClick, boolean enabled, InteractionEmitter content, InteractionEmitter onValueChange, androidx.compose.runtime.internal.ComposableLambda state, androidx.compose.runtime.internal.ComposableLambda extra, androidx.compose.runtime.internal.ComposableLambda extraSecond, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.onValueChange = onValueChange;
        this.state = state;
        this.extra = extra;
        this.extraSecond = extraSecond;
        this.flags = flags;
    }

    /**
     * Kind 3: the notification goes into state and the String into modifier, and the Function2
     * into content; the three Function0 callbacks fill onClick, extra and extraSecond.
     */
    public ComposableWrapper2(ZDNotificationDTO state, String modifier, boolean enabled, MessageLoader onValueChange, Function0 onClick, Function0 extra, Function0 extraSecond, Function2 content, int flags) {
        this.kind = 3;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.extra = extra;
        this.extraSecond = extraSecond;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Kind 0: the sheet's composable lambda goes into state, the dismiss callback into onClick,
     * and the two Function2 values into content and onValueChange; style and size go into extra
     * and extraSecond.
     */
    public ComposableWrapper2(androidx.compose.runtime.internal.ComposableLambda state, Function0 onClick, Modifier2 modifier, Function2 content, Function2 onValueChange, boolean enabled, SheetContainerStyle extra, SizeMetrics extraSecond, int flags) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.extra = extra;
        this.extraSecond = extraSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch(this.kind) {
            case 0: {
                // Slots are read in the same arrangement the kind-0 constructor used to write
                // them.
                androidx.compose.runtime.internal.ComposableLambda sheetContent = (androidx.compose.runtime.internal.ComposableLambda)this.state;
                Function0 onDismiss = (Function0)this.onClick;
                Modifier2 modifier = (Modifier2)this.modifier;
                Function2 headerContent = (Function2)this.content;
                Function2 content = (Function2)this.onValueChange;
                SheetContainerStyle containerColor = (SheetContainerStyle)this.extra;
                SizeMetrics tonalElevation = (SizeMetrics)this.extraSecond;
                ((Integer) arg2).getClass();
                // arg2 is only checked to be an Integer above and is not otherwise used here; the
                // stored flags get bit 0 set (6 becomes 7, 7 stays 7) before going through
                // spreadBits.
                int flags = UtilityHelpers.spreadBits(this.flags | 1);
                // The single int that results is passed as the callee's last argument, after the
                // Composer.
                BottomSheetComponents.BottomSheetContent(sheetContent, onDismiss, modifier, headerContent, content, this.enabled, containerColor, tonalElevation, (Composer)arg1, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier = (Modifier2)this.modifier;
                SliderState state = (SliderState)this.onClick;
                InteractionEmitter interactionSource = (InteractionEmitter)this.content;
                InteractionEmitter interactionSourceFocused = (InteractionEmitter)this.onValueChange;
                androidx.compose.runtime.internal.ComposableLambda track = (androidx.compose.runtime.internal.ComposableLambda)this.state;
                androidx.compose.runtime.internal.ComposableLambda colors = (androidx.compose.runtime.internal.ComposableLambda)this.extra;
                androidx.compose.runtime.internal.ComposableLambda shape = (androidx.compose.runtime.internal.ComposableLambda)this.extraSecond;
                ((Integer) arg2).getClass();
                // Same flag handling as kind 0: bit 0 is set on the stored flags before
                // spreadBits, and arg2 is ignored.
                int updatedFlags = UtilityHelpers.spreadBits(this.flags | 1);
                SliderComponents.Slider(modifier, state, this.enabled, interactionSource, interactionSourceFocused, track, colors, shape, (Composer)arg1, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier2 modifier = (Modifier2)this.modifier;
                Organization group = (Organization)this.state;
                Function0 onItemClick = (Function0)this.onClick;
                List items = (List)this.content;
                Function1 onlyGroup = (Function1)this.onValueChange;
                Function0 onRemove = (Function0)this.extra;
                String adapterKey = (String)this.extraSecond;
                // Unlike kinds 0 and 1, arg2 is unboxed and passed as the last argument, while
                // this.flags goes through untouched in the argument before the Composer.
                int applyDelta = (Integer) arg2;
                // The callee's own return value is handed back instead of Unit.
                return ZDHomeComponentsKt.topBarOrgGroupContent(modifier, group, onItemClick, items, this.enabled, onlyGroup, onRemove, adapterKey, this.flags, (Composer)arg1, applyDelta);
            }
            // Among the constructors, only the one that sets kind 3 reaches this branch.
            default: {
                ZDNotificationDTO item = (ZDNotificationDTO)this.state;
                String timeTxt = (String)this.modifier;
                MessageLoader onActionClick = (MessageLoader)this.onValueChange;
                Function0 onRowClickInternal = (Function0)this.onClick;
                Function0 onItemDeleted = (Function0)this.extra;
                Function0 onItemClicked = (Function0)this.extraSecond;
                Function2 leading = (Function2)this.content;
                int applyDelta = (Integer) arg2;
                // Argument order mirrors case 2: the stored flags, then the Composer, then the
                // unboxed arg2.
                return ZDNotificationsScreenKt.renderSwipeRow(item, timeTxt, this.enabled, onActionClick, onRowClickInternal, onItemDeleted, onItemClicked, leading, this.flags, (Composer)arg1, applyDelta);
            }
        }
    }
}
