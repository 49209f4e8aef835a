/*
 * Stand-in for the sign-in SDK's data-centre entry (an outside sign-in service that no registry
 * serves): a data centre with the sign-up page the SDK found for it. Plain stand-in: only the
 * members the SDK's internals (IamHelper.buildRegisterUrl) use; IAMConfig holds the entries.
 */
package unnamed;

import com.zoho.accounts.zohoaccounts.DataCenter;

public final class DataCenterEntry {
    public final DataCenter dataCenter;
    /** The data centre's sign-up page; null until one is known. */
    public String signupUrl;
    /** The third value the SDK hands with an entry (null at its one call); kept as given. */
    public final String extra;

    public DataCenterEntry(DataCenter dataCenter, String signupUrl, String extra) {
        this.dataCenter = dataCenter;
        this.signupUrl = signupUrl;
        this.extra = extra;
    }
}
