/*
 * Carries a parcelable request that pairs an account with an optional accessor binder and two
 * flags, so it can be sent across process boundaries. writeToParcel writes the five fields under
 * ids 1 to 5 inside one object header. CREATOR rebuilds instances from a Parcel. equals treats two
 * requests as equal when their accounts match and their binders resolve to equal accessor
 * interfaces; versionCode, saveDefault and crossClient play no part in the comparison.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
   /**
    * One shared creator instance reads these requests back from a Parcel.
    */
   public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new AccountAccessRequestCreator(2);
   public final int versionCode;
   public final IBinder accessorBinder;
   public final AccountInfo account;
   public final boolean saveDefault;
   public final boolean crossClient;

   public AccountAccessRequest(int versionCode, IBinder accessorBinder, AccountInfo account, boolean saveDefault, boolean crossClient) {
      this.versionCode = versionCode;
      this.accessorBinder = accessorBinder;
      this.account = account;
      this.saveDefault = saveDefault;
      this.crossClient = crossClient;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AccountAccessRequest)) {
            return false;
         } else {
            AccountAccessRequest request = (AccountAccessRequest) other;
            // The account is compared first. It must be non-null on this instance, because equals
            // is called on it directly.
            if (!this.account.equals(request.account)) {
               return false;
            } else {
               IBinder binder = this.accessorBinder;
               nk3 accessor;
               if (binder == null) {
                  accessor = null;
               } else {
                  int version = GmsConstants.version;
                  // queryLocalInterface returns the in-process implementation when the binder
                  // lives in this process. Otherwise a proxy wraps the remote binder, so both
                  // sides compare as the same interface type.
                  IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                  if (localInterface instanceof nk3) {
                     accessor = (nk3) localInterface;
                  } else {
                     accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                  }
               }

               // The other request's binder goes through the same resolution, and a null binder
               // gives a null accessor.
               binder = request.accessorBinder;
               nk3 otherAccessor = null;
               if (binder != null) {
                  int version = GmsConstants.version;
                  IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                  if (localInterface instanceof nk3) {
                     otherAccessor = (nk3) localInterface;
                  } else {
                     otherAccessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                  }
               }

               // Two null accessors count as equal, so requests with matching accounts and no
               // binders are equal.
               if (!UtilityHelpers.equalsNullable(accessor, otherAccessor)) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field writes must fall between beginObjectHeader and finishObjectHeader, which fills in
      // the total length at headerStart once the fields are written.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      int versionCode = this.versionCode;
      SafeParcelWriter.writeInt(parcel, 1, versionCode);
      // A null binder is left out rather than written as null, because the last argument is false.
      SafeParcelWriter.writeIBinder(parcel, 2, this.accessorBinder, false);
      SafeParcelWriter.writeParcelable(parcel, 3, this.account, flags, false);
      boolean value = this.saveDefault;
      SafeParcelWriter.writeBoolean(parcel, 4, value);
      value = this.crossClient;
      SafeParcelWriter.writeBoolean(parcel, 5, value);
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
