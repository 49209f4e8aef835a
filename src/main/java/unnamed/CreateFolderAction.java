/*
 * An immutable value that holds one enabled flag; equality, the hash and the text form are all
 * based on that flag alone.
 */
package unnamed;

public final class CreateFolderAction extends ToggleableBase {
    public CreateFolderAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringUtils2.format("CreateFolder(enabled=", ")", this.enabled);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two objects are equal exactly when both are CreateFolderAction and their flags match,
        // which agrees with hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateFolderAction)) {
            return false;
        }
        CreateFolderAction createFolderAction = (CreateFolderAction) obj;
        if (this.enabled != createFolderAction.enabled) {
            return false;
        }
        return true;
    }

    public final boolean enabled;
}
