/*
 * Holds one text as a ConfigAction value: equality and hash depend on text alone, and toString
 * shows it. text must be non-null, because equals and hashCode call methods on it.
 */
package unnamed;

public final class UpdateMailMessage extends ConfigAction {
    public final String text;

    public UpdateMailMessage(final String text) {
        this.text = text;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof UpdateMailMessage) {
                if (this.text.equals(((UpdateMailMessage)o).text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateMailMessage(text=" + this.text + ")";
    }
}
