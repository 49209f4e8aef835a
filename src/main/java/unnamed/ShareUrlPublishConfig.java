/*
 * Serializable share state holding three configuration references and two flags, fetching and
 * on-premise user. Equality, hashing and the text form read only the two flags. Instances that
 * differ in any configuration field still compare equal and hash alike.
 */
package unnamed;

import com.zoho.zdcore.share.datamodals.SharePublicURLConfig;
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration;

import kotlinx.serialization.Serializable;

@Serializable
public final class ShareUrlPublishConfig {
    public static final PublishConfigCompanion Companion = new PublishConfigCompanion();
    public SharePublicURLConfig shareUrlInfo;
    public SharePrivateURLConfig publishOptions;
    public SharePublishConfiguration errorState;
    public boolean isFetching;
    public boolean isOnpremiseUser;

    /**
     * The three configuration fields start null here and in the no-argument constructor.
     */
    public ShareUrlPublishConfig(boolean isFetching, boolean isOnpremiseUser) {
        this.isFetching = isFetching;
        this.isOnpremiseUser = isOnpremiseUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareUrlPublishConfig)) {
            return false;
        }
        ShareUrlPublishConfig that = (ShareUrlPublishConfig) other;
        return this.isFetching == that.isFetching
                && this.isOnpremiseUser == that.isOnpremiseUser;
    }

    @Override
    public final int hashCode() {
        // With isFetching true and isOnpremiseUser false: 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isOnpremiseUser)
                + (Boolean.hashCode(this.isFetching) * 31);
    }

    @Override
    public final String toString() {
        return "ShareURLPublishConfig(isFetching=" + this.isFetching
                + ", isOnpremiseUser=" + this.isOnpremiseUser + ")";
    }

    public ShareUrlPublishConfig() {
    }
}
