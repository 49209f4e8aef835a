/*
 * An action tagged "select_org" through Headers2 that carries one org id.
 */
package unnamed;

public final class SelectOrgAction extends Headers2 {
    public final long orgId;

    public SelectOrgAction(long orgId) {
        super("select_org");
        this.orgId = orgId;
    }

    /**
     * Equality and hashCode look only at orgId, so two instances with the same id are equal and
     * hash alike, which keeps them consistent as map or set keys.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SelectOrgAction)) {
            return false;
        } else {
            SelectOrgAction other = (SelectOrgAction)object;
            return this.orgId == other.orgId;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.orgId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendLongPair(this.orgId, "SelectOrg(orgId=", ")");
    }
}
