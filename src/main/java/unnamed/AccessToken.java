/*
 * Immutable holder for an access token string, its expiresIn value and an IAMErrorCodes status,
 * all set once by the constructors.
 */
package unnamed;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

public final class AccessToken {
   public final String token;
   public final long expiresIn;
   public final IAMErrorCodes status;

   /**
    * Defaults status to IAMErrorCodes.OK (TokenStatus). Use the three-argument constructor to record any other
    * status.
    */
   public AccessToken(String token, long expiresIn) {
      this(token, expiresIn, IAMErrorCodes.OK);
   }

   /**
    * Stores all three values as given, with no null or range checks, so a null token or a negative
    * expiresIn is kept unchanged.
    */
   public AccessToken(String token, long expiresIn, IAMErrorCodes status) {
      this.token = token;
      this.expiresIn = expiresIn;
      this.status = status;
   }

   @Override
   public final String toString() {
      // Writes token, expiresIn and status in that order into one string.
      StringBuilder builder = (new StringBuilder()).append("token='");
      builder.append(this.token);
      builder.append(", expiresIn=");
      builder.append(this.expiresIn);
      builder.append(", status=");
      builder.append(this.status);
      return builder.toString();
   }
}
