/*
 * Wraps a string id as an ImageSource; equality and hash both come from the string, so two
 * instances with equal ids are interchangeable as map keys.
 */
package unnamed;

public final class DfsId implements ImageSource {
    public final String dfsId;

    public DfsId(String str) {
        this.dfsId = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DfsId) && this.dfsId.equals(((DfsId) obj).dfsId);
        }
        return true;
    }

    public final int hashCode() {
        return this.dfsId.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.concatThree("DfsId(dfsId=", this.dfsId, ")");
    }
}
