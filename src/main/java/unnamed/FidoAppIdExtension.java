/*
 * Parcelable value carrying a non-null app id string. Two instances are equal exactly when their
 * ids are equal, hashCode hashes the id alone, and writeToParcel stores the id as field 2 inside a
 * header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FidoAppIdExtension extends AbstractParcelable {
	public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new ExtensionCreator(0);
	public final String appId;

	public FidoAppIdExtension(String appId) {
		// A null id fails here, so equals and hashCode can dereference appId without checks.
		Preconditions6.checkNotNull(appId);
		this.appId = appId;
	}

	@Override
	public final boolean equals(Object other) {
		boolean isExtension = other instanceof FidoAppIdExtension;
		var result = false;
		if (!isExtension) {
			return false;
		} else {
			FidoAppIdExtension extension = (FidoAppIdExtension)other;
			if (this.appId.equals(extension.appId)) {
				result = true;
			}

			return result;
		}
	}

	@Override
	public final int hashCode() {
		Object[] values = new Object[1];
		values[0] = this.appId;
		return Arrays.hashCode(values);
	}

	@Override
	public final String toString() {
		return StringBuilderHelper.appendAndBuild(new StringBuilder("FidoAppIdExtension{appid='"), this.appId, "'}");
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The returned header marker goes back to finishHeaderWrite once the field has been
		// written.
		var header = IamHelper.beginHeaderWrite(parcel, 20293);
		IamHelper.writeStringField(parcel, this.appId, 2);
		IamHelper.finishHeaderWrite(parcel, header);
	}
}
