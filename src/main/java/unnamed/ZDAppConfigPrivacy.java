/*
 * Serializable value class of nine privacy flags with structural equals, hashCode and toString.
 * The no-argument constructor sets every flag false, and the positional constructor takes flags in
 * its own parameter order. The mask constructor keeps only the flags whose presence bit is set.
 * Companion is a DataCellCompanion.
 */
package unnamed;

@Serializable2
public final class ZDAppConfigPrivacy {
    public final boolean passcodeLock;
    public final boolean pushNotification;
    public final boolean screenshot;
    public final boolean sendAsAnon;
    public final boolean sendCrash;
    public final boolean sendDiagnosticData;
    public final boolean sendStats;
    public final boolean spotlightSearch;
    public final boolean useWithSiri;
    public static final DataCellCompanion Companion = new DataCellCompanion();

    public ZDAppConfigPrivacy() {
        this(false, false, false, false, false, false, false, false, false);
    }

    /**
     * Parameter order differs from the field declaration order: z2 is sendDiagnosticData and z7 is
     * pushNotification. Callers must pass flags in the order assigned below.
     */
    public ZDAppConfigPrivacy(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9) {
        this.passcodeLock = z;
        this.sendDiagnosticData = z2;
        this.sendCrash = z3;
        this.sendStats = z4;
        this.sendAsAnon = z5;
        this.spotlightSearch = z6;
        this.pushNotification = z7;
        this.screenshot = z8;
        this.useWithSiri = z9;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZDAppConfigPrivacy)) {
            return false;
        }
        ZDAppConfigPrivacy zDAppConfigPrivacy = (ZDAppConfigPrivacy) other;
        // All nine flags must match; any object that is not a ZDAppConfigPrivacy, null included,
        // is unequal.
        return this.passcodeLock == zDAppConfigPrivacy.passcodeLock && this.sendDiagnosticData == zDAppConfigPrivacy.sendDiagnosticData && this.sendCrash == zDAppConfigPrivacy.sendCrash && this.sendStats == zDAppConfigPrivacy.sendStats && this.sendAsAnon == zDAppConfigPrivacy.sendAsAnon && this.spotlightSearch == zDAppConfigPrivacy.spotlightSearch && this.pushNotification == zDAppConfigPrivacy.pushNotification && this.screenshot == zDAppConfigPrivacy.screenshot && this.useWithSiri == zDAppConfigPrivacy.useWithSiri;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order through HashCodes.combine with multiplier 31,
        // starting from Boolean.hashCode(passcodeLock) * 31, then adds
        // Boolean.hashCode(useWithSiri) last, so equal objects hash alike.
        int hash = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(Boolean.hashCode(this.passcodeLock) * 31, 31, this.sendDiagnosticData), 31, this.sendCrash), 31, this.sendStats), 31, this.sendAsAnon), 31, this.spotlightSearch), 31, this.pushNotification), 31, this.screenshot);
        return Boolean.hashCode(this.useWithSiri) + hash;
    }

    @Override
    public final String toString() {
        return "ZDAppConfigPrivacy(passcodeLock=" + this.passcodeLock + ", sendDiagnosticData=" + this.sendDiagnosticData
                + ", sendCrash=" + this.sendCrash + ", sendStats=" + this.sendStats + ", sendAsAnon=" + this.sendAsAnon
                + ", spotlightSearch=" + this.spotlightSearch + ", pushNotification=" + this.pushNotification
                + ", screenshot=" + this.screenshot + ", useWithSiri=" + this.useWithSiri + ")";
    }

    /**
     * Presence-mask constructor: bit 1 is passcodeLock, 2 sendDiagnosticData, 4 sendCrash, 8
     * sendStats, 16 sendAsAnon, 32 spotlightSearch, 64 pushNotification, 128 screenshot and 256
     * useWithSiri. A clear bit forces false whatever was passed. For example, mask 5 keeps
     * passcodeLock and sendCrash from the arguments and sets the other seven false.
     */
    public ZDAppConfigPrivacy(int i, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9) {
        if ((i & 1) == 0) {
            this.passcodeLock = false;
        } else {
            this.passcodeLock = z;
        }
        if ((i & 2) == 0) {
            this.sendDiagnosticData = false;
        } else {
            this.sendDiagnosticData = z2;
        }
        if ((i & 4) == 0) {
            this.sendCrash = false;
        } else {
            this.sendCrash = z3;
        }
        if ((i & 8) == 0) {
            this.sendStats = false;
        } else {
            this.sendStats = z4;
        }
        if ((i & 16) == 0) {
            this.sendAsAnon = false;
        } else {
            this.sendAsAnon = z5;
        }
        if ((i & 32) == 0) {
            this.spotlightSearch = false;
        } else {
            this.spotlightSearch = z6;
        }
        if ((i & 64) == 0) {
            this.pushNotification = false;
        } else {
            this.pushNotification = z7;
        }
        if ((i & 128) == 0) {
            this.screenshot = false;
        } else {
            this.screenshot = z8;
        }
        if ((i & 256) == 0) {
            this.useWithSiri = false;
        } else {
            this.useWithSiri = z9;
        }
    }
}
