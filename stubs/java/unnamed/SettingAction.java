/*
 * Stand-in for the Apptics SDK's settings action (an outside SDK that no registry serves): the hook
 * ViewModelFactory's settings case hands to the settings view model's constructor (or the SDK's test fake,
 * SettingActionFake, when that is on the class path); SettingActionImpl is the SDK's own. The tree calls none of
 * its members, so it declares none.
 */
package unnamed;

public interface SettingAction {
}
