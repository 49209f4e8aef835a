package unnamed;

import java.util.List;

/**
 * Equality and hash depend only on the contacts list, so two instances with equal lists compare
 * equal.
 */
public final class ShowContacts {
    public final List contacts;

    /**
     * contacts must be non-null, because equals and hashCode dereference it.
     */
    public ShowContacts(List list) {
        this.contacts = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowContacts) && this.contacts.equals(((ShowContacts) obj).contacts);
    }

    @Override
    public final int hashCode() {
        return this.contacts.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowContacts(contacts=" + this.contacts + ")";
    }
}
