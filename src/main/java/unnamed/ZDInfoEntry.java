/*
 * Key and value pair of annotated texts with a style, compared on all three fields; this
 * constructor always sets the style to InfoStyle.DEFAULT.
 */
package unnamed;

public final class ZDInfoEntry {

    public final AnnotatedTextSource key;

    public final AnnotatedTextSource value;

    public final InfoStyle style;

    public ZDInfoEntry(AnnotatedTextSource annotatedTextSource, AnnotatedTextSource annotatedTextSource2) {
        this.key = annotatedTextSource;
        this.value = annotatedTextSource2;
        this.style = InfoStyle.DEFAULT;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ZDInfoEntry) {
            ZDInfoEntry entry = (ZDInfoEntry) other;
            if (!this.key.equals(entry.key) || !this.value.equals(entry.value) || !this.style.equals(entry.style)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes key.text and value.text rather than the whole sources, which stays consistent
        // with equals as long as equal sources carry equal text.
        int i = this.key.text.hashCode() * 31;
        int combined = ObjectHashing.combine(this.value.text, i, 31);
        return this.style.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ZDInfoEntry(key=" + this.key + ", value=" + this.value + ", style=" + this.style + ")";
    }
}
