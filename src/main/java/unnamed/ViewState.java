/*
 * Mutable holder pairing a layout info object with a layout state.
 */
package unnamed;

public final class ViewState
{
    public LayoutInfo layoutInfo;
    public LayoutState layoutState;
}
