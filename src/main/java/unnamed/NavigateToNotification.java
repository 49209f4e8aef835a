/*
 * Navigation action carrying one notification, with value equality: two instances are equal when
 * their notifications are equal, and the hash and text form also come from the notification.
 */
package unnamed;

public final class NavigateToNotification extends NavigationAction {
    public final ZDNotificationDTO notification;

    public NavigateToNotification(ZDNotificationDTO notification) {
        this.notification = notification;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToNotification)) {
            return false;
        }
        NavigateToNotification that = (NavigateToNotification) other;
        // notification must not be null, since equals and hashCode call it directly.
        if (!this.notification.equals(that.notification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.notification.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToNotification(notification=" + this.notification + ")";
    }
}
