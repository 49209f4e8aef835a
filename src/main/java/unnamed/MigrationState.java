/*
 * Five states with no fields. Their declaration order sets ordinal() and compareTo.
 */
package unnamed;

public enum MigrationState {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
