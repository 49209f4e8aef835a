/*
 * Creates a new, unconfigured Notification.ProgressStyle on each call.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
   public static Notification.ProgressStyle createProgressStyle() {
      return new Notification.ProgressStyle();
   }
}
