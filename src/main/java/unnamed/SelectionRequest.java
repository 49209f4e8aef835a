/*
 * Value wrapper around one long id. Two requests are equal exactly when their ids match, and
 * hashCode applies Long.hashCode to the same id, so equal requests hash alike and can serve as map
 * keys or set members.
 */
package unnamed;

public final class SelectionRequest {
    public final long selectedId;

    public SelectionRequest(long j) {
        this.selectedId = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionRequest)) {
            return false;
        }
        SelectionRequest selectionRequest = (SelectionRequest) other;
        return this.selectedId == selectionRequest.selectedId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectedId);
    }

    @Override
    public final String toString() {
        long j = this.selectedId;
        return "SelectionRequest(selectedId=" + j + ")";
    }
}
