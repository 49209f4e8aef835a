/*
 * Stand-in for the Apptics SDK's default settings action (com.zoho.apptics.ui.SettingActionImpl; an outside SDK that
 * no registry serves): the SettingAction ViewModelFactory's settings case falls back to. The tree calls none of its
 * members, so it declares none.
 */
package com.zoho.apptics.ui;

import unnamed.SettingAction;

public class SettingActionImpl implements SettingAction {
}
