/*
 * Immutable value holding one installation's id, registration status, tokens, token times and
 * error text, with field-by-field equality, hashing and string form. toBuilder copies every field
 * into a new UserInfoHolder.
 */
package unnamed;

public final class PersistedInstallationEntry {

  public static final int h;

  public final String firebaseInstallationId;
  /**
   * Must not be null. Unlike the other reference fields, equals and hashCode call methods on it
   * without a null check.
   */
  public final MigrationState registrationStatus;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSecs;
  public final long tokenCreationEpochInSecs;
  public final String fisError;

  static {
    h = 0;
    // Checks only that the ATTEMPT_MIGRATION constant is non-null. The constructor does not
    // validate any argument.
    if (MigrationState.ATTEMPT_MIGRATION == null) {
      NullChecks.fail("Null registrationStatus");
    }
  }

  public PersistedInstallationEntry(
      String firebaseInstallationId,
      MigrationState registrationStatus,
      String authToken,
      String refreshToken,
      long expiresInSecs,
      long tokenCreationEpochInSecs,
      String fisError) {
    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  public final UserInfoHolder toBuilder() {
    // All seven fields are copied.
    UserInfoHolder builder = new UserInfoHolder(0);
    builder.firebaseInstallationId = firebaseInstallationId;
    builder.registrationStatus = registrationStatus;
    builder.authToken = authToken;
    builder.refreshToken = refreshToken;
    builder.expiresInSecs = expiresInSecs;
    builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    builder.fisError = fisError;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects null and other classes. Strings are compared null-safely, the status with
    // equals and the longs by value.
    if (o instanceof PersistedInstallationEntry) {
      PersistedInstallationEntry that = (PersistedInstallationEntry) o;
      return (((this.firebaseInstallationId == null)
            ? (that.firebaseInstallationId == null)
            : this.firebaseInstallationId.equals(that.firebaseInstallationId))
          && this.registrationStatus.equals(that.registrationStatus)
          && ((this.authToken == null)
            ? (that.authToken == null) : this.authToken.equals(that.authToken))
          && ((this.refreshToken == null)
            ? (that.refreshToken == null) : this.refreshToken.equals(that.refreshToken))
          && (this.expiresInSecs == that.expiresInSecs)
          && (this.tokenCreationEpochInSecs == that.tokenCreationEpochInSecs)
          && ((this.fisError == null)
            ? (that.fisError == null) : this.fisError.equals(that.fisError)));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields in declaration order: multiply by 1000003, then XOR in the next field's
    // hash, with null counting as 0. Each long folds its high 32 bits onto its low 32 before the
    // int cast, as Long.hashCode does, so equal entries always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (firebaseInstallationId == null) ? 0 : firebaseInstallationId.hashCode();
    h *= 1000003;
    h ^= registrationStatus.hashCode();
    h *= 1000003;
    h ^= (authToken == null) ? 0 : authToken.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h *= 1000003;
    h ^= (int) ((expiresInSecs >>> 32) ^ expiresInSecs);
    h *= 1000003;
    h ^= (int) ((tokenCreationEpochInSecs >>> 32) ^ tokenCreationEpochInSecs);
    h *= 1000003;
    h ^= (fisError == null) ? 0 : fisError.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Prints every field in declaration order, tokens included.
    return "PersistedInstallationEntry{"
        + "firebaseInstallationId=" + firebaseInstallationId
        + ", registrationStatus=" + registrationStatus
        + ", authToken=" + authToken
        + ", refreshToken=" + refreshToken
        + ", expiresInSecs=" + expiresInSecs
        + ", tokenCreationEpochInSecs=" + tokenCreationEpochInSecs
        + ", fisError=" + fisError
        + "}";
  }
}
