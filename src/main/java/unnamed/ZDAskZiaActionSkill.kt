/*
 * An AskZiaSkill whose entries() returns its values list as given.
 */
package unnamed

public data class ZDAskZiaActionSkill public constructor(public override val values: List<*>): AskZiaSkill() { public override fun entries(): List<*> = values }
