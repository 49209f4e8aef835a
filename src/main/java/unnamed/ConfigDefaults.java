/*
 * Exposes one shared default, the KIND_THREE constant of AccountsDatabase.
 */
package unnamed;

public interface ConfigDefaults {
    AccountsDatabase DEFAULT_CONFIG = AccountsDatabase.KIND_THREE;
}
