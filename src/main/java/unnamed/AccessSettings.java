/*
 * Immutable sharing-permission value whose options come either from a bitmask or from explicit
 * booleans, with equals and hashCode covering every field except message. The int and
 * three-boolean constructors both lead into the six-argument one. That constructor lets bits of
 * its int force options on, then always stores version 2 and an empty message.
 */
package unnamed;

public final class AccessSettings {
    public final boolean allowEdit;
    public final boolean allowShare;
    public final InheritMode inheritMode;
    public final boolean sendNotice;
    public final boolean requireLogin;
    public final String message;
    public final int version;

    /**
     * The 1 bit becomes allowEdit, the 2 bit allowShare and the 4 bit sendNotice. For example, 5
     * yields allowEdit true, allowShare false and sendNotice true, with requireLogin true and
     * Inherit mode from the chained constructors.
     */
    public AccessSettings(int n) {
        this((n & 1) != 0, (n & 2) != 0, (n & 4) != 0);
    }

    public AccessSettings(int n, InheritMode inheritMode, boolean bl, boolean bl2, boolean bl3, boolean bl4) {
        // Set bits only switch options on: 4 replaces the given mode with Inherit, while 1 and 2
        // force allowEdit and allowShare true; clear bits leave the arguments as passed.
        if ((n & 4) != 0) {
            inheritMode = InheritMode.Inherit;
        }
        if ((n & 1) != 0) {
            bl = true;
        }
        if ((n & 2) != 0) {
            bl2 = true;
        }
        // The mask is overwritten here, so version is 2 whatever int was passed.
        n = 2;
        this.allowEdit = bl;
        this.allowShare = bl2;
        this.inheritMode = inheritMode;
        this.sendNotice = bl3;
        this.requireLogin = bl4;
        this.message = "";
        this.version = n;
    }

    public AccessSettings(boolean bl, boolean bl2, boolean bl3) {
        // 224 has the 1, 2 and 4 bits clear, so none of the overrides fire and the three booleans
        // pass through unchanged.
        this(224, InheritMode.Inherit, bl, bl2, bl3, true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean bl = object instanceof AccessSettings;
            boolean bl2 = false;
            if (bl) {
                object = (AccessSettings)object;
                bl = this.allowEdit;
                boolean bl3 = ((AccessSettings)object).allowEdit;
                bl = bl == bl3 && this.allowShare == ((AccessSettings)object).allowShare && this.inheritMode == ((AccessSettings)object).inheritMode && this.sendNotice == ((AccessSettings)object).sendNotice && this.requireLogin == ((AccessSettings)object).requireLogin && this.version == ((AccessSettings)object).version ? true : bl2;
                return bl;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields, in the same order, that equals compares, so equal objects hash
        // alike.
        int hash = HashUtil.combine(Boolean.hashCode(this.allowEdit) * 31, 31, this.allowShare);
        return (HashUtil.combine(HashUtil.combine((this.inheritMode.hashCode() + hash) * 31, 31, this.sendNotice), 31, this.requireLogin) + this.version) * 31;
    }
}
