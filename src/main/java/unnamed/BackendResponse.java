/*
 * Immutable pair of a fetch status and the wait, in milliseconds, before the next request, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

public final class BackendResponse {

    public final FetchError status;

    public BackendResponse(FetchError status, long nextRequestWaitMillis) {
        if (status == null) {
            CoroutineUtil.fail("Null status");
            // If fail returns normally, throw null raises a NullPointerException, so no instance
            // is built with a null status.
            throw null;
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public final long nextRequestWaitMillis;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackendResponse)) {
            return false;
        }
        BackendResponse backendResponse = (BackendResponse) other;
        return this.status.equals(backendResponse.status) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        int hash = (this.status.hashCode() ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        // The long is folded by XORing its high and low 32 bits, as Long.hashCode does. For 5000
        // ms the fold is 5000, which is then XORed with the mixed status hash.
        return ((int) (j ^ (j >>> 32))) ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        sb.append(this.status);
        sb.append(", nextRequestWaitMillis=");
        return StringUtils2.finishWithLong(this.nextRequestWaitMillis, "}", sb);
    }
}
