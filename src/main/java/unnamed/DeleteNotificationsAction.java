package unnamed;

import java.util.ArrayList;

/**
 * NotificationAction value that carries the keys of notifications to delete. Equality, hashing and
 * text all come from the key list alone, so two actions whose lists hold equal keys in the same
 * order are interchangeable.
 */
public final class DeleteNotificationsAction extends NotificationAction {
    public final ArrayList notificationKeys;

    public DeleteNotificationsAction(ArrayList notificationKeys) {
        this.notificationKeys = notificationKeys;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeleteNotificationsAction) && this.notificationKeys.equals(((DeleteNotificationsAction) obj).notificationKeys);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.notificationKeys.hashCode();
    }

    @Override
    public String toString() {
        return "Delete(notificationKeys=" + this.notificationKeys + ")";
    }
}
