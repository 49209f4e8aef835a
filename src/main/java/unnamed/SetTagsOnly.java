/*
 * TagsAction carrying a single enabled flag; equality and hash depend on that flag alone.
 */
package unnamed;

public final class SetTagsOnly extends TagsAction {
    public final boolean enabled;

    public SetTagsOnly(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetTagsOnly)) {
            return false;
        }
        SetTagsOnly setTagsOnly = (SetTagsOnly) other;
        return this.enabled == setTagsOnly.enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The text wraps the flag between the SetTagsOnly(enabled= prefix and a closing
        // parenthesis.
        return StringUtils2.concatBoolean("SetTagsOnly(enabled=", ")", this.enabled);
    }
}
