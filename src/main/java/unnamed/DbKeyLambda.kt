/*
 * Runs a key lookup against AppticsDB, with the query chosen by variant: stored value for 0–3,
 * user by Apptics id for 5–6, otherwise user with an empty org.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

class DbKeyLambda(
    private val _variant_: Int,
    private val key: String,
) {
    suspend operator fun invoke(receiver: AppticsDB): Any? = when (_variant_) {
        0, 1, 2, 3 -> receiver.h().getValueByKey(this.key)

        4 -> receiver.k().getUserInfoByUserAndOrg(this.key, "")

        5, 6 -> receiver.k().getUserInfoByAppticsId(this.key)
        else -> receiver.k().getUserInfoByUserAndOrg(this.key, "")
    }
}
