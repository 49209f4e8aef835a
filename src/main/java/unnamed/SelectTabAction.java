/*
 * A TagsAction that carries the HomeSection tab to select; two actions are equal only when they
 * hold the identical tab reference.
 */
package unnamed;

public final class SelectTabAction extends TagsAction {
    public final HomeSection tab;

    public SelectTabAction(HomeSection homeSection) {
        this.tab = homeSection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectTabAction) {
                // Compares with == rather than equals, so only the same HomeSection instance
                // counts as equal.
                return this.tab == ((SelectTabAction) obj).tab;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null tab makes this throw, while equals still works because it uses ==.
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectTab(tab=");
        sb.append(this.tab);
        sb.append(")");
        return sb.toString();
    }
}
