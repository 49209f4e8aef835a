package unnamed;

import java.util.Objects;

/**
 * Home intent: show the items of organization {@code orgId}; a null id (or one no organization
 * has) clears the selection.
 */
public final class ChooseOrgAction extends TagsAction {
    public final Long orgId;

    public ChooseOrgAction(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChooseOrgAction)) {
            return false;
        }
        return Objects.equals(this.orgId, ((ChooseOrgAction) o).orgId);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.orgId);
    }

    @Override
    public final String toString() {
        return "ChooseOrgAction(orgId=" + this.orgId + ")";
    }
}
