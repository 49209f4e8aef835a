package unnamed;

/**
 * Three hooks: onAttach receives an AccessToken, bind receives an ErrorType3, and release takes
 * nothing.
 */
public interface LifecycleCallback {
   void onAttach(AccessToken token);

   void release();

   void bind(ErrorType3 transitionSpec);
}
