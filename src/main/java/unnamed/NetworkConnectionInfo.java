/*
 * Immutable pair of a network type and a mobile subtype, with value-based equals, hashCode and
 * toString. Either field may be null.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {

    public final ConnectionType networkType;

    public final MobileSubtypeCode mobileSubtype;

    public NetworkConnectionInfo(ConnectionType networkType, MobileSubtypeCode mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo other = (ConnectionInfo) obj;
        ConnectionType type = this.networkType;
        // Two null network types count as equal. A null on only one side makes the objects
        // unequal.
        if (type != null ? !type.equals(((NetworkConnectionInfo) other).networkType) : ((NetworkConnectionInfo) other).networkType != null) {
            return false;
        }
        MobileSubtypeCode subtype = this.mobileSubtype;
        // The subtype is compared under the same null rules as the network type, and the result of
        // that comparison is the result of equals.
        return subtype == null ? ((NetworkConnectionInfo) other).mobileSubtype == null : subtype.equals(((NetworkConnectionInfo) other).mobileSubtype);
    }

    @Override
    public final int hashCode() {
        ConnectionType type = this.networkType;
        // A null field hashes as 0. The type's hash is XORed with 1000003 and multiplied by it
        // before the subtype's hash is XORed in, so swapping the two values usually changes the
        // result.
        int hash = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        MobileSubtypeCode subtype = this.mobileSubtype;
        return hash ^ (subtype != null ? subtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
