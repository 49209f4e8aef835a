package com.zoho.charts.model.datasetoption;

public class WordCloudDatasetOption extends IDataSetOption {
    private String fontFamily = null;
    /**
     * Stays -1 until setFontFamilyFromResource supplies an id.
     */
    private int resourceId = -1;
    /**
     * This is true by default even while fontFamily is null, so the flag alone does not mean a
     * font was set.
     */
    private boolean isFontFamilyFromAsset = true;

    public WordCloudDatasetOption() {
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isFontFamilyFromAsset() {
        return isFontFamilyFromAsset;
    }

    /**
     * Sets a font family that is loaded from the assets.
     *
     * @param fontFamilyName is name of the font
     */
    public void setFontFamilyFromAsset(String fontFamilyName) {
        // Switching to an asset font keeps any earlier resourceId. Only the flag tells which
        // source applies.
        this.fontFamily = fontFamilyName;
        this.isFontFamilyFromAsset = true;
    }

    /**
     * Sets a font family that is loaded from a resource.
     *
     * @param fontFamilyName is name of the font
     * @param resourceId     is resource Id of the font file
     */
    public void setFontFamilyFromResource(String fontFamilyName, int resourceId) {
        this.fontFamily = fontFamilyName;
        this.resourceId = resourceId;
        this.isFontFamilyFromAsset = false;
    }
}
