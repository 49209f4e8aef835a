/*
 * Immutable record of one in-flight API call, holding its id, method, start time, network status
 * and edge, with field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

public final class LegacyOngoingApi {

    public final long apiId;
    public final String method;
    public final long startTime;
    public final int networkStatus;
    public final String edge;

    public LegacyOngoingApi(
        long apiId,
        String method,
        long startTime,
        int networkStatus,
        String edge
    ) {
        this.apiId = apiId;
        this.method = method;
        this.startTime = startTime;
        this.networkStatus = networkStatus;
        this.edge = edge;
    }

    @Override
    public final String toString() {
        return "LegacyOngoingApi(apiId=" + apiId + ", method=" + method + ", startTime=" + startTime + ", networkStatus=" + networkStatus + ", edge=" + edge + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, apiId first, so equal records hash
        // equally; the last step adds edge's hash without a further multiply.
        int result = FormatUtils.hashLong(FormatUtils.hashString(Long.hashCode(apiId) * 31, 31, method), 31, startTime);
        result = StringUtils2.hashInt(networkStatus, result, 31);
        return edge.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof LegacyOngoingApi)) return false;

        LegacyOngoingApi that = (LegacyOngoingApi) other;

        // Compares the same five fields the hash uses, and assumes method and edge are non-null.
        return this.apiId == that.apiId &&
            this.method.equals(that.method) &&
            this.startTime == that.startTime &&
            this.networkStatus == that.networkStatus &&
            this.edge.equals(that.edge)
            ;
    }

}
