/*
 * Wraps a list of log requests as a concrete batched request; equality, hash and text all come
 * from that one list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this object.
     */
    @Override
    public final java.util.List getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any instance of the base request type qualifies, so equality with another implementation
        // depends only on the two lists matching element by element.
        if (obj instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
            java.util.List arrayList = ((com.google.android.datatransport.cct.internal.BatchedLogRequest) obj).getLogRequests();
            return this.logRequests.equals(arrayList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
