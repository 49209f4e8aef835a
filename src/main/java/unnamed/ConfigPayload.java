package unnamed;

@Serializable2
public final class ConfigPayload {
    public static final ConfigPayloadCompanion Companion = new ConfigPayloadCompanion();

    public final String attachmentFileName;

    public final String attachmentDFSId;
    public final String attachmentFileSize;

    /**
     * Each mask bit marks a field as present: 1 is the file name, 2 the DFS id and 4 the file size. A clear
     * bit leaves that field as "". For example, mask 5 keeps the file name and size.
     */
    public ConfigPayload(final int mask, final String attachmentFileName, String attachmentDFSId, final String attachmentFileSize) {
        if ((mask & 1) == 0) {
            this.attachmentFileName = "";
        } else {
            this.attachmentFileName = attachmentFileName;
        }

        if ((mask & 2) == 0) {
            this.attachmentDFSId = "";
        } else {
            this.attachmentDFSId = attachmentDFSId;
        }

        if ((mask & 4) == 0) {
            this.attachmentFileSize = "";
        } else {
            this.attachmentFileSize = attachmentFileSize;
        }
    }
}
