/*
 * Immutable pair of a notification preference type and an enabled flag, compared, hashed and
 * printed by both fields.
 */
package unnamed;

public final class ZDNotificationPreferenceRow {
   public final boolean enabled;
   public final NotificationPreference type;

   public ZDNotificationPreferenceRow(NotificationPreference type, boolean enabled) {
      super();
      this.type = type;
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ZDNotificationPreferenceRow) {
            ZDNotificationPreferenceRow row = (ZDNotificationPreferenceRow)other;
            // type.equals is called on this row's type, so it must not be null; rows are equal
            // only when both fields match.
            if (!this.type.equals(row.type) || this.enabled != row.enabled) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Example: a type hash of 7 with enabled true gives 7 * 31 + 1231 = 1448.
      return this.type.hashCode() * 31 + Boolean.hashCode(this.enabled);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ZDNotificationPreferenceRow(type=");
      builder.append(this.type);
      builder.append(", enabled=");
      builder.append(this.enabled);
      builder.append(')');
      return builder.toString();
   }
}
