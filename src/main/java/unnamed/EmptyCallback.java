/*
 * No-op AbstractStatementHolder: reset, setCallback and setListener ignore their arguments and
 * change nothing.
 */
package unnamed;

public final class EmptyCallback extends AbstractStatementHolder {
    @Override // unnamed.AbstractStatementHolder
    public final void reset() {
    }

    @Override // unnamed.AbstractStatementHolder
    public final void setCallback(DeviceInfo callback) {
    }

    @Override // unnamed.AbstractStatementHolder
    public final void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes listener) {
    }
}
