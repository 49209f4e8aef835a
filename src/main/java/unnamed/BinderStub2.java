/*
 * Abstract Binder base for RemoteService implementations, with a transaction code constant of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub2 extends Binder implements RemoteService {
    public static final int transactionCode = 0;
}
