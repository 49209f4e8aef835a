/*
 * Value pair of an image vector and an int of config flags, with equality, hashing and text all
 * based on both.
 */
package unnamed;

public final class ImageVectorEntry {
    public final int configFlags;
    public final ImageVectorHolder imageVector;

    public ImageVectorEntry(ImageVectorHolder imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both fields must match, and the vector is compared with its own equals.
            return (obj instanceof ImageVectorEntry) && this.imageVector.equals(((ImageVectorEntry) obj).imageVector) && this.configFlags == ((ImageVectorEntry) obj).configFlags;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the vector hash plus the flags. For example, a vector hash of 2 and
        // flags of 5 give 67.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
    }
}
