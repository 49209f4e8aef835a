/*
 * Value holder for one catalog revision number, with equality and hashing based only on that
 * number. The entity id is fixed at 0 and is not stored.
 */
package unnamed;

public final class GalleryCatalogRevision {

    public final long revision;

    public GalleryCatalogRevision(long revision) {
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GalleryCatalogRevision)) return false;

        GalleryCatalogRevision other = (GalleryCatalogRevision) object;
        // Two instances are equal exactly when their revision values are equal.
        if (this.revision != other.revision) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // the id is always 0
        int result = 0;
        int intHash;
        int result2 = result * 31;
        intHash = Integer.hashCode(result);
        result = result2 + intHash;
        // The id round adds 0 * 31 + 0, so the result equals Long.hashCode(revision); revision 5
        // hashes to 5.
        intHash = Long.hashCode(this.revision);
        result2 = result * 31;
        result = result2 + intHash;
        return result;
    }

    @Override
    public final String toString() {
        // The text reports id=0 whatever the revision is.
        String str = "ZDGalleryCatalogRevisionEntity(id=0, revision=" + revision + ")";
        return str;
    }
}
