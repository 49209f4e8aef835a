/*
 * Binder-backed client for the sign-in service that extends
 * com.google.android.gms.common.internal.a and fills in its overrides. These give the service
 * descriptor, the start action, a feature list, a shared extras Bundle and a fixed number from
 * g(). l wraps an incoming IBinder, reusing a same-process BinderSessionProxy when one is
 * available.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends com.google.android.gms.common.internal.a {
   /**
    * Returned directly by o(), so changes made through that Bundle persist across calls.
    */
   public final Bundle extras = new Bundle();

   public SignInClient(Context context, Looper looper, UserInfoHolder settings, ApiClientConnection connectionCallbacks, ApiClientConnection failureListener) {
      super(context, looper, 212, settings, connectionCallbacks, failureListener, 0);
   }

   @Override
   public final int g() {
      return 17895000;
   }

   @Override
   public final IInterface l(IBinder binder) {
      // A null binder yields null rather than a proxy.
      if (binder == null) {
         return null;
      }

      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
      // queryLocalInterface returns a local object only when the service lives in the same
      // process. Otherwise a new proxy wraps the remote binder under the same descriptor that q()
      // reports.
      if (localInterface instanceof BinderSessionProxy) {
         return (BinderSessionProxy)localInterface;
      }

      return new BinderSessionProxy(binder, "com.google.android.gms.auth.api.identity.internal.ISignInService", 1);
   }

   @Override
   public final Feature2[] n() {
      return ByteStrings.SIGN_IN_FEATURES;
   }

   @Override
   public final Bundle o() {
      return this.extras;
   }

   @Override
   public final String q() {
      return "com.google.android.gms.auth.api.identity.internal.ISignInService";
   }

   @Override
   public final String r() {
      return "com.google.android.gms.auth.api.identity.service.signin.START";
   }

   @Override
   public final boolean s() {
      return true;
   }
}
