package unnamed;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

/**
 * Three hooks: onAttach receives an AccessToken, bind receives the sign-in error code (IAMErrorCodes), and release takes
 * nothing.
 */
public interface LifecycleCallback {
   void onAttach(AccessToken token);

   void release();

   void bind(IAMErrorCodes transitionSpec);
}
