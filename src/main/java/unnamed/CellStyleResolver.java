package unnamed;

public final class CellStyleResolver {

    /**
     * Order matters. Longer prefixes are tested before the shorter ones they begin with, such as
     * "groupCellEnd" before "groupCell", "dL bottomLine" before "dL", and "tr padding" before
     * "tr". Styles that match no prefix get BOTTOM. A null style throws NullPointerException.
     */
    public static BorderKind resolveStyle(String style) {
        style.getClass();
        if (StringUtils.startsWith(style, "groupCellEnd", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "groupCell", false)) {
            return BorderKind.NONE;
        } else if (StringUtils.startsWith(style, "sectionHeader", false)) {
            return BorderKind.HEADER;
        } else if (StringUtils.startsWith(style, "dL bottomLine", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "dR bottomLine", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "dL", false)) {
            return BorderKind.NONE;
        } else if (StringUtils.startsWith(style, "dR", false)) {
            return BorderKind.NONE;
        } else if (StringUtils.startsWith(style, "sR", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "sL", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "groupColStartCell", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "groupSummary", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "groupSumPrevRowExists", false)) {
            return BorderKind.BOTTOM;
        } else if (StringUtils.startsWith(style, "tr padding", false)) {
            return BorderKind.PADDING;
        } else if (StringUtils.startsWith(style, "tr", false)) {
            return BorderKind.ROW;
        } else {
            return BorderKind.BOTTOM;
        }
    }
}
