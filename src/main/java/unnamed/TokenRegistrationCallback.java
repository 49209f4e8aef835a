/*
 * Settles a tasks TaskCompletionSource from the state of a k60 entry. A failed load fails the task
 * only for four MigrationState values and returns true. A ready entry completes the task with an
 * AuthToken only when it is REGISTERED, not stale and carries a non-null value. In every other
 * case it returns false and leaves the task untouched.
 */
package unnamed;

public final class TokenRegistrationCallback implements LoadCallback2 {
   public final TokenValidator store;
   public final com.google.android.gms.tasks.TaskCompletionSource callback;

   public TokenRegistrationCallback(TokenValidator store, com.google.android.gms.tasks.TaskCompletionSource callback) {
      this.store = store;
      this.callback = callback;
   }

   @Override
   public final boolean onLoadFailed(k60 entry, Exception exception) {
      if (entry.b != MigrationState.REGISTER_ERROR && entry.b != MigrationState.NOT_GENERATED && entry.b != MigrationState.ATTEMPT_MIGRATION && entry.b != MigrationState.UNREGISTERED) {
         return false;
      } else {
         // trySetException leaves an already-completed task as it is instead of throwing.
         this.callback.trySetException(exception);
         return true;
      }
   }

   @Override
   public final boolean onResourceReady(k60 entry) {
      if (entry.b == MigrationState.REGISTERED && !TokenValidator.isTokenStale(entry)) {
         String value = entry.c;
         if (value != null) {
            com.google.android.gms.tasks.TaskCompletionSource target = this.callback;
            long expiresIn = entry.e;
            long createdAt = entry.f;
            // Unlike trySetResult, setResult throws if the task has already been completed.
            target.setResult(new AuthToken(value, expiresIn, createdAt));
            return true;
         }

         // A registered, fresh entry with a null value is reported and falls through to false, so
         // the task stays unset.
         ErrorReporter5.report("Null token");
      }

      return false;
   }
}
