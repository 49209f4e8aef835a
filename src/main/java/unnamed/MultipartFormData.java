/*
 * Value holder for one multipart file part: field name, file name, content type and the file
 * itself. equals, hashCode and toString all cover the four fields.
 */
package unnamed;

import java.io.File;

public final class MultipartFormData {
    public final String name;
    public final String fileName;
    public final String contentType;
    public final File file;

    public MultipartFormData(String str, String str2, String str3, File file) {
        this.name = str;
        this.fileName = str2;
        this.contentType = str3;
        this.file = file;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultipartFormData)) {
            return false;
        }
        MultipartFormData multipartFormData = (MultipartFormData) obj;
        // All four fields take part in equals and are dereferenced directly, so a null field in
        // this instance throws instead of comparing.
        return this.name.equals(multipartFormData.name) && this.fileName.equals(multipartFormData.fileName) && this.contentType.equals(multipartFormData.contentType) && this.file.equals(multipartFormData.file);
    }

    public final int hashCode() {
        // Folds the hashes of all four fields, starting from name times 31, so instances that are
        // equal under equals hash alike. Any field added later must go into both methods.
        return this.file.hashCode() + TextUtils2.hashStringMixed(TextUtils2.hashStringMixed(this.name.hashCode() * 31, 31, this.fileName), 31, this.contentType);
    }

    public final String toString() {
        return StringConcat.builder("AppticsMultiPartFormData(name=", this.name, ", fileName=", this.fileName, ", contentType=").append(this.contentType)
                .append(", file=").append(this.file).append(")").toString();
    }
}
