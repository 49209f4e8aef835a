/*
 * Bundles the mutable state for a text input's selection and drag handling. It holds a
 * TextInputState seeded with an empty AnnotatedString and the zero TextRange, a set of Compose
 * MutableState holders, and three ViewModelCallback instances built with this controller and the
 * indices 1, 2 and 3. Most flags start false, the visible state starts true, the selection mode
 * starts at SelectionMode.None, the range mapper starts null and both position states start at the
 * zero range. Getters unwrap these states with casts, and the two setters wrap a long in a new
 * TextRange before storing it.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class AnimationController {
    public DispatchHandle pendingDispatch;
    public LayoutCoordinates layoutEvent;
    public AnnotatedString annotatedText;
    public DragController dragState;
    public final RequestSession density;
    public final MotionSpec animationSpec;
    public final TextInputState textState;
    public final MutableState enabledState;
    public final MutableState thresholdState;
    public final MutableState rangeMapperState;
    public final MutableState selectionModeState;
    public final MutableState lockedState;
    public final MutableState activeState;
    public final MutableState pendingState;
    public final MutableState dismissedState;
    public boolean isInitialized;
    public final MutableState visibleState;
    public final KeyboardActionHandler keyboardHandler;
    public final MutableState hasSelectionState;
    public final MutableState hasFocusState;
    public Function1 onValueChange;
    public final ViewModelCallback callback1;
    public final ViewModelCallback callback2;
    public final ViewModelCallback callback3;
    public final androidx.compose.ui.graphics.Paint paint;
    public long unsetValue;
    public final MutableState positionState;
    public final MutableState targetPositionState;

    public AnimationController(DragController dragState, RequestSession density, MotionSpec animationSpec) {
        this.dragState = dragState;
        this.density = density;
        this.animationSpec = animationSpec;
        TextInputState textState = new TextInputState();
        AnnotatedString emptyText;
        long zeroRange;
        // The empty text and zero range are captured in locals so the command buffer and both
        // position states below start from the same values as this field value.
        TextFieldValue value = textState.value = new TextFieldValue(emptyText = AnnotatedStrings.EMPTY, zeroRange = TextRange.ZERO, null);
        // The buffer is built from the selection of the value just assigned, so the two agree from
        // the start.
        textState.buffer = new CommandWriter(emptyText, value.selection);
        this.textState = textState;
        Boolean bool = Boolean.FALSE;
        enabledState = StateFactory2.createState(bool);
        thresholdState = StateFactory2.createState(new Callback2(0.0f));
        rangeMapperState = StateFactory2.createState(null);
        selectionModeState = StateFactory2.createState(SelectionMode.None);
        lockedState = StateFactory2.createState(bool);
        activeState = StateFactory2.createState(bool);
        pendingState = StateFactory2.createState(bool);
        dismissedState = StateFactory2.createState(bool);
        isInitialized = true;
        visibleState = StateFactory2.createState(Boolean.TRUE);
        keyboardHandler = new KeyboardActionHandler(animationSpec);
        hasSelectionState = StateFactory2.createState(bool);
        hasFocusState = StateFactory2.createState(bool);
        onValueChange = new IndexedCallbackLambda(17);
        callback1 = new ViewModelCallback(this, 1);
        callback2 = new ViewModelCallback(this, 2);
        callback3 = new ViewModelCallback(this, 3);
        paint = ComposeViewHelpers.createPaint();
        unsetValue = BoxedIntValue.UNSET;
        // Current and target positions get separate TextRange objects built from the same zero
        // range.
        positionState = StateFactory2.createState(new TextRange(zeroRange));
        targetPositionState = StateFactory2.createState(new TextRange(zeroRange));
    }

    /**
     * Reads selectionModeState, which starts as SelectionMode.None.
     */
    public final SelectionMode getDragState() {
        return (SelectionMode) this.selectionModeState.getValue();
    }

    /**
     * Unboxes enabledState, which starts false; it is read as a Boolean, so a null stored there
     * would throw on unboxing.
     */
    public final boolean isRunning() {
        return (Boolean) this.enabledState.getValue();
    }

    /**
     * Returns the stored coordinates only while they report attached; a null or detached value
     * yields null, so callers must check for null.
     */
    public final LayoutCoordinates getActiveAnimation() {
        LayoutCoordinates event = this.layoutEvent;
        if (event != null && event.isAttached()) {
            return event;
        }
        return null;
    }

    /**
     * Reads rangeMapperState, which starts null, so this returns null until something stores a
     * mapper.
     */
    public final RangeMapper getCurrentOffset() {
        return (RangeMapper) this.rangeMapperState.getValue();
    }

    /**
     * Wraps the long in a new TextRange and writes it to targetPositionState; Compose readers of
     * that state see the new value.
     */
    public final void setTargetPosition(long position) {
        TextRange range = new TextRange(position);
        this.targetPositionState.setValue(range);
    }

    /**
     * Same as setTargetPosition but writes positionState.
     */
    public final void setCurrentPosition(long position) {
        TextRange range = new TextRange(position);
        this.positionState.setValue(range);
    }
}
