/*
 * Wraps a string as a key that compares and hashes while ignoring letter case. Keys whose text
 * differs only in case get the same hash.
 */
package unnamed;

public final class CaseInsensitiveKey {
    public final int hash;
    public final String text;

    public CaseInsensitiveKey(String text) {
        // Dereferences text so a null string fails here with NullPointerException instead of
        // later.
        text.getClass();
        this.text = text;
        int length = text.length();
        int lowerHash = 0;
        for (int i = 0; i < length; i++) {
            // Works like String.hashCode but over lower-cased chars, so "Ab" gives 97*31+98 =
            // 3105, the same as "ab".
            lowerHash = (lowerHash * 31) + Character.toLowerCase(text.charAt(i));
        }
        this.hash = lowerHash;
    }

    public final boolean equals(Object obj) {
        CaseInsensitiveKey caseInsensitiveKey = obj instanceof CaseInsensitiveKey ? (CaseInsensitiveKey) obj : null;
        if (caseInsensitiveKey == null) {
            return false;
        }
        String str = caseInsensitiveKey.text;
        return str != null && str.equalsIgnoreCase(this.text);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return this.text;
    }
}
