/*
 * Key and value pair of annotated texts, with field-by-field equality, a hash built from both
 * fields and a readable toString.
 */
package unnamed;

public final class ZiaDiagnosticInfoEntry {
    public final AnnotatedTextSource key;
    public final AnnotatedTextSource value;

    public ZiaDiagnosticInfoEntry(AnnotatedTextSource key, AnnotatedTextSource value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZiaDiagnosticInfoEntry)) {
            return false;
        }
        ZiaDiagnosticInfoEntry ziaDiagnosticInfoEntry = (ZiaDiagnosticInfoEntry) obj;
        return this.key.equals(ziaDiagnosticInfoEntry.key) && this.value.equals(ziaDiagnosticInfoEntry.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the plain text of each field rather than using the fields' own hashCode. For
        // example, a key hash of 2 and a value hash of 5 give 2 * 31 + 5 = 67.
        return AnnotatedTextSource.Companion.plainText(this.value).hashCode() + (AnnotatedTextSource.Companion.plainText(this.key).hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDZiaDiagnosticInfoEntry(key=" + this.key + ", value=" + this.value + ")";
    }
}
