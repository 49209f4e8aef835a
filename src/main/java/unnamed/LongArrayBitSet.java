package unnamed;

/**
 * Gives value semantics to a word-array bit set. equals, hashCode and toString look only at the
 * first wordCount entries of words, so words past that count never affect the result. Two sets
 * with different array capacity but the same used words compare equal.
 */
public abstract class LongArrayBitSet {

    /**
     * The array of words.
     */
    public long[] words;
    /**
     * The number of words in use.
     */
    public int wordCount;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongArrayBitSet)) {
            return false;
        }

        LongArrayBitSet otherBitSet = (LongArrayBitSet) other;
        // Differing word counts short-circuit to false before any word is compared.
        if (otherBitSet.wordCount != wordCount) {
            return false;
        }
        long[] words = this.words;
        long[] otherWords = otherBitSet.words;

        for (int i : kotlin.ranges.a.Y(0, wordCount)) {
            if (words[i] != otherWords[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        long[] words = this.words;
        for (int i = 0; i < wordCount; i++) {
            // Each word's hash is multiplied by 31 and summed, so word order does not change the
            // result. For example, words {1, 2} and {2, 1} both give 31 + 62 = 93.
            hash += Long.hashCode(words[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        int max = wordCount;
        StringBuilder b = new StringBuilder();
        b.append('[');
        long[] words = this.words;
        for (int i = 0; i < max; i++) {
            long word = words[i];
            if (i == -1) {
                b.append("...");
                return b.toString();
            }
            if (i != 0) {
                b.append(", ");
            }
            // Words print as signed decimal longs, so two words 5 and 3 render as "[5, 3]".
            b.append(word);
        }
        return b.append(']').toString();
    }
}
