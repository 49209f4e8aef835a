package unnamed;

import android.view.KeyEvent;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public abstract class ModifierUtils {
    /**
     * Picks one of four shapes. A ValueConverter source is passed straight to InputElement. A null
     * source passes none. Any other source either goes through applyOptional followed by
     * InputElement when a factory exists, or goes through a ClickableModifierFactory when it does
     * not.
     */
    public static final Modifier buildClickable(Modifier modifier, MutableInteractionSource indicationNodeFactory, Indication mutableInteractionSource, boolean enabled, String label, Object role, Function0 onClick) {
        // The four shapes are Compose foundation's own clickable (InputElement = its ClickableElement), which the
        // bridge calls: the second argument is the interaction source, the third the indication. The result is
        // appended to the caller's chain rather than replacing it.
        return ModifierClicks.clickableModifier(modifier, indicationNodeFactory, mutableInteractionSource, enabled, label, role, onClick);
    }

    /**
     * Bit 4 of i forces enabled to true and bit 16 drops role; label is always null. For example,
     * i = 20 does both.
     */
    public static Modifier buildClickableWithDefaults(Modifier modifier, MutableInteractionSource indicationNodeFactory, Indication mutableInteractionSource, boolean enabled, Object role, Function0 onClick, int i) {
        return buildClickable(modifier, indicationNodeFactory, mutableInteractionSource, (i & 4) != 0 ? true : enabled, null, (i & 16) != 0 ? null : role, onClick);
    }

    /**
     * Bits 1, 2 and 4 of i reset enabled to true, label to null and role to null; for example, i =
     * 3 resets the first two. The third InputElement argument is true here, where buildClickable
     * passes false.
     */
    public static Modifier buildSelectable(Modifier modifier, boolean enabled, String label, Object role, Function0 onClick, int i) {
        if ((i & 1) != 0) {
            enabled = true;
        }
        if ((i & 2) != 0) {
            label = null;
        }
        if ((i & 4) != 0) {
            role = null;
        }
        // InputElement(null, null, true, ...) is foundation's ClickableElement over the composition's LocalIndication:
        // its public clickable(enabled, onClickLabel, role, onClick), through the bridge.
        return ModifierClicks.clickableWithLocalIndication(modifier, enabled, label, role, onClick);
    }

    /**
     * Bits 4, 8, 16 and 64 of i restore the defaults for enabled, label, role and onLongClick. No
     * bit touches onClick, so it is always used as given. Source handling follows the same four
     * paths as buildClickable.
     */
    public static Modifier buildCombinedClick(Modifier modifier, MutableInteractionSource indicationNodeFactory, Indication mutableInteractionSource, boolean enabled, String label, Object role, Function0 onLongClick, Function0 onClick, int i) {
        if ((i & 4) != 0) {
            enabled = true;
        }
        if ((i & 8) != 0) {
            label = null;
        }
        if ((i & 16) != 0) {
            role = null;
        }
        if ((i & 64) != 0) {
            onLongClick = null;
        }
        // The four shapes (node-factory indication, no indication, indication over the caller's source, indication
        // over a remembered source) are Compose foundation's own combinedClickable, which the bridge calls: the
        // second argument is the interaction source, the third the indication.
        return CombinedClickables.combinedClickable(modifier, indicationNodeFactory, mutableInteractionSource, enabled, label, role, onLongClick, onClick);
    }

    /**
     * Passes no source, factory, role or label, and sets both trailing booleans to true.
     */
    public static Modifier buildLongPressable(Modifier modifier, Function0 onLongClick, Function0 onClick) {
        return CombinedClickables.combinedClickable(modifier, onLongClick, onClick);
    }

    /**
     * True only for the directional-centre, Enter, Space and numpad Enter keys.
     */
    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        long iKeyEventToKey = UtilityHelpers.keyEventToKey(keyEvent);
        int i = KeyCodes.DEFAULT_KEY;
        return KeyCodes.matches(iKeyEventToKey, KeyCodes.DIRECTION_CENTER) || KeyCodes.matches(iKeyEventToKey, KeyCodes.ENTER) || KeyCodes.matches(iKeyEventToKey, KeyCodes.SPACEBAR) || KeyCodes.matches(iKeyEventToKey, KeyCodes.NUMPAD_ENTER);
    }
}
