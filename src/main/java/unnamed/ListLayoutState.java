package unnamed;

import java.util.ArrayList;

/**
 * Mutable holder; its fields stay null or 0 until assigned.
 */
public final class ListLayoutState extends Measurement {
    public ArrayList children;
    public SegmentStyle layout;
    public float offset;
    /** The space between the bars (px). */
    public float spacing;
}
