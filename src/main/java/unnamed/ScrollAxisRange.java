package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Representation of the range of a scrollable axis of a component.
 *
 * It contains the actual scroll value, its maximum value and if it should be reverse.
 */
public final class ScrollAxisRange {
    /**
     * Both values are held as functions so readers always get the current value; toString invokes
     * them at call time instead of keeping a copy.
     */
    public final Function0 value;
    public final Function0 maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(Function0 value, Function0 maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public final String toString() {
        Object invoke = this.value.invoke();
        Object invoke2 = this.maxValue.invoke();
        return StringBuilderUtils.appendAndClose(new StringBuilder("ScrollAxisRange(value=").append(invoke)
                .append(", maxValue=").append(invoke2).append(", reverseScrolling="), ")", this.reverseScrolling);
    }
}
