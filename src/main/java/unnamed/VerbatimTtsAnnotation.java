/*
 * Value object for a text annotation holding one string; equality, hashing and the string form all
 * come from that string.
 */
package unnamed;

/**
 * TTS annotation holding a text that should be read out verbatim.
 */
public final class VerbatimTtsAnnotation implements TextAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        super();
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof VerbatimTtsAnnotation) {
                // A null verbatim makes equals and hashCode throw NullPointerException.
                if (this.verbatim.equals(((VerbatimTtsAnnotation) other).verbatim)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        // The string form wraps the text in the class name and field label.
        return StringBuilderUtils.concatThree("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
    }
}
