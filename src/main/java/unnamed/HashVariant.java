/*
 * Named constants in three groups: variant names, hash algorithm names and prefix names, told
 * apart by the kind number. The same name can appear under two kinds as separate instances, so
 * identity, not name, tells them apart. As a PrefixCallback, an instance checks whether a slice of
 * text equals its name and records a match in the MatchState flags.
 */
package unnamed;

import android.text.TextUtils;

public final class HashVariant implements PrefixCallback {
    public static final HashVariant VARIANT_TINK = new HashVariant("TINK", 0);
    public static final HashVariant VARIANT_CRUNCHY = new HashVariant("CRUNCHY", 0);
    public static final HashVariant VARIANT_NO_PREFIX = new HashVariant("NO_PREFIX", 0);
    public static final HashVariant HASH_SHA1 = new HashVariant("SHA1", 1);
    public static final HashVariant HASH_SHA224 = new HashVariant("SHA224", 1);
    public static final HashVariant HASH_SHA256 = new HashVariant("SHA256", 1);
    public static final HashVariant HASH_SHA384 = new HashVariant("SHA384", 1);
    public static final HashVariant HASH_SHA512 = new HashVariant("SHA512", 1);
    public static final HashVariant PREFIX_TINK = new HashVariant("TINK", 2);
    public static final HashVariant PREFIX_CRUNCHY = new HashVariant("CRUNCHY", 2);
    public static final HashVariant PREFIX_NO_PREFIX = new HashVariant("NO_PREFIX", 2);
    public final int kind;
    public final String name;

    public HashVariant(String str, int i2) {
        this.kind = i2;
        this.name = str;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public boolean matchPrefix(CharSequence charSequence, int i2, int i3, MatchState matchState) {
        // A mismatch returns true. A match updates the flags and returns false. subSequence treats
        // i3 as an exclusive end and throws if the range falls outside the text.
        if (!TextUtils.equals(charSequence.subSequence(i2, i3), this.name)) {
            return true;
        }
        // Keeps the low two bits of flags, clears every higher bit, then sets the bit worth 4. For
        // example, flags 0b1011 becomes 0b0111.
        matchState.flags = (matchState.flags & 3) | 4;
        return false;
    }

    @Override
    public String toString() {
        // Every kind used by the constants prints the bare name. Only an instance built with some
        // other kind falls back to Object's default string.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return this.name;
            default:
                return super.toString();
        }
    }
}
