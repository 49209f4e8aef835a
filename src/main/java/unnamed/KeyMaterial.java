/*
 * Parcelable record of a timestamp and three byte arrays, labelled public key, private key and
 * signature. Each array is wrapped in ImmutableBytes at construction. equals and hashCode cover
 * all four fields. writeToParcel writes them as numbered fields between a matching begin and
 * finish header call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyMaterial extends AbstractParcelable {
    public static final Parcelable.Creator<KeyMaterial> CREATOR = new ParcelableCreator(26);
    public final long timestamp;
    public final ImmutableBytes publicKey;
    public final ImmutableBytes privateKey;
    public final ImmutableBytes signature;

    public KeyMaterial(long timestamp, byte[] publicKeyBytes, byte[] privateKeyBytes, byte[] signatureBytes) {
        super();
        Preconditions6.checkNotNull(publicKeyBytes);
        // copyOf is given the array's full length, so the whole array is passed in.
        ImmutableBytes publicKey = ImmutableBytes.copyOf(publicKeyBytes.length, publicKeyBytes);
        Preconditions6.checkNotNull(privateKeyBytes);
        ImmutableBytes privateKey = ImmutableBytes.copyOf(privateKeyBytes.length, privateKeyBytes);
        Preconditions6.checkNotNull(signatureBytes);
        ImmutableBytes signature = ImmutableBytes.copyOf(signatureBytes.length, signatureBytes);
        this.timestamp = timestamp;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof KeyMaterial)) {
            return false;
        }
        KeyMaterial keyMaterial = (KeyMaterial) object;
        return this.timestamp == keyMaterial.timestamp && UtilityHelpers.equalsNullable(this.publicKey, keyMaterial.publicKey) && UtilityHelpers.equalsNullable(this.privateKey, keyMaterial.privateKey) && UtilityHelpers.equalsNullable(this.signature, keyMaterial.signature);
    }

    @Override
    public final int hashCode() {
        Object[] fields = new Object[4];
        // The timestamp is boxed to a Long, and the hash uses the same four fields as equals, in a
        // fixed order.
        fields[0] = this.timestamp;
        Object signature = this.signature;
        fields[1] = this.publicKey;
        fields[2] = this.privateKey;
        fields[3] = signature;
        return Arrays.hashCode(fields);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) { /// flags - unused
        // The position returned here is passed to finishHeaderWrite, so the two calls must bracket
        // every field write.
        int headerPosition = IamHelper.beginHeaderWrite(out, 20293);

        // Field ids 1 to 4 label the values in the parcel. The timestamp is written raw right
        // after the writeIntPair call for id 1 with Long.BYTES, which is 8.
        IamHelper.writeIntPair(out, 1,Long.BYTES);
        long timestamp = this.timestamp;
        out.writeLong(timestamp);
        IamHelper.writeByteArrayField(out, 2, this.publicKey.toByteArray());
        IamHelper.writeByteArrayField(out, 3, this.privateKey.toByteArray());
        IamHelper.writeByteArrayField(out, 4, this.signature.toByteArray());
        IamHelper.finishHeaderWrite(out, headerPosition);
    }
}
