/*
 * Conversation action carrying the selected SearchSource. equals returns true at once for the same
 * instance and otherwise compares items. hashCode is the item's hash, so actions for equal items
 * behave as equal keys.
 */
package unnamed;

public final class RecentOrSkillItemSelected implements ConversationAction {
    public final SearchSource item;

    public RecentOrSkillItemSelected(SearchSource searchSource) {
        this.item = searchSource;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RecentOrSkillItemSelected) || !this.item.equals(((RecentOrSkillItemSelected) obj).item)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnRecentOrSkillItemSelected(item=" + this.item + ")";
    }
}
