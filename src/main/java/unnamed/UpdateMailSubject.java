/*
 * An action that holds one subject text; equality, hash and string form are all derived from that
 * text alone.
 */
package unnamed;

public final class UpdateMailSubject extends ConfigAction {
    public final String text;

    public UpdateMailSubject(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateMailSubject) {
                UpdateMailSubject that = (UpdateMailSubject) other;
                // text is dereferenced here, so an instance built with null text throws
                // NullPointerException when compared with a different instance.
                if (text.equals(that.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Kept in step with equals, so actions with equal text hash alike.
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatThree("UpdateMailSubject(text=", text, ")");
    }
}
