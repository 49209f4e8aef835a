/*
 * A callback pair: onResult receives an IAMToken on success, and onFailure carries no details.
 */
package unnamed;

public interface ResultListener {
    void onResult(com.zoho.accounts.zohoaccounts.IAMToken details);

    void onFailure();
}
