/*
 * Adapts token-fetch events to an SsoCallback, and kind chooses between two behaviours: kind 0 for
 * closing an account and any other value for the LOGIN path. On success, kind 0 resets the
 * service's mdmHeaders to EmptyHeaders, and any other kind updates them from the DeviceInfo; both
 * then report TRUE. On failure it reports an auth error, which on the non-close path is mapped
 * from the error code. reset only logs.
 */
package unnamed;

public final class AuthCallback extends AbstractStatementHolder {
   /**
    * Zero selects the close-account branch in every method, and every other value shares the
    * default branch.
    */
   public final int kind;
   public final SsoServiceImpl extraSource;
   public final SsoCallback yearFormat;

   public AuthCallback(SsoServiceImpl service, SsoCallback callback, int kind) {
      super();
      this.kind = kind;
      this.extraSource = service;
      this.yearFormat = callback;
   }

   @Override
   public final void setCallback(DeviceInfo info) {
      switch(this.kind) {
      case 0: {
         this.extraSource.mdmHeaders = EmptyHeaders.INSTANCE;
         LogHolder logger = Logs.INSTANCE.getRoot();
         logger.tag("Close account");
         logger.log("Close account success");
         this.yearFormat.onSuccess(Boolean.TRUE);
         return;
      }
      default:
         // Headers are updated before onSuccess, so the callback runs after the service holds the
         // new device headers.
         SsoServiceImpl.updateMdmHeaders(this.extraSource, info);
         this.yearFormat.onSuccess(Boolean.TRUE);
         return;
      }
   }

   @Override
   public final void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes error) {
      switch(this.kind) {
      case 0: {
         // A null error gives a null description to the concatenation. A close-account failure is
         // logged and reported to its callback as GeneralAuthError.
         String message = TextUtils2.concatTwoStrings("Close account actionFailed reason: ", error != null ? error.getDescription() : null);
         LogHolder logger = Logs.INSTANCE.getRoot();
         logger.tag("Close account");
         logger.log(message);
         this.yearFormat.onError(GeneralAuthError.INSTANCE);
         return;
      }
      default: {
         SsoCallback callback = this.yearFormat;
         int mapped;
         // A null error maps to -1, which falls through to GeneralAuthError.
         if (error == null) {
            mapped = -1;
         } else {
            mapped = SsoWhenMappings.$SwitchMap$unnamed$ErrorCode[error.ordinal()];
         }

         // Table value 1 gives KnownAuthError and 2 gives a MessageAuthError; anything else,
         // including -1, gives GeneralAuthError.
         if (mapped == 1) {
            callback.onError(KnownAuthError.INSTANCE);
         } else if (mapped != 2) {
            callback.onError(GeneralAuthError.INSTANCE);
         } else {
            callback.onError(new MessageAuthError("Invalid accounts URL redirection (untrusted accountsUrl)"));
         }
         return;
      }
      }
   }

   @Override
   public final void reset() {
      switch(this.kind) {
      case 0: {
         LogHolder logger = Logs.INSTANCE.getRoot();
         logger.tag("Close account");
         logger.log("onTokenFetchInitiated");
         return;
      }
      default: {
         LogHolder logger = Logs.INSTANCE.getRoot();
         logger.tag("LOGIN");
         logger.log("onTokenFetchInitiated");
         return;
      }
      }
   }
}
