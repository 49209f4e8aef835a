/*
 * A value pairing a title and a narration, both annotated text sources, with equality and hashing
 * over the two.
 */
package unnamed;

public final class DiagnosticRichEntry {
    public final AnnotatedTextSource narration;
    public final AnnotatedTextSource title;

    /**
     * The title is passed first, although the narration is declared first.
     */
    public DiagnosticRichEntry(AnnotatedTextSource title, AnnotatedTextSource narration) {
        this.title = title;
        this.narration = narration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticRichEntry)) {
            return false;
        }
        DiagnosticRichEntry diagnosticRichEntry = (DiagnosticRichEntry) other;
        return this.title.equals(diagnosticRichEntry.title) && this.narration.equals(diagnosticRichEntry.narration);
    }

    @Override
    public final int hashCode() {
        // Hashes the plain text of each part, with the title weighted by 31: if the title hash is
        // 2 and the narration hash is 5, the result is 2 * 31 + 5 = 67.
        return AnnotatedTextSource.Companion.plainText(this.narration).hashCode() + (AnnotatedTextSource.Companion.plainText(this.title).hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDZiaDiagnosticRichEntry(title=" + this.title + ", narration=" + this.narration + ")";
    }
}
