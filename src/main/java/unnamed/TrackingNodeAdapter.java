/*
 * Compose modifier node acting as a parent data provider: it reuses an incoming ChildLayoutData or
 * makes a new one, then sets its cross-axis alignment from this node.
 */
package unnamed;

public final class TrackingNodeAdapter extends androidx.compose.ui.Modifier.Node implements ParentDataProvider {
    public Alignment3 alignment;

    @Override
    public final Object createState(DensityScale density, Object object) {
        ChildLayoutData data = object instanceof ChildLayoutData ? (ChildLayoutData)object : null;
        if (data == null) {
            data = new ChildLayoutData();
        }
        Alignment3 alignment = this.alignment;
        // Overwrites any cross-axis alignment already present in the incoming data with a new
        // wrapper around this node's alignment.
        data.crossAxisAlignment = new AlignmentWrapper(alignment);
        return data;
    }
}
