package unnamed;

/**
 * A gallery entry's two labels, primary first (plain holder written from its one reader, SwitchFunction2 kind 17,
 * which lists them in that order).
 */
public final class GalleryMetaData {
    public final String primaryLabel;
    public final String secondaryLabel;

    public GalleryMetaData(String primaryLabel, String secondaryLabel) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
