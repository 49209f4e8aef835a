/*
 * ConfigAction that wraps one ZDSharedInfo. Equality, hash code and text form all come from that
 * field alone, so two instances holding equal sharedInfo compare equal and hash alike.
 */
package unnamed;

public final class OpenPermissionsForRoster extends ConfigAction {
    public final ZDSharedInfo sharedInfo;

    public OpenPermissionsForRoster(ZDSharedInfo sharedInfo) {
        this.sharedInfo = sharedInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenPermissionsForRoster) && this.sharedInfo.equals(((OpenPermissionsForRoster) obj).sharedInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sharedInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenPermissionsForRoster(sharedInfo=" + this.sharedInfo + ")";
    }
}
