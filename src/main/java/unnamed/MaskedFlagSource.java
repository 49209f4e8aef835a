/*
 * Adds a static check that tests flag 7 on a source that is also a ChangeEvent.
 */
package unnamed;

public interface MaskedFlagSource
extends BaseElement {
    /**
     * The source is cast to ChangeEvent, so any other implementation throws ClassCastException.
     */
    static boolean checkMask(MaskedFlagSource maskedFlagSource) {
        ChangeEvent changeEvent = (ChangeEvent)maskedFlagSource;
        return changeEvent.hasFlag(7);
    }
}
